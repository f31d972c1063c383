/*
 * Connects UserHeaderPhotoActivity's annotated fields to views in its layout and routes taps on
 * tv_update and tv_cannel into the activity's single onClick, which tells them apart by view id.
 * The constructor must run after the layout is set, and unbind reverses it by clearing the fields
 * and listeners.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class UserHeaderPhotoActivity_ViewBinding implements Unbinder {
  private UserHeaderPhotoActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View tvUpdateClickView;

  private View tvCannelClickView;

  @UiThread
  public UserHeaderPhotoActivity_ViewBinding(UserHeaderPhotoActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHeaderPhotoActivity_ViewBinding(final UserHeaderPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateClickView = view;
    // DebouncingOnClickListener ignores further taps until its reset has been posted to the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cannel, "field 'tvCannel' and method 'onClick'");
    target.tvCannel = Utils.castView(view, R.id.tv_cannel, "field 'tvCannel'", TextView.class);
    tvCannelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHeaderPhotoActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvUpdate = null;
    target.tvCannel = null;
    target.imgPhoto = null;

    tvUpdateClickView.setOnClickListener(null);
    tvUpdateClickView = null;
    tvCannelClickView.setOnClickListener(null);
    tvCannelClickView = null;
  }
}

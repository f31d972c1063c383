/*
 * Links QuanziAddActivity to its layout: each annotated field gets its view by id, and the
 * location row's clicks are routed to the activity's onClick. The constructor has to run after the
 * content view is set, and unbind reverses everything once.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.CountEditQuanziText;

public class QuanziAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private QuanziAddActivity target;

  /**
   * Keeps the location row so unbind can remove the click listener that points back at the
   * activity.
   */
  private View view2131296980;

  @UiThread
  public QuanziAddActivity_ViewBinding(QuanziAddActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanziAddActivity_ViewBinding(final QuanziAddActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // layout change that drops one of these ids fails here rather than later with a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.cetDetail = Utils.findRequiredViewAsType(source, R.id.cet_detail, "field 'cetDetail'", CountEditQuanziText.class);
    target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    // The location row is looked up once and used both for the llLocation field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131296980 = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanziAddActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.cetDetail = null;
    target.recyPhoto = null;
    target.tvSubmit = null;
    target.llSubmit = null;
    target.tvLocation = null;
    target.imgVideo = null;
    target.llLocation = null;

    // Removing the listener stops the view from holding a reference to the cleared activity.
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
  }
}

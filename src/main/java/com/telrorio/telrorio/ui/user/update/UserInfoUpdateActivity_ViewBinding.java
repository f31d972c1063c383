/*
 * Binds UserInfoUpdateActivity's six annotated fields to views found by id in its layout and
 * clears them again in unbind. No click handlers are attached here, because the activity sets its
 * own listeners in initData.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.CountEditText;

public class UserInfoUpdateActivity_ViewBinding implements Unbinder {
  private UserInfoUpdateActivity target;

  @UiThread
  public UserInfoUpdateActivity_ViewBinding(UserInfoUpdateActivity target) {
    // Searches under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoUpdateActivity_ViewBinding(UserInfoUpdateActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, and the message names the field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cetRmark = Utils.findRequiredViewAsType(source, R.id.cet_detail, "field 'cetRmark'", CountEditText.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoUpdateActivity target = this.target;
    // Unbinding twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.tvAddress = null;
    target.cetRmark = null;
    target.llSubmit = null;
  }
}

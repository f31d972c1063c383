/*
 * Fills WxBindPhoneActivity's four view fields from a root view and nulls them in unbind.
 * Instances are single-use, since unbind clears the target and a second call throws.
 */
package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

/**
 * ButterKnife binder for the WeChat bind-phone screen. The one-argument constructor binds against
 * the window's decor view, so the layout must already be set.
 */
public class WxBindPhoneActivity_ViewBinding implements Unbinder {
  private WxBindPhoneActivity target;

  public WxBindPhoneActivity_ViewBinding(WxBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxBindPhoneActivity_ViewBinding(WxBindPhoneActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view's type differs from the requested class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    WxBindPhoneActivity target = this.target;
    // Past this check the local target is non-null, so the field resets below cannot fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.tvSubmit = null;
  }
}

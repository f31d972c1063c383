/*
 * Binds the views of LoginActivity for ButterKnife. The constructor looks up each view id in the
 * given view tree and stores it in the matching field, and unbind clears those fields again. The
 * one-argument constructor searches the window's decor view, so setContentView must already have
 * run. findRequiredViewAsType fails with the field's name in its message when an id is missing or
 * has another view type.
 */
package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Lookups run in field order, so a failure stops at the first missing or mistyped view.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.cbtnXieyi = Utils.findRequiredViewAsType(source, R.id.cbtn_xieyi, "field 'cbtnXieyi'", CheckBox.class);
    target.tvFwxy = Utils.findRequiredViewAsType(source, R.id.tv_fwxy, "field 'tvFwxy'", TextView.class);
    target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
    target.imgPhoneLogin = Utils.findRequiredViewAsType(source, R.id.img_phone_login, "field 'imgPhoneLogin'", ImageView.class);
    target.llWxLogin = Utils.findRequiredViewAsType(source, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    target.cbtnXieyiPhone = Utils.findRequiredViewAsType(source, R.id.cbtn_xieyi_phone, "field 'cbtnXieyiPhone'", CheckBox.class);
    target.tvFwxyPhone = Utils.findRequiredViewAsType(source, R.id.tv_fwxy_phone, "field 'tvFwxyPhone'", TextView.class);
    target.tvYszcPhone = Utils.findRequiredViewAsType(source, R.id.tv_yszc_phone, "field 'tvYszcPhone'", TextView.class);
    target.imgPhoneLoginWx = Utils.findRequiredViewAsType(source, R.id.img_phone_login_wx, "field 'imgPhoneLoginWx'", ImageView.class);
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, each view field reads null, so listeners or callbacks that touch these fields
    // later would meet nulls.
    target.imgLogo = null;
    target.tvLogin = null;
    target.rlLogin = null;
    target.cbtnXieyi = null;
    target.tvFwxy = null;
    target.tvYszc = null;
    target.imgPhoneLogin = null;
    target.llWxLogin = null;
    target.tvLoginPhone = null;
    target.cbtnXieyiPhone = null;
    target.tvFwxyPhone = null;
    target.tvYszcPhone = null;
    target.imgPhoneLoginWx = null;
    target.llPhoneLogin = null;
    target.etPhone = null;
  }
}

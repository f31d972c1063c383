/*
 * Binds the views of UserPhoneUpdate04Activity. The constructor looks up seven views by resource
 * id inside a source view and assigns them to the activity's fields, and unbind sets those fields
 * back to null. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type,
 * so construction fails instead of leaving a field null.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.tuo.customview.VerificationCodeView;

public class UserPhoneUpdate04Activity_ViewBinding implements Unbinder {
  private UserPhoneUpdate04Activity target;

  /**
   * Uses the window's decor view as the source, so every id is searched across the whole activity
   * layout. The window must already have its content set.
   */
  public UserPhoneUpdate04Activity_ViewBinding(UserPhoneUpdate04Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPhoneUpdate04Activity_ViewBinding(UserPhoneUpdate04Activity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.codeviewYanzhengma = Utils.findRequiredViewAsType(source, R.id.codeview_yanzhengma, "field 'codeviewYanzhengma'", VerificationCodeView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.tvChongxingfasong = Utils.findRequiredViewAsType(source, R.id.tv_chongxingfasong, "field 'tvChongxingfasong'", TextView.class);
    target.imgWenhao = Utils.findRequiredViewAsType(source, R.id.img_wenhao, "field 'imgWenhao'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserPhoneUpdate04Activity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvPhoneNumber = null;
    target.codeviewYanzhengma = null;
    target.tvDaojishi = null;
    target.tvChongxingfasong = null;
    target.imgWenhao = null;
  }
}

/*
 * Binds the seven views of UserPhoneUpdate02Activity, including the code input view, to its fields
 * by id, and nulls them on unbind.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.tuo.customview.VerificationCodeView;

public class UserPhoneUpdate02Activity_ViewBinding implements Unbinder {
  /**
   * Set while bound; null after unbind.
   */
  private UserPhoneUpdate02Activity target;

  public UserPhoneUpdate02Activity_ViewBinding(UserPhoneUpdate02Activity target) {
    // Uses the window's decor view as the search root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public UserPhoneUpdate02Activity_ViewBinding(UserPhoneUpdate02Activity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here rather than
    // leaving a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // Checked against VerificationCodeView, the type the activity's input listener code relies on.
    target.codeviewYanzhengma = Utils.findRequiredViewAsType(source, R.id.codeview_yanzhengma, "field 'codeviewYanzhengma'", VerificationCodeView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.tvChongxingfasong = Utils.findRequiredViewAsType(source, R.id.tv_chongxingfasong, "field 'tvChongxingfasong'", TextView.class);
    target.imgWenhao = Utils.findRequiredViewAsType(source, R.id.img_wenhao, "field 'imgWenhao'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserPhoneUpdate02Activity target = this.target;
    // Guards against a second unbind; the local copy lets the fields be cleared after target is
    // set to null.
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

/*
 * Finds the eight views PhoneCodeActivity uses by their layout ids and assigns them to its
 * @BindView fields. unbind clears every one of them.
 */
package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.tuo.customview.VerificationCodeView;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    // With no root given, the views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when an id is missing or its view has a
    // different type. findRequiredViewAsType throws in both cases.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.icv, "field 'codeView'", VerificationCodeView.class);
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDaojishi'", TextView.class);
    target.tvChongxinfasong = Utils.findRequiredViewAsType(source, R.id.tv_cxfs, "field 'tvChongxinfasong'", TextView.class);
    target.imgWenhao = Utils.findRequiredViewAsType(source, R.id.img_wenhao, "field 'imgWenhao'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.llNoCodeInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_code_info, "field 'llNoCodeInfo'", LinearLayout.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // Unbinding twice is rejected, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.llPhoneLogin = null;
    target.tvDaojishi = null;
    target.tvChongxinfasong = null;
    target.imgWenhao = null;
    target.imgBack = null;
    target.llNoCodeInfo = null;
    target.tvPhoneNumber = null;
  }
}

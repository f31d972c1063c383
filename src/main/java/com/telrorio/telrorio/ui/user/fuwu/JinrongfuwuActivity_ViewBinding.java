/*
 * Connects JinrongfuwuActivity's view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. Each lookup fails when the id is missing or the view has the wrong
 * type. unbind nulls every field and may be called only once.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.CountEditText;

/**
 * 金融服务
 */
public class JinrongfuwuActivity_ViewBinding implements Unbinder {
  private JinrongfuwuActivity target;

  public JinrongfuwuActivity_ViewBinding(JinrongfuwuActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public JinrongfuwuActivity_ViewBinding(JinrongfuwuActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error that is raised when the view cannot be found or
    // cast.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.cetDetail = Utils.findRequiredViewAsType(source, R.id.cet_detail, "field 'cetDetail'", CountEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JinrongfuwuActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used, which the check above relies on.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etUsername = null;
    target.etUserPhone = null;
    target.etCompany = null;
    target.cetDetail = null;
    target.tvSubmit = null;
    target.llSubmit = null;
  }
}

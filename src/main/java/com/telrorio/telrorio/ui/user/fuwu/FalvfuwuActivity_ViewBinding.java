/*
 * Binds FalvfuwuActivity's six view fields to views looked up by id, and sets them back to null on
 * unbind. The one-argument constructor searches the activity's decor view, while the two-argument
 * one searches any root it is given. Each lookup fails if the id is missing or its view has a
 * different type.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class FalvfuwuActivity_ViewBinding implements Unbinder {
  private FalvfuwuActivity target;

  public FalvfuwuActivity_ViewBinding(FalvfuwuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FalvfuwuActivity_ViewBinding(FalvfuwuActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etWenti = Utils.findRequiredViewAsType(source, R.id.et_wenti, "field 'etWenti'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FalvfuwuActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etUsername = null;
    target.etUserPhone = null;
    target.etWenti = null;
    target.tvSubmit = null;
  }
}

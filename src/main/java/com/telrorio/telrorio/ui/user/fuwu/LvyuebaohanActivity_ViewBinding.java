/*
 * Connects LvyuebaohanActivity's six view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view, while the other searches the root it
 * is given. unbind nulls each field and throws if it is called a second time.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

/**
 * 履约保函
 */
public class LvyuebaohanActivity_ViewBinding implements Unbinder {
  private LvyuebaohanActivity target;

  public LvyuebaohanActivity_ViewBinding(LvyuebaohanActivity target) {
    // Uses the window's root view, so every id in the activity's layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public LvyuebaohanActivity_ViewBinding(LvyuebaohanActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The picker trigger must be a TextView, or the lookup fails with the quoted field name.
    target.tvYewuLeixing = Utils.findRequiredViewAsType(source, R.id.tv_yewu_leixing, "field 'tvYewuLeixing'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    LvyuebaohanActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvYewuLeixing = null;
    target.etUsername = null;
    target.etUserPhone = null;
    target.tvSubmit = null;
  }
}

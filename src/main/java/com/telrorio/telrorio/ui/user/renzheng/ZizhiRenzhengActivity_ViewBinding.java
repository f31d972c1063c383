/*
 * Binds the views of a ZizhiRenzhengActivity layout into the activity's fields and releases them
 * again, under Butterknife's Unbinder contract. A constructor looks up each id under a root view
 * and stores the typed result in the matching field. unbind later nulls those same fields, so the
 * activity stops holding the views. Both steps share the stored target, which construction sets
 * before unbind can run.
 */
package com.telrorio.telrorio.ui.user.renzheng;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class ZizhiRenzhengActivity_ViewBinding implements Unbinder {
  private ZizhiRenzhengActivity target;

  public ZizhiRenzhengActivity_ViewBinding(ZizhiRenzhengActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs; every lookup below is required and throws if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ZizhiRenzhengActivity_ViewBinding(ZizhiRenzhengActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgYyzz = Utils.findRequiredViewAsType(source, R.id.img_yyzz, "field 'imgYyzz'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.cbDataAll = Utils.findRequiredViewAsType(source, R.id.cb_data_all, "field 'cbDataAll'", CheckBox.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.recyRenzheng = Utils.findRequiredViewAsType(source, R.id.recy_renzheng, "field 'recyRenzheng'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZizhiRenzhengActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.tvDate = null;
    target.imgYyzz = null;
    target.tvSubmit = null;
    target.llSubmit = null;
    target.cbDataAll = null;
    target.llEdit = null;
    target.recyRenzheng = null;
    target.llList = null;
  }
}

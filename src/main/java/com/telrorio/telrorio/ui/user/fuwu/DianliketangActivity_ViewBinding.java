/*
 * Looks up the six views of DianliketangActivity by id and stores them on its fields. etXiangmu is
 * the project field the activity's submit handler checks first. unbind nulls every field and may
 * be called only once.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class DianliketangActivity_ViewBinding implements Unbinder {
  private DianliketangActivity target;

  public DianliketangActivity_ViewBinding(DianliketangActivity target) {
    // Searches from the window's decor view, so setContentView must already have run for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  public DianliketangActivity_ViewBinding(DianliketangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name is used in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etXiangmu = Utils.findRequiredViewAsType(source, R.id.et_xiangmu, "field 'etXiangmu'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    DianliketangActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity keeps no references to these views, and any later use of the fields
    // meets null.
    target.imgBack = null;
    target.tvTitle = null;
    target.etXiangmu = null;
    target.etUsername = null;
    target.etUserPhone = null;
    target.tvSubmit = null;
  }
}

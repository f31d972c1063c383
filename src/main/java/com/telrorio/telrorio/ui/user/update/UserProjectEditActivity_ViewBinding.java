/*
 * Binds the eight views of the project edit screen to UserProjectEditActivity fields by resource
 * ID, and unbind nulls them again. A lookup throws, naming the field, if a view is missing or of
 * another type. The layout must therefore keep all eight IDs, including cet_detail as a
 * CountEditText.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.CountEditText;

public class UserProjectEditActivity_ViewBinding implements Unbinder {
  private UserProjectEditActivity target;

  /**
   * Searches from the window's decor view, which covers the whole content layout.
   */
  public UserProjectEditActivity_ViewBinding(UserProjectEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProjectEditActivity_ViewBinding(UserProjectEditActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.cetDetail = Utils.findRequiredViewAsType(source, R.id.cet_detail, "field 'cetDetail'", CountEditText.class);
  }

  /**
   * Works once: it clears target and then the fields, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    UserProjectEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvDelete = null;
    target.tvSubmit = null;
    target.cetDetail = null;
  }
}

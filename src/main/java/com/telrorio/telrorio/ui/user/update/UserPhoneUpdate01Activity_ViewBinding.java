/*
 * Looks up the views of UserPhoneUpdate01Activity by id, stores them in its bound fields, and
 * clears them again on unbind.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class UserPhoneUpdate01Activity_ViewBinding implements Unbinder {
  private UserPhoneUpdate01Activity target;

  public UserPhoneUpdate01Activity_ViewBinding(UserPhoneUpdate01Activity target) {
    // With only the activity given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserPhoneUpdate01Activity_ViewBinding(UserPhoneUpdate01Activity target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, so the id must be present and of the given type;
    // the quoted text names the field in the error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    UserPhoneUpdate01Activity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvPhoneNumber = null;
    target.llSubmit = null;
    target.tvSubmit = null;
  }
}

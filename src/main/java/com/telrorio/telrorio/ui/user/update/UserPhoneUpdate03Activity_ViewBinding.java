/*
 * Binds the five views of UserPhoneUpdate03Activity, including the phone EditText, to its fields,
 * and clears them on unbind.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class UserPhoneUpdate03Activity_ViewBinding implements Unbinder {
  private UserPhoneUpdate03Activity target;

  public UserPhoneUpdate03Activity_ViewBinding(UserPhoneUpdate03Activity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public UserPhoneUpdate03Activity_ViewBinding(UserPhoneUpdate03Activity target, View source) {
    this.target = target;

    // Each field must exist in the layout with the given type, or binding fails with the quoted
    // field name.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserPhoneUpdate03Activity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so they must not be used past unbind.
    target.imgBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.llSubmit = null;
  }
}

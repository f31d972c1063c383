/*
 * Looks up the six views of ChengduihuipiaoActivity by id and stores them on its fields.
 * tvYewuLeixing is a TextView, not an EditText, because its text is set by the picker rather than
 * typed. unbind nulls every field and refuses a second call.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class ChengduihuipiaoActivity_ViewBinding implements Unbinder {
  private ChengduihuipiaoActivity target;

  public ChengduihuipiaoActivity_ViewBinding(ChengduihuipiaoActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ChengduihuipiaoActivity_ViewBinding(ChengduihuipiaoActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name appears in that error.
    target.tvYewuLeixing = Utils.findRequiredViewAsType(source, R.id.tv_yewu_leixing, "field 'tvYewuLeixing'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ChengduihuipiaoActivity target = this.target;
    // A repeat unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released. Any use of them after unbind meets null.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvYewuLeixing = null;
    target.etUsername = null;
    target.etUserPhone = null;
    target.tvSubmit = null;
  }
}

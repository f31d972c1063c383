/*
 * Connects the seven @BindView fields of FabuSuccessActivity to their views by id, and sets them
 * back to null on unbind.
 */
package com.telrorio.telrorio.ui.jishi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class FabuSuccessActivity_ViewBinding implements Unbinder {
  private FabuSuccessActivity target;

  public FabuSuccessActivity_ViewBinding(FabuSuccessActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FabuSuccessActivity_ViewBinding(FabuSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.recyUser = Utils.findRequiredViewAsType(source, R.id.recy_user, "field 'recyUser'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FabuSuccessActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.rlTitile = null;
    target.recyUser = null;
    target.tvSubmit = null;
    target.llSubmit = null;
  }
}

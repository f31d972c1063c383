/*
 * Binds the seven view fields of UserFuwuUpdateSecondActivity to views found by resource id under
 * a root view, and sets them back to null on unbind. Both constructors end in the same lookups,
 * and unbind reverses them once.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class UserFuwuUpdateSecondActivity_ViewBinding implements Unbinder {
  private UserFuwuUpdateSecondActivity target;

  public UserFuwuUpdateSecondActivity_ViewBinding(UserFuwuUpdateSecondActivity target) {
    // With no root given, the lookup runs over the activity window's decor view, so the activity's
    // layout must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserFuwuUpdateSecondActivity_ViewBinding(UserFuwuUpdateSecondActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing under the root or the view is
    // not of the requested type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.recyFuwu = Utils.findRequiredViewAsType(source, R.id.recy_fuwu, "field 'recyFuwu'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserFuwuUpdateSecondActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.rlTitile = null;
    target.recyFuwu = null;
    target.tvSubmit = null;
    target.llSubmit = null;
  }
}

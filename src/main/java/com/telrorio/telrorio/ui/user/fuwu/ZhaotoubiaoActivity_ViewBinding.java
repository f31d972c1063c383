/*
 * Connects ZhaotoubiaoActivity's view fields to views looked up by id, and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. Each lookup is
 * required: a missing view or a view of the wrong class raises an error that names the quoted
 * field. unbind nulls the stored target before the fields, so a second unbind throws.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZhaotoubiaoActivity_ViewBinding implements Unbinder {
  private ZhaotoubiaoActivity target;

  @UiThread
  public ZhaotoubiaoActivity_ViewBinding(ZhaotoubiaoActivity target) {
    // The decor view is the window's root, so every id in the activity layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaotoubiaoActivity_ViewBinding(ZhaotoubiaoActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
    target.recyOption = Utils.findRequiredViewAsType(source, R.id.recy_option, "field 'recyOption'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyNews = Utils.findRequiredViewAsType(source, R.id.recy_news, "field 'recyNews'", RecyclerView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaotoubiaoActivity target = this.target;
    // A null target means unbind already ran; a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields leaves this binder unusable from this
    // point on.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgNews = null;
    target.recyOption = null;
    target.llNodata = null;
    target.recyNews = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.refresh = null;
  }
}

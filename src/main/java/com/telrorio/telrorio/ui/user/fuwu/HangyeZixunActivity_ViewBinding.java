/*
 * Connects HangyeZixunActivity's ten view fields, including both RecyclerViews and the
 * SmartRefreshLayout, to the views with matching ids, and sets them back to null on unbind. The
 * one-argument constructor uses the window's decor view as the search root, so the activity's
 * layout must already be set when it runs.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HangyeZixunActivity_ViewBinding implements Unbinder {
  private HangyeZixunActivity target;

  public HangyeZixunActivity_ViewBinding(HangyeZixunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HangyeZixunActivity_ViewBinding(HangyeZixunActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the named class, and the quoted
    // field name appears in that error.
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
  public void unbind() {
    HangyeZixunActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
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

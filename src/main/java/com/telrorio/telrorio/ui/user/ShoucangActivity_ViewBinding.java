/*
 * Binds seventeen views of a ShoucangActivity screen to its fields: title bar, text labels, three
 * layout rows, a RecyclerView inside a SmartRefreshLayout, and an empty-data container. No
 * listeners are attached, so unbind only nulls the fields and makes the binding single-use.
 */
package com.telrorio.telrorio.ui.user;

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

public class ShoucangActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value marks the binding as already
   * cleared.
   */
  private ShoucangActivity target;

  /**
   * Looks up views under the window's decor view, so it must be called after the activity's
   * content view is set, or the required lookups throw.
   */
  public ShoucangActivity_ViewBinding(ShoucangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws IllegalStateException, naming the field, if the id is absent or the view's
   * class does not match. The layout must therefore provide all seventeen ids.
   */
  public ShoucangActivity_ViewBinding(ShoucangActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoucangXuqiu = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_xuqiu, "field 'tvShoucangXuqiu'", TextView.class);
    target.tvShoucangRen = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_ren, "field 'tvShoucangRen'", TextView.class);
    target.recyShoucang = Utils.findRequiredViewAsType(source, R.id.recy_shoucang, "field 'recyShoucang'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // rl_xuqiu is checked as a LinearLayout, while rl_ren, rl_xiangmu and rl_zhaotoubiao are
    // checked as RelativeLayout. The layout element and this class must change together, or
    // binding fails at runtime.
    target.rlXuqiu = Utils.findRequiredViewAsType(source, R.id.rl_xuqiu, "field 'rlXuqiu'", LinearLayout.class);
    target.rlRen = Utils.findRequiredViewAsType(source, R.id.rl_ren, "field 'rlRen'", RelativeLayout.class);
    target.tvShoucangXuqiuTitle = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_xuqiu_title, "field 'tvShoucangXuqiuTitle'", TextView.class);
    target.tvShoucangRenTitle = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_ren_title, "field 'tvShoucangRenTitle'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvShoucangXiangmu = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_xiangmu, "field 'tvShoucangXiangmu'", TextView.class);
    target.tvShoucangXiangmuTitle = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_xiangmu_title, "field 'tvShoucangXiangmuTitle'", TextView.class);
    target.rlXiangmu = Utils.findRequiredViewAsType(source, R.id.rl_xiangmu, "field 'rlXiangmu'", RelativeLayout.class);
    target.tvShoucangZhaotoubiao = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_zhaotoubiao, "field 'tvShoucangZhaotoubiao'", TextView.class);
    target.tvShoucangZhaotoubiaoTitle = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_zhaotoubiao_title, "field 'tvShoucangZhaotoubiaoTitle'", TextView.class);
    target.rlZhaotoubiao = Utils.findRequiredViewAsType(source, R.id.rl_zhaotoubiao, "field 'rlZhaotoubiao'", RelativeLayout.class);
  }

  /**
   * Throws on a second call because target was already set to null. With no listeners to detach,
   * clearing the activity's fields is the only cleanup.
   */
  @Override
  public void unbind() {
    ShoucangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvShoucangXuqiu = null;
    target.tvShoucangRen = null;
    target.recyShoucang = null;
    target.refresh = null;
    target.rlXuqiu = null;
    target.rlRen = null;
    target.tvShoucangXuqiuTitle = null;
    target.tvShoucangRenTitle = null;
    target.llNodata = null;
    target.tvShoucangXiangmu = null;
    target.tvShoucangXiangmuTitle = null;
    target.rlXiangmu = null;
    target.tvShoucangZhaotoubiao = null;
    target.tvShoucangZhaotoubiaoTitle = null;
    target.rlZhaotoubiao = null;
  }
}

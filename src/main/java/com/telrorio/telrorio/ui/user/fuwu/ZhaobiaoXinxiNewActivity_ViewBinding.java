/*
 * Connects the activity's view fields to the views in its layout and later releases them. The
 * constructor looks up each view by ID under a root view and stores it in the matching field of
 * the activity. unbind sets every one of those fields back to null and can run only once per
 * binding.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZhaobiaoXinxiNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ZhaobiaoXinxiNewActivity target;

  public ZhaobiaoXinxiNewActivity_ViewBinding(ZhaobiaoXinxiNewActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaobiaoXinxiNewActivity_ViewBinding(ZhaobiaoXinxiNewActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given class. The quoted field name is used
    // only to describe a failed lookup.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEtDel = Utils.findRequiredViewAsType(source, R.id.img_et_del, "field 'imgEtDel'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    target.imgLeixing = Utils.findRequiredViewAsType(source, R.id.img_leixing, "field 'imgLeixing'", ImageView.class);
    target.llLeixing = Utils.findRequiredViewAsType(source, R.id.ll_leixing, "field 'llLeixing'", LinearLayout.class);
    target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    target.imgDiqu = Utils.findRequiredViewAsType(source, R.id.img_diqu, "field 'imgDiqu'", ImageView.class);
    target.llDiqu = Utils.findRequiredViewAsType(source, R.id.ll_diqu, "field 'llDiqu'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
    target.imgDuihuan = Utils.findRequiredViewAsType(source, R.id.img_duihuan, "field 'imgDuihuan'", ImageView.class);
    target.llDuihuan = Utils.findRequiredViewAsType(source, R.id.ll_duihuan, "field 'llDuihuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhaobiaoXinxiNewActivity target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected once the activity is done with
    // them.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgSearch = null;
    target.imgRight = null;
    target.etSearch = null;
    target.imgEtDel = null;
    target.rlSearch = null;
    target.tvLeixing = null;
    target.imgLeixing = null;
    target.llLeixing = null;
    target.tvDiqu = null;
    target.imgDiqu = null;
    target.llDiqu = null;
    target.llSelect = null;
    target.llNodata = null;
    target.recy = null;
    target.refresh = null;
    target.tvDuihuan = null;
    target.imgDuihuan = null;
    target.llDuihuan = null;
  }
}

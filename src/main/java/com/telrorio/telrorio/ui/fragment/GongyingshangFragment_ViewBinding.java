/*
 * Binds the supplier-list fragment's views to fields of GongyingshangFragment, looking them up
 * under a root view the caller passes in, and clears them again on unbind. Unlike the activity
 * binding, it has no window-based constructor and registers no click listeners, so unbinding only
 * nulls fields. The caller must pass the root that holds every id and call unbind once.
 */
package com.telrorio.telrorio.ui.fragment;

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

/**
 * 供应商
 */
public class GongyingshangFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it so that a second call can be detected.
   */
  private GongyingshangFragment target;

  /**
   * source must contain every id below. A missing id, or a view of another class, throws with the
   * field named in the message, so layout edits must keep these ids and types.
   */
  public GongyingshangFragment_ViewBinding(GongyingshangFragment target, View source) {
    this.target = target;

    target.tvGys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'tvGys'", TextView.class);
    target.tvHzgdr = Utils.findRequiredViewAsType(source, R.id.tv_hzgdr, "field 'tvHzgdr'", TextView.class);
    // recy and recySearchLabel are both plain RecyclerView fields, so any RecyclerView subclass in
    // the layout passes the cast.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tvShengshi = Utils.findRequiredViewAsType(source, R.id.tv_shengshi, "field 'tvShengshi'", TextView.class);
    target.rlShengshi = Utils.findRequiredViewAsType(source, R.id.rl_shengshi, "field 'rlShengshi'", RelativeLayout.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    target.rlLeixing = Utils.findRequiredViewAsType(source, R.id.rl_leixing, "field 'rlLeixing'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.imgLeixing = Utils.findRequiredViewAsType(source, R.id.img_leixing, "field 'imgLeixing'", ImageView.class);
    target.imgShengshi = Utils.findRequiredViewAsType(source, R.id.img_shengshi, "field 'imgShengshi'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchXuqiuLeixing = Utils.findRequiredViewAsType(source, R.id.tv_search_xuqiu_leixing, "field 'tvSearchXuqiuLeixing'", TextView.class);
    target.tvSearchAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_address, "field 'tvSearchAddress'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recySearchLabel = Utils.findRequiredViewAsType(source, R.id.recy_search_label, "field 'recySearchLabel'", RecyclerView.class);}

  @Override
  public void unbind() {
    GongyingshangFragment target = this.target;
    // A repeated unbind lands here and throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the old view tree, so touching any of these
    // fields before the next bind gives a NullPointerException.
    target.tvGys = null;
    target.tvHzgdr = null;
    target.recy = null;
    target.tvShengshi = null;
    target.rlShengshi = null;
    target.tvLeixing = null;
    target.rlLeixing = null;
    target.refresh = null;
    target.llNodata = null;
    target.imgLeixing = null;
    target.imgShengshi = null;
    target.etSearch = null;
    target.tvSearchXuqiuLeixing = null;
    target.tvSearchAddress = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.recySearchLabel = null;}
}

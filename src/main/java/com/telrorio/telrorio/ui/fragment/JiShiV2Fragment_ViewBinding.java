/*
 * Binds and releases JiShiV2Fragment's view fields with ButterKnife, in the same way as the
 * JiShiFragment binding but over a smaller layout. That layout holds a back button and title, plus
 * the search bar, filter row, marquee, result list, empty state and refresh layout. The
 * constructor looks up every id under source, and unbind clears all of them exactly once.
 */
package com.telrorio.telrorio.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class JiShiV2Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards marks the binding as spent.
   */
  private JiShiV2Fragment target;

  public JiShiV2Fragment_ViewBinding(JiShiV2Fragment target, View source) {
    this.target = target;

    // Every lookup is required, so source must contain each id below with a view of the named
    // type. Otherwise construction throws, and the failing field and every field after it stay
    // unset.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEtDel = Utils.findRequiredViewAsType(source, R.id.img_et_del, "field 'imgEtDel'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvQbsqbs = Utils.findRequiredViewAsType(source, R.id.tv_qbsqbs, "field 'tvQbsqbs'", TextView.class);
    target.imgQbsqbs = Utils.findRequiredViewAsType(source, R.id.img_qbsqbs, "field 'imgQbsqbs'", ImageView.class);
    target.tvQblx = Utils.findRequiredViewAsType(source, R.id.tv_qblx, "field 'tvQblx'", TextView.class);
    target.imgQblx = Utils.findRequiredViewAsType(source, R.id.img_qblx, "field 'imgQblx'", ImageView.class);
    target.tvQbxqsj = Utils.findRequiredViewAsType(source, R.id.tv_qbxqsj, "field 'tvQbxqsj'", TextView.class);
    target.imgQbxqsj = Utils.findRequiredViewAsType(source, R.id.img_qbxqsj, "field 'imgQbxqsj'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.recyXuqiu = Utils.findRequiredViewAsType(source, R.id.recy_xuqiu, "field 'recyXuqiu'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException, so callers must call this
   * once per binding.
   */
  @Override
  public void unbind() {
    JiShiV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, so the fragment stops holding views once they
    // are gone. Add a line here for each field added to the constructor.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgSearch = null;
    target.etSearch = null;
    target.imgEtDel = null;
    target.llTop = null;
    target.tvQbsqbs = null;
    target.imgQbsqbs = null;
    target.tvQblx = null;
    target.imgQblx = null;
    target.tvQbxqsj = null;
    target.imgQbxqsj = null;
    target.llSelect = null;
    target.marqueeView = null;
    target.recyXuqiu = null;
    target.llNodata = null;
    target.refresh = null;
  }
}

/*
 * Connects a JiShiFragment's view fields to the views of its inflated layout with ButterKnife, and
 * later disconnects them. The constructor looks up each field's id under the given root view and
 * assigns the typed result to the fragment. unbind nulls those same fields and forgets the
 * fragment. The two steps must pair: construct once after the layout exists, and call unbind once
 * when the views go away.
 */
package com.telrorio.telrorio.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implements Unbinder so the fragment can keep this object and release all of its view references
 * through one call.
 */
public class JiShiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private JiShiFragment target;

  /**
   * Every lookup below searches under source, so source must be the root that contains all the
   * listed ids.
   */
  public JiShiFragment_ViewBinding(JiShiFragment target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class.
    // If the id is missing or the view has another type, it throws, and the quoted field text is
    // what the error message names. One bad id therefore stops the binding, leaving that field and
    // every later field unset.
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.recyOption = Utils.findRequiredViewAsType(source, R.id.recy_option, "field 'recyOption'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.imgFbxq = Utils.findRequiredViewAsType(source, R.id.img_fbxq, "field 'imgFbxq'", ImageView.class);
    target.tvTongName = Utils.findRequiredViewAsType(source, R.id.tv_tong_name, "field 'tvTongName'", TextView.class);
    target.tvTongUnit = Utils.findRequiredViewAsType(source, R.id.tv_tong_unit, "field 'tvTongUnit'", TextView.class);
    target.tvTongDate = Utils.findRequiredViewAsType(source, R.id.tv_tong_date, "field 'tvTongDate'", TextView.class);
    target.tvTongPrice01 = Utils.findRequiredViewAsType(source, R.id.tv_tong_price01, "field 'tvTongPrice01'", TextView.class);
    target.tvTongPrice02 = Utils.findRequiredViewAsType(source, R.id.tv_tong_price02, "field 'tvTongPrice02'", TextView.class);
    target.tvTongPrice03 = Utils.findRequiredViewAsType(source, R.id.tv_tong_price03, "field 'tvTongPrice03'", TextView.class);
    target.tvQbsqbs = Utils.findRequiredViewAsType(source, R.id.tv_qbsqbs, "field 'tvQbsqbs'", TextView.class);
    target.tvQblx = Utils.findRequiredViewAsType(source, R.id.tv_qblx, "field 'tvQblx'", TextView.class);
    target.tvQbxqsj = Utils.findRequiredViewAsType(source, R.id.tv_qbxqsj, "field 'tvQbxqsj'", TextView.class);
    target.recyXuqiu = Utils.findRequiredViewAsType(source, R.id.recy_xuqiu, "field 'recyXuqiu'", RecyclerView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // Field names do not always follow the ids: mAppBarLayout is bound from barlayout. When
    // tracing a field to the layout, search for the R.id used here, not the field name.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorlayout'", CoordinatorLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.imgQbsqbs = Utils.findRequiredViewAsType(source, R.id.img_qbsqbs, "field 'imgQbsqbs'", ImageView.class);
    target.imgQblx = Utils.findRequiredViewAsType(source, R.id.img_qblx, "field 'imgQblx'", ImageView.class);
    target.imgQbxqsj = Utils.findRequiredViewAsType(source, R.id.img_qbxqsj, "field 'imgQbxqsj'", ImageView.class);
    target.imgEtDel = Utils.findRequiredViewAsType(source, R.id.img_et_del, "field 'imgEtDel'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The New views are a second set with their own ids, bound independently of tvTongName and its
    // siblings above, so the layout must contain both sets.
    target.tvTongNameNew = Utils.findRequiredViewAsType(source, R.id.tv_tong_name_new, "field 'tvTongNameNew'", TextView.class);
    target.tvTongUnitNew = Utils.findRequiredViewAsType(source, R.id.tv_tong_unit_new, "field 'tvTongUnitNew'", TextView.class);
    target.tvTongDateNew = Utils.findRequiredViewAsType(source, R.id.tv_tong_date_new, "field 'tvTongDateNew'", TextView.class);
    target.tvTongPrice01New = Utils.findRequiredViewAsType(source, R.id.tv_tong_price01_new, "field 'tvTongPrice01New'", TextView.class);
    target.tvTongPrice02New = Utils.findRequiredViewAsType(source, R.id.tv_tong_price02_new, "field 'tvTongPrice02New'", TextView.class);
    target.tvTongPrice03New = Utils.findRequiredViewAsType(source, R.id.tv_tong_price03_new, "field 'tvTongPrice03New'", TextView.class);
    target.llTongjia = Utils.findRequiredViewAsType(source, R.id.ll_tongjia, "field 'llTongjia'", LinearLayout.class);
    target.imgCaizhang = Utils.findRequiredViewAsType(source, R.id.img_caizhang, "field 'imgCaizhang'", ImageView.class);
    target.imgCaidie = Utils.findRequiredViewAsType(source, R.id.img_caidie, "field 'imgCaidie'", ImageView.class);
    target.llJincai = Utils.findRequiredViewAsType(source, R.id.ll_jincai, "field 'llJincai'", LinearLayout.class);
    target.imgDaikaijiang = Utils.findRequiredViewAsType(source, R.id.img_daikaijiang, "field 'imgDaikaijiang'", ImageView.class);
    target.tvCaidui = Utils.findRequiredViewAsType(source, R.id.tv_caidui, "field 'tvCaidui'", TextView.class);
    target.llJingcaiDui = Utils.findRequiredViewAsType(source, R.id.ll_jingcai_dui, "field 'llJingcaiDui'", LinearLayout.class);
    target.tvCaicuo = Utils.findRequiredViewAsType(source, R.id.tv_caicuo, "field 'tvCaicuo'", TextView.class);
    target.llJingcaiCuo = Utils.findRequiredViewAsType(source, R.id.ll_jingcai_cuo, "field 'llJingcaiCuo'", LinearLayout.class);
    // The layout must hold a CircleIndicator under indicator_option; any other view type there
    // fails the type check.
    target.indicatorOption = Utils.findRequiredViewAsType(source, R.id.indicator_option, "field 'indicatorOption'", CircleIndicator.class);
  }

  /**
   * target is read into a local and this.target is cleared before any field is nulled, so a later
   * unbind sees null and throws instead of running twice.
   */
  @Override
  public void unbind() {
    JiShiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to its views, so the view tree can be
    // released while the fragment itself lives on. After this the fields must not be used until a
    // new binding is made.
    target.imgSearch = null;
    target.etSearch = null;
    target.tv_search = null;
    target.recyOption = null;
    target.refresh = null;
    target.marqueeView = null;
    target.imgFbxq = null;
    target.tvTongName = null;
    target.tvTongUnit = null;
    target.tvTongDate = null;
    target.tvTongPrice01 = null;
    target.tvTongPrice02 = null;
    target.tvTongPrice03 = null;
    target.tvQbsqbs = null;
    target.tvQblx = null;
    target.tvQbxqsj = null;
    target.recyXuqiu = null;
    target.llSelect = null;
    target.mAppBarLayout = null;
    target.mCoordinatorlayout = null;
    target.llNodata = null;
    target.imgQbsqbs = null;
    target.imgQblx = null;
    target.imgQbxqsj = null;
    target.imgEtDel = null;
    target.llTop = null;
    target.tvTongNameNew = null;
    target.tvTongUnitNew = null;
    target.tvTongDateNew = null;
    target.tvTongPrice01New = null;
    target.tvTongPrice02New = null;
    target.tvTongPrice03New = null;
    target.llTongjia = null;
    target.imgCaizhang = null;
    target.imgCaidie = null;
    target.llJincai = null;
    target.imgDaikaijiang = null;
    target.tvCaidui = null;
    target.llJingcaiDui = null;
    target.tvCaicuo = null;
    target.llJingcaiCuo = null;
    // Keep this list matched to the constructor: a field bound above but not cleared here keeps
    // its view referenced after unbind.
    target.indicatorOption = null;
  }
}

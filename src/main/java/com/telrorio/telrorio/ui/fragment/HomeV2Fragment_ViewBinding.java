/*
 * Connects a HomeV2Fragment to the views of its layout. The constructor looks up each view by
 * resource id and stores it in a field of the fragment. Twenty-five of those views also get a
 * click listener that forwards to the fragment's single onClick method, and the binder keeps each
 * such view in a private field of its own. unbind later uses those fields to clear the fragment's
 * references and detach every listener. The binder must be built against a layout that contains
 * every id, and unbind may run only once per binder.
 */
package com.telrorio.telrorio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeV2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, which treats
   * null here as proof that unbinding already happened.
   */
  private HomeV2Fragment target;

  /**
   * Each ...ClickView field holds the view that received a forwarding listener, so unbind can
   * remove that listener later. These fields are written only in the constructor and read only in
   * unbind.
   */
  private View shangchengruzhuClickView;

  private View pingpaijihuaClickView;

  private View zizhishengtaiClickView;

  private View chengduihuipiaoClickView;

  private View lvyuebaohanClickView;

  private View baoxianfuwuClickView;

  private View jinrongfuwuClickView;

  private View falvfuwuClickView;

  private View dianliketangClickView;

  private View dianliaiClickView;

  private View gongchengguanliClickView;

  private View yijianzixunClickView;

  private View quanbuzixunClickView;

  private View lookMoreClickView;

  private View quanbuweidianClickView;

  private View shangchengruzhuNewClickView;

  private View pingpaijihuaNewClickView;

  private View zizhishengtaiNewClickView;

  private View chengduihuipiaoNewClickView;

  private View lvyuebaohanNewClickView;

  private View baoxianfuwuNewClickView;

  private View dianliketangNewClickView;

  private View falvfuwuNewClickView;

  private View dianliaiNewClickView;

  private View yijianzixunNewClickView;

  /**
   * source is the root view to search. Every lookup is required, so if an id is missing from
   * source or the view found is not the requested class, Butter Knife throws IllegalStateException
   * with the quoted description. In that case the fragment is left partly bound: fields assigned
   * earlier stay set, later ones stay unset, and listeners already installed remain in place.
   */
  public HomeV2Fragment_ViewBinding(final HomeV2Fragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, because the same reference must be cast into
    // the fragment field and also kept for its listener.
    View view;
    // Display-only views use the single-step findRequiredViewAsType, which finds the view and
    // checks its class together; nothing else is recorded for them.
    target.imgFbxqLogo = Utils.findRequiredViewAsType(source, R.id.img_fbxq_logo, "field 'imgFbxqLogo'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.imgEtDel = Utils.findRequiredViewAsType(source, R.id.img_et_del, "field 'imgEtDel'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recyMenu = Utils.findRequiredViewAsType(source, R.id.recy_menu, "field 'recyMenu'", RecyclerView.class);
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
    target.tvCaidui = Utils.findRequiredViewAsType(source, R.id.tv_caidui, "field 'tvCaidui'", TextView.class);
    target.llJingcaiDui = Utils.findRequiredViewAsType(source, R.id.ll_jingcai_dui, "field 'llJingcaiDui'", LinearLayout.class);
    target.tvCaicuo = Utils.findRequiredViewAsType(source, R.id.tv_caicuo, "field 'tvCaicuo'", TextView.class);
    target.llJingcaiCuo = Utils.findRequiredViewAsType(source, R.id.ll_jingcai_cuo, "field 'llJingcaiCuo'", LinearLayout.class);
    target.imgDaikaijiang = Utils.findRequiredViewAsType(source, R.id.img_daikaijiang, "field 'imgDaikaijiang'", ImageView.class);
    // imgBanner is requested as a Banner, so the layout element with this id must be that class or
    // binding fails here. Only the reference is stored; no adapter or data is set.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", Banner.class);
    target.imgBannerCard = Utils.findRequiredViewAsType(source, R.id.img_banner_card, "field 'imgBannerCard'", CardView.class);
    target.recyZixun = Utils.findRequiredViewAsType(source, R.id.recy_zixun, "field 'recyZixun'", RecyclerView.class);
    target.recyRemai = Utils.findRequiredViewAsType(source, R.id.recy_remai, "field 'recyRemai'", RecyclerView.class);
    // Only the SmartRefreshLayout reference is stored; no refresh callbacks are registered by the
    // binder.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // For clickable views the lookup is split into two steps. findRequiredView returns the plain
    // View, castView checks its class for the typed field, and the same reference is kept below
    // for the listener. The description names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.ll_shangchengruzhu, "field 'llShangchengruzhu' and method 'onClick'");
    target.llShangchengruzhu = Utils.castView(view, R.id.ll_shangchengruzhu, "field 'llShangchengruzhu'", LinearLayout.class);
    shangchengruzhuClickView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a fast double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same fragment method with the clicked view. onClick must
        // therefore tell the sources apart itself, for example by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pingpaijihua, "field 'llPingpaijihua' and method 'onClick'");
    target.llPingpaijihua = Utils.castView(view, R.id.ll_pingpaijihua, "field 'llPingpaijihua'", LinearLayout.class);
    pingpaijihuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zizhishengtai, "field 'llZizhishengtai' and method 'onClick'");
    target.llZizhishengtai = Utils.castView(view, R.id.ll_zizhishengtai, "field 'llZizhishengtai'", LinearLayout.class);
    zizhishengtaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chengduihuipiao, "field 'llChengduihuipiao' and method 'onClick'");
    target.llChengduihuipiao = Utils.castView(view, R.id.ll_chengduihuipiao, "field 'llChengduihuipiao'", LinearLayout.class);
    chengduihuipiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lvyuebaohan, "field 'llLvyuebaohan' and method 'onClick'");
    target.llLvyuebaohan = Utils.castView(view, R.id.ll_lvyuebaohan, "field 'llLvyuebaohan'", LinearLayout.class);
    lvyuebaohanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoxianfuwu, "field 'llBaoxianfuwu' and method 'onClick'");
    target.llBaoxianfuwu = Utils.castView(view, R.id.ll_baoxianfuwu, "field 'llBaoxianfuwu'", LinearLayout.class);
    baoxianfuwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinrongfuwu, "field 'llJinrongfuwu' and method 'onClick'");
    target.llJinrongfuwu = Utils.castView(view, R.id.ll_jinrongfuwu, "field 'llJinrongfuwu'", LinearLayout.class);
    jinrongfuwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_falvfuwu, "field 'llFalvfuwu' and method 'onClick'");
    target.llFalvfuwu = Utils.castView(view, R.id.ll_falvfuwu, "field 'llFalvfuwu'", LinearLayout.class);
    falvfuwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianliketang, "field 'llDianliketang' and method 'onClick'");
    target.llDianliketang = Utils.castView(view, R.id.ll_dianliketang, "field 'llDianliketang'", LinearLayout.class);
    dianliketangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianliai, "field 'llDianliai' and method 'onClick'");
    target.llDianliai = Utils.castView(view, R.id.ll_dianliai, "field 'llDianliai'", LinearLayout.class);
    dianliaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongchengguanli, "field 'llGongchengguanli' and method 'onClick'");
    target.llGongchengguanli = Utils.castView(view, R.id.ll_gongchengguanli, "field 'llGongchengguanli'", LinearLayout.class);
    gongchengguanliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yijianzixun, "field 'llYijianzixun' and method 'onClick'");
    target.llYijianzixun = Utils.castView(view, R.id.ll_yijianzixun, "field 'llYijianzixun'", LinearLayout.class);
    yijianzixunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the clickable views are TextViews rather than LinearLayouts. castView enforces the
    // declared class, so changing the element type in the layout also requires changing the field
    // type.
    view = Utils.findRequiredView(source, R.id.tv_quanbuzixun, "field 'tvQuanbuzixun' and method 'onClick'");
    target.tvQuanbuzixun = Utils.castView(view, R.id.tv_quanbuzixun, "field 'tvQuanbuzixun'", TextView.class);
    quanbuzixunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onClick'");
    target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    lookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // marqueeView gets no listener, so it uses the one-step lookup and has no ClickView field to
    // clean up.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.tv_quanbuweidian, "field 'tvQuanbuweidian' and method 'onClick'");
    target.tvQuanbuweidian = Utils.castView(view, R.id.tv_quanbuweidian, "field 'tvQuanbuweidian'", TextView.class);
    quanbuweidianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The _new rows repeat the menu pattern with their own ids. Here the id ll_weidianruzhu_new is
    // the one bound to llShangchengruzhuNew, so when editing the layout, match on the id rather
    // than the field name. This group has ten entries and no counterparts for jinrongfuwu or
    // gongchengguanli.
    view = Utils.findRequiredView(source, R.id.ll_weidianruzhu_new, "field 'llShangchengruzhuNew' and method 'onClick'");
    target.llShangchengruzhuNew = Utils.castView(view, R.id.ll_weidianruzhu_new, "field 'llShangchengruzhuNew'", LinearLayout.class);
    shangchengruzhuNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pingpaijihua_new, "field 'llPingpaijihuaNew' and method 'onClick'");
    target.llPingpaijihuaNew = Utils.castView(view, R.id.ll_pingpaijihua_new, "field 'llPingpaijihuaNew'", LinearLayout.class);
    pingpaijihuaNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zizhishengtai_new, "field 'llZizhishengtaiNew' and method 'onClick'");
    target.llZizhishengtaiNew = Utils.castView(view, R.id.ll_zizhishengtai_new, "field 'llZizhishengtaiNew'", LinearLayout.class);
    zizhishengtaiNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chengduihuipiao_new, "field 'llChengduihuipiaoNew' and method 'onClick'");
    target.llChengduihuipiaoNew = Utils.castView(view, R.id.ll_chengduihuipiao_new, "field 'llChengduihuipiaoNew'", LinearLayout.class);
    chengduihuipiaoNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lvyuebaohan_new, "field 'llLvyuebaohanNew' and method 'onClick'");
    target.llLvyuebaohanNew = Utils.castView(view, R.id.ll_lvyuebaohan_new, "field 'llLvyuebaohanNew'", LinearLayout.class);
    lvyuebaohanNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoxianfuwu_new, "field 'llBaoxianfuwuNew' and method 'onClick'");
    target.llBaoxianfuwuNew = Utils.castView(view, R.id.ll_baoxianfuwu_new, "field 'llBaoxianfuwuNew'", LinearLayout.class);
    baoxianfuwuNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianliketang_new, "field 'llDianliketangNew' and method 'onClick'");
    target.llDianliketangNew = Utils.castView(view, R.id.ll_dianliketang_new, "field 'llDianliketangNew'", LinearLayout.class);
    dianliketangNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_falvfuwu_new, "field 'llFalvfuwuNew' and method 'onClick'");
    target.llFalvfuwuNew = Utils.castView(view, R.id.ll_falvfuwu_new, "field 'llFalvfuwuNew'", LinearLayout.class);
    falvfuwuNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianliai_new, "field 'llDianliaiNew' and method 'onClick'");
    target.llDianliaiNew = Utils.castView(view, R.id.ll_dianliai_new, "field 'llDianliaiNew'", LinearLayout.class);
    dianliaiNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yijianzixun_new, "field 'llYijianzixunNew' and method 'onClick'");
    target.llYijianzixunNew = Utils.castView(view, R.id.ll_yijianzixun_new, "field 'llYijianzixunNew'", LinearLayout.class);
    yijianzixunNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only: no listener is attached, and unbind only resets their
    // fields.
    target.tvZixunTitleZhaotoubiao = Utils.findRequiredViewAsType(source, R.id.tv_zixun_title_zhaotoubiao, "field 'tvZixunTitleZhaotoubiao'", TextView.class);
    target.tvZixunTitleHangyezixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun_title_hangyezixun, "field 'tvZixunTitleHangyezixun'", TextView.class);
    target.llZixunTitleBg = Utils.findRequiredViewAsType(source, R.id.ll_zixun_title_bg, "field 'llZixunTitleBg'", LinearLayout.class);
    target.rlZixunLookMore = Utils.findRequiredViewAsType(source, R.id.rl_zixun_look_more, "field 'rlZixunLookMore'", RelativeLayout.class);
    target.imgTitleTongjiaZhang = Utils.findRequiredViewAsType(source, R.id.img_title_tongjia_zhang, "field 'imgTitleTongjiaZhang'", ImageView.class);
    target.tvTongPrice02NewV2 = Utils.findRequiredViewAsType(source, R.id.tv_tong_price02_new_v2, "field 'tvTongPrice02NewV2'", TextView.class);
    target.tvTongPrice03NewV2 = Utils.findRequiredViewAsType(source, R.id.tv_tong_price03_new_v2, "field 'tvTongPrice03NewV2'", TextView.class);
    target.tvTongNameNewV2 = Utils.findRequiredViewAsType(source, R.id.tv_tong_name_new_v2, "field 'tvTongNameNewV2'", TextView.class);
    target.tvTongUnitNewV2 = Utils.findRequiredViewAsType(source, R.id.tv_tong_unit_new_v2, "field 'tvTongUnitNewV2'", TextView.class);
    target.tvTongPrice01NewV2 = Utils.findRequiredViewAsType(source, R.id.tv_tong_price01_new_v2, "field 'tvTongPrice01NewV2'", TextView.class);
    target.imgCaizhangV2 = Utils.findRequiredViewAsType(source, R.id.img_caizhang_v2, "field 'imgCaizhangV2'", ImageView.class);
    target.imgCaidieV2 = Utils.findRequiredViewAsType(source, R.id.img_caidie_v2, "field 'imgCaidieV2'", ImageView.class);
    target.llJincaiV2 = Utils.findRequiredViewAsType(source, R.id.ll_jincai_v2, "field 'llJincaiV2'", LinearLayout.class);
    // tvCaiduiV2 and tvCaicuoV2 are requested as ImageView, so the layout elements with these ids
    // must be ImageViews, or the cast check throws.
    target.tvCaiduiV2 = Utils.findRequiredViewAsType(source, R.id.tv_caidui_v2, "field 'tvCaiduiV2'", ImageView.class);
    target.llJingcaiDuiV2 = Utils.findRequiredViewAsType(source, R.id.ll_jingcai_dui_v2, "field 'llJingcaiDuiV2'", LinearLayout.class);
    target.tvCaicuoV2 = Utils.findRequiredViewAsType(source, R.id.tv_caicuo_v2, "field 'tvCaicuoV2'", ImageView.class);
    target.llJingcaiCuoV2 = Utils.findRequiredViewAsType(source, R.id.ll_jingcai_cuo_v2, "field 'llJingcaiCuoV2'", LinearLayout.class);
    target.llTongjiaV2 = Utils.findRequiredViewAsType(source, R.id.ll_tongjia_v2, "field 'llTongjiaV2'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.imgDaikaijiangV2 = Utils.findRequiredViewAsType(source, R.id.img_daikaijiang_v2, "field 'imgDaikaijiangV2'", ImageView.class);
    target.llDaikaijiangV2 = Utils.findRequiredViewAsType(source, R.id.ll_daikaijiang_v2, "field 'llDaikaijiangV2'", LinearLayout.class);
    // The LineChart is only stored here; the binder sets no data or styling on it.
    target.chartTongjia = Utils.findRequiredViewAsType(source, R.id.chart_tongjia, "field 'chartTongjia'", LineChart.class);
  }

  /**
   * Releases every reference the constructor placed. The fragment's view fields are nulled first,
   * then each stored click view loses its listener and is dropped, so this binder and its
   * listeners no longer keep the old view tree reachable.
   */
  @Override
  public void unbind() {
    HomeV2Fragment target = this.target;
    // A second call finds target already null and throws, so each binder must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the binder stops referring to the fragment; the local
    // copy serves the remaining lines.
    this.target = null;

    // Order within this block does not matter. Each field assigned in the constructor is reset
    // here, so a field added to the constructor needs a matching line in this block.
    target.imgFbxqLogo = null;
    target.imgSearch = null;
    target.etSearch = null;
    target.imgEtDel = null;
    target.tvSearch = null;
    target.llTop = null;
    target.recyMenu = null;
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
    target.tvCaidui = null;
    target.llJingcaiDui = null;
    target.tvCaicuo = null;
    target.llJingcaiCuo = null;
    target.imgDaikaijiang = null;
    target.imgBanner = null;
    target.imgBannerCard = null;
    target.recyZixun = null;
    target.recyRemai = null;
    target.refresh = null;
    target.llShangchengruzhu = null;
    target.llPingpaijihua = null;
    target.llZizhishengtai = null;
    target.llChengduihuipiao = null;
    target.llLvyuebaohan = null;
    target.llBaoxianfuwu = null;
    target.llJinrongfuwu = null;
    target.llFalvfuwu = null;
    target.llDianliketang = null;
    target.llDianliai = null;
    target.llGongchengguanli = null;
    target.llYijianzixun = null;
    target.tvQuanbuzixun = null;
    target.tvLookMore = null;
    target.marqueeView = null;
    target.tvQuanbuweidian = null;
    target.llShangchengruzhuNew = null;
    target.llPingpaijihuaNew = null;
    target.llZizhishengtaiNew = null;
    target.llChengduihuipiaoNew = null;
    target.llLvyuebaohanNew = null;
    target.llBaoxianfuwuNew = null;
    target.llDianliketangNew = null;
    target.llFalvfuwuNew = null;
    target.llDianliaiNew = null;
    target.llYijianzixunNew = null;
    target.tvZixunTitleZhaotoubiao = null;
    target.tvZixunTitleHangyezixun = null;
    target.llZixunTitleBg = null;
    target.rlZixunLookMore = null;
    target.imgTitleTongjiaZhang = null;
    target.tvTongPrice02NewV2 = null;
    target.tvTongPrice03NewV2 = null;
    target.tvTongNameNewV2 = null;
    target.tvTongUnitNewV2 = null;
    target.tvTongPrice01NewV2 = null;
    target.imgCaizhangV2 = null;
    target.imgCaidieV2 = null;
    target.llJincaiV2 = null;
    target.tvCaiduiV2 = null;
    target.llJingcaiDuiV2 = null;
    target.tvCaicuoV2 = null;
    target.llJingcaiCuoV2 = null;
    target.llTongjiaV2 = null;
    target.rlSearch = null;
    target.imgDaikaijiangV2 = null;
    target.llDaikaijiangV2 = null;
    target.chartTongjia = null;

    // Setting the listener to null matters because each anonymous listener captures the
    // constructor's final target parameter. If the view kept the listener, it would keep the
    // fragment reachable.
    shangchengruzhuClickView.setOnClickListener(null);
    shangchengruzhuClickView = null;
    pingpaijihuaClickView.setOnClickListener(null);
    pingpaijihuaClickView = null;
    zizhishengtaiClickView.setOnClickListener(null);
    zizhishengtaiClickView = null;
    chengduihuipiaoClickView.setOnClickListener(null);
    chengduihuipiaoClickView = null;
    lvyuebaohanClickView.setOnClickListener(null);
    lvyuebaohanClickView = null;
    baoxianfuwuClickView.setOnClickListener(null);
    baoxianfuwuClickView = null;
    jinrongfuwuClickView.setOnClickListener(null);
    jinrongfuwuClickView = null;
    falvfuwuClickView.setOnClickListener(null);
    falvfuwuClickView = null;
    dianliketangClickView.setOnClickListener(null);
    dianliketangClickView = null;
    dianliaiClickView.setOnClickListener(null);
    dianliaiClickView = null;
    gongchengguanliClickView.setOnClickListener(null);
    gongchengguanliClickView = null;
    yijianzixunClickView.setOnClickListener(null);
    yijianzixunClickView = null;
    quanbuzixunClickView.setOnClickListener(null);
    quanbuzixunClickView = null;
    lookMoreClickView.setOnClickListener(null);
    lookMoreClickView = null;
    quanbuweidianClickView.setOnClickListener(null);
    quanbuweidianClickView = null;
    shangchengruzhuNewClickView.setOnClickListener(null);
    shangchengruzhuNewClickView = null;
    pingpaijihuaNewClickView.setOnClickListener(null);
    pingpaijihuaNewClickView = null;
    zizhishengtaiNewClickView.setOnClickListener(null);
    zizhishengtaiNewClickView = null;
    chengduihuipiaoNewClickView.setOnClickListener(null);
    chengduihuipiaoNewClickView = null;
    lvyuebaohanNewClickView.setOnClickListener(null);
    lvyuebaohanNewClickView = null;
    baoxianfuwuNewClickView.setOnClickListener(null);
    baoxianfuwuNewClickView = null;
    dianliketangNewClickView.setOnClickListener(null);
    dianliketangNewClickView = null;
    falvfuwuNewClickView.setOnClickListener(null);
    falvfuwuNewClickView = null;
    dianliaiNewClickView.setOnClickListener(null);
    dianliaiNewClickView = null;
    // This is the last of the twenty-five listener removals. A new clickable binding needs its own
    // pair of lines here, as well as a field and a constructor block.
    yijianzixunNewClickView.setOnClickListener(null);
    yijianzixunNewClickView = null;
  }
}

/*
 * Connects the views of an inflated HomeFragment layout to the fragment's fields, and sends clicks
 * on twenty-five of them to the fragment's single onClick method. The constructor finds every view
 * by id under the source view, casts it to its declared widget type and stores it on the target.
 * For each clickable view it also keeps the view in a private field of this class and attaches a
 * debouncing listener. unbind is meant to run once after construction: it nulls every view field
 * on the fragment, then removes each listener and drops the kept views. A second call throws
 * IllegalStateException.
 */
package com.telrorio.telrorio.ui.fragment;

import android.view.View;
import android.widget.EditText;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and unbind uses that
   * null to detect a repeated call.
   */
  private HomeFragment target;

  /**
   * Each ...ClickView field keeps a view that received a click listener, so unbind can remove that
   * listener later. Without these references, the listeners, which hold the fragment, would stay
   * attached to the view tree after unbind.
   */
  private View shangchengruzhuClickView;

  private View pingpaijihuaClickView;

  private View zizhishengtaiClickView;

  private View chengduihuipiaoClickView;

  private View lvyuebaohanClickView;

  private View baoxianfuwuClickView;

  /**
   * jinrongfuwu, like gongchengguanli below, has no ...New counterpart. The first group of click
   * views holds fifteen entries and the New group holds ten.
   */
  private View jinrongfuwuClickView;

  private View falvfuwuClickView;

  private View dianliketangClickView;

  private View dianliaiClickView;

  private View gongchengguanliClickView;

  private View yijianzixunClickView;

  private View quanbuzixunClickView;

  /**
   * Holds tv_look_more. This is a different view from rl_zixun_look_more, which is bound without a
   * click listener.
   */
  private View lookMoreClickView;

  private View quanbuweidianClickView;

  /**
   * Holds the view with id ll_weidianruzhu_new, which the fragment knows as field
   * llShangchengruzhuNew. Because the id and the field names differ, searching for one will not
   * find the other.
   */
  private View weidianruzhuNewClickView;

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
   * Must run after the layout is inflated, with source being a root that contains every id below.
   * Utils.findRequiredView throws IllegalStateException naming the field when an id is absent, and
   * castView throws when the view has another type. A layout missing any of these views therefore
   * fails here rather than at first use. On such a failure, fields already assigned and listeners
   * already attached earlier in the sequence stay in place.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It carries the found view through the cast into the target
    // field, into the kept ...ClickView field, and onto the listener.
    View view;
    // Views without a listener are found and cast in one call. The quoted description is only used
    // to build the exception message.
    target.imgFbxq = Utils.findRequiredViewAsType(source, R.id.img_fbxq, "field 'imgFbxq'", ImageView.class);
    target.imgFbxqLogo = Utils.findRequiredViewAsType(source, R.id.img_fbxq_logo, "field 'imgFbxqLogo'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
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
    // The field type is Banner, not ImageView, despite the img prefix, so fragment code must use
    // it through the Banner API.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", Banner.class);
    target.imgBannerCard = Utils.findRequiredViewAsType(source, R.id.img_banner_card, "field 'imgBannerCard'", CardView.class);
    target.recyZixun = Utils.findRequiredViewAsType(source, R.id.recy_zixun, "field 'recyZixun'", RecyclerView.class);
    target.recyRemai = Utils.findRequiredViewAsType(source, R.id.recy_remai, "field 'recyRemai'", RecyclerView.class);
    // refresh is typed as SmartRefreshLayout. If the layout element with this id becomes another
    // class, castView throws during binding.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // For clickable views the lookup is split from the cast so that the plain View can be kept for
    // unbind. The description names both the field and onClick, so a missing id reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ll_shangchengruzhu, "field 'llShangchengruzhu' and method 'onClick'");
    target.llShangchengruzhu = Utils.castView(view, R.id.ll_shangchengruzhu, "field 'llShangchengruzhu'", LinearLayout.class);
    shangchengruzhuClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by an earlier
    // click, from any debouncing listener, has run, so a quick double tap reaches onClick once.
    // The anonymous class captures the constructor's target parameter, not this.target, so nulling
    // this.target alone does not release the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to this same onClick, which receives the clicked view as p0
        // and can tell the views apart by its id. Adding a clickable view here needs a matching
        // case in the fragment's onClick.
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
    // Same pattern as above: find, cast into the fragment field, keep the view, attach the
    // debounced listener.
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
    // gongchengguanli gets a listener here but has no ..._new binding later in the sequence.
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
    // tvQuanbuzixun and tvLookMore are cast as TextView. If either is changed to another widget
    // type in the layout, castView throws during binding.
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
    // marqueeView gets no listener, so no reference to it is kept for unbind. Its place among the
    // click bindings only affects which fields are already set if a later lookup throws.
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
    // The description string uses the fragment field name llShangchengruzhuNew, so a missing
    // ll_weidianruzhu_new view produces an error that mentions llShangchengruzhuNew.
    view = Utils.findRequiredView(source, R.id.ll_weidianruzhu_new, "field 'llShangchengruzhuNew' and method 'onClick'");
    target.llShangchengruzhuNew = Utils.castView(view, R.id.ll_weidianruzhu_new, "field 'llShangchengruzhuNew'", LinearLayout.class);
    weidianruzhuNewClickView = view;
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
    // The _new bindings repeat the earlier pattern with separate ids and separate kept views, so
    // both copies of each item stay clickable and both must exist in the layout.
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
    // These zixun title and look-more views are bound without listeners. Any click handling for
    // them has to be set up by the fragment itself.
    target.tvZixunTitleZhaotoubiao = Utils.findRequiredViewAsType(source, R.id.tv_zixun_title_zhaotoubiao, "field 'tvZixunTitleZhaotoubiao'", TextView.class);
    target.tvZixunTitleHangyezixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun_title_hangyezixun, "field 'tvZixunTitleHangyezixun'", TextView.class);
    target.llZixunTitleBg = Utils.findRequiredViewAsType(source, R.id.ll_zixun_title_bg, "field 'llZixunTitleBg'", LinearLayout.class);
    // rlZixunLookMore is the last binding, so the constructor only returns once all views before
    // it have been found and cast.
    target.rlZixunLookMore = Utils.findRequiredViewAsType(source, R.id.rl_zixun_look_more, "field 'rlZixunLookMore'", RelativeLayout.class);
  }

  /**
   * Reads target into a local first, so the null check and the clearing both work on that one
   * value. A second call finds null and throws IllegalStateException, so callers must unbind
   * exactly once.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call to unbind sees the binding as
    // already released.
    this.target = null;

    // From here on the fragment's view fields are null. Fragment code that can run after unbind,
    // such as a late callback, has to check them before use.
    target.imgFbxq = null;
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
    // The click views' fragment fields are nulled here with the others. Their listeners are still
    // attached until the block below runs.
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

    // Each setOnClickListener(null) detaches the anonymous listener that holds the fragment.
    // Nulling the kept view then drops this object's reference to it. These calls rely on the
    // constructor having completed, since every ...ClickView field is dereferenced without a null
    // check.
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
    // weidianruzhuNewClickView is the view stored under ll_weidianruzhu_new, whose fragment field
    // llShangchengruzhuNew was cleared above.
    weidianruzhuNewClickView.setOnClickListener(null);
    weidianruzhuNewClickView = null;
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
    // The last kept view is released here. After this method this object holds no views and no
    // fragment.
    yijianzixunNewClickView.setOnClickListener(null);
    yijianzixunNewClickView = null;
  }
}

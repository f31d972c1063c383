/*
 * Binds the work-bench screen's layout views to fields of GongZuoTaiNewAcitivity and wires two
 * clickable rows, rl_fabuzhong and rl_baomingzhong, to the activity's single onClick. The
 * constructor looks up each id under a root view, casts the view to the field's type and assigns
 * it. unbind reverses all of this and may be called at most once, after which the activity holds
 * no bound view.
 */
package com.telrorio.telrorio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;

/**
 * 工作台页面
 */
public class GongZuoTaiNewAcitivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks this binding as already released.
   */
  private GongZuoTaiNewAcitivity target;

  /**
   * Kept only so unbind can detach the listener from the rl_fabuzhong row; view7f090461 does the
   * same for rl_baomingzhong.
   */
  private View view7f09046d;

  private View view7f090461;

  public GongZuoTaiNewAcitivity_ViewBinding(GongZuoTaiNewAcitivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // hierarchy rather than a single content view.
    this(target, target.getWindow().getDecorView());}

  public GongZuoTaiNewAcitivity_ViewBinding(final GongZuoTaiNewAcitivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout change therefore fails here at
    // bind time rather than later.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight_02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight_02'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.llTongzhi = Utils.findRequiredViewAsType(source, R.id.ll_tongzhi, "field 'llTongzhi'", LinearLayout.class);
    target.imgFbz = Utils.findRequiredViewAsType(source, R.id.img_fbz, "field 'imgFbz'", ImageView.class);
    target.tvFabuCount = Utils.findRequiredViewAsType(source, R.id.tv_fabu_count, "field 'tvFabuCount'", TextView.class);
    target.imgBmz = Utils.findRequiredViewAsType(source, R.id.img_bmz, "field 'imgBmz'", ImageView.class);
    target.tvBaomingCount = Utils.findRequiredViewAsType(source, R.id.tv_baoming_count, "field 'tvBaomingCount'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvFabuxuqiu = Utils.findRequiredViewAsType(source, R.id.tv_fabuxuqiu, "field 'tvFabuxuqiu'", TextView.class);
    target.tvZhaoxiangmu = Utils.findRequiredViewAsType(source, R.id.tv_zhaoxiangmu, "field 'tvZhaoxiangmu'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // The row is found untyped first so the same View can be both cast into the field and kept for
    // the listener; the description mentions onClick because the error covers both uses.
    view = Utils.findRequiredView(source, R.id.rl_fabuzhong, "field 'rlFabuzhong' and method 'onClick'");
    target.rlFabuzhong = Utils.castView(view, R.id.rl_fabuzhong, "field 'rlFabuzhong'", RelativeLayout.class);
    view7f09046d = view;
    // The debouncing listener drops rapid repeat taps. Both rows call the same target.onClick, so
    // that method must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);}
    });
    view = Utils.findRequiredView(source, R.id.rl_baomingzhong, "field 'rlBaomingzhong' and method 'onClick'");
    target.rlBaomingzhong = Utils.castView(view, R.id.rl_baomingzhong, "field 'rlBaomingzhong'", RelativeLayout.class);
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);}
    });
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.imgBannerCard = Utils.findRequiredViewAsType(source, R.id.img_banner_card, "field 'imgBannerCard'", CardView.class);}

  @Override
  public void unbind() {
    GongZuoTaiNewAcitivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgRight = null;
    target.imgRight_02 = null;
    target.tvTitle = null;
    target.imgBanner = null;
    target.marqueeView = null;
    target.llTongzhi = null;
    target.imgFbz = null;
    target.tvFabuCount = null;
    target.imgBmz = null;
    target.tvBaomingCount = null;
    target.recy = null;
    target.refresh = null;
    target.tvFabuxuqiu = null;
    target.tvZhaoxiangmu = null;
    target.llNodata = null;
    target.rlFabuzhong = null;
    target.rlBaomingzhong = null;
    target.rlTitile = null;
    target.imgBannerCard = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, which would
    // otherwise stay reachable from these views.
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;}
}

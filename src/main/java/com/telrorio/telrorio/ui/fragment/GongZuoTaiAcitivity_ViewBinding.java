/*
 * Binds the views of a GongZuoTaiAcitivity layout to the activity's fields and sends taps on the
 * rl_fabuzhong and rl_baomingzhong rows to its onClick. The binder can search the activity's own
 * window or a given root. Both paths end in the two-argument constructor, which assigns every
 * field and remembers the two clickable views. unbind reverses that once: it clears the fields and
 * listeners and throws if called again.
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

public class GongZuoTaiAcitivity_ViewBinding implements Unbinder {
  private GongZuoTaiAcitivity target;

  private View view7f09046d;

  private View view7f090461;

  /**
   * Searches the window's decor view, so it finds the views only after the activity's content has
   * been set. If called earlier, the first required lookup throws.
   */
  public GongZuoTaiAcitivity_ViewBinding(GongZuoTaiAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the listed order. The first missing or mistyped view throws with its field
   * named, leaving the fields before it already assigned.
   */
  public GongZuoTaiAcitivity_ViewBinding(GongZuoTaiAcitivity target, View source) {
    this.target = target;

    View view;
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
    // The view is kept in view7f09046d for unbind, and the listener forwards to the activity's
    // onClick. The debouncing listener ignores repeat taps that arrive before the first is
    // handled.
    view = Utils.findRequiredView(source, R.id.rl_fabuzhong, "field 'rlFabuzhong' and method 'onClick'");
    target.rlFabuzhong = Utils.castView(view, R.id.rl_fabuzhong, "field 'rlFabuzhong'", RelativeLayout.class);
    view7f09046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same wiring for the rl_baomingzhong row, kept in view7f090461. Both rows share onClick,
    // which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.rl_baomingzhong, "field 'rlBaomingzhong' and method 'onClick'");
    target.rlBaomingzhong = Utils.castView(view, R.id.rl_baomingzhong, "field 'rlBaomingzhong'", RelativeLayout.class);
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.imgBannerCard = Utils.findRequiredViewAsType(source, R.id.img_banner_card, "field 'imgBannerCard'", CardView.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a repeated unbind throws rather than running twice.
    GongZuoTaiAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code reading them after unbind must
    // allow for that.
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

    // Detaching the listeners removes the views' references back to the activity, which the
    // anonymous classes captured. This must happen before the fields are nulled, or the call would
    // hit null.
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
  }
}

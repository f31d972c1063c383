/*
 * Binds the views of a GongZuoTaiFragment layout to the fragment's fields, using the same ids and
 * view types as the activity binding above. Taps on rl_fabuzhong and rl_baomingzhong go to the
 * fragment's onClick. The constructor does all lookups under one root and stores the two clickable
 * views. unbind undoes this once and throws on a second call.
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

public class GongZuoTaiFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the binding as already cleared.
   */
  private GongZuoTaiFragment target;

  private View view7f09046d;

  private View view7f090461;

  /**
   * source must be the fragment's inflated root holding every listed id. A missing or wrongly
   * typed view throws an exception that names the field, after the earlier fields have already
   * been set.
   */
  public GongZuoTaiFragment_ViewBinding(GongZuoTaiFragment target, View source) {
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
    // Looked up once for both uses: cast into rlFabuzhong and kept in view7f09046d so that unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_fabuzhong, "field 'rlFabuzhong' and method 'onClick'");
    target.rlFabuzhong = Utils.castView(view, R.id.rl_fabuzhong, "field 'rlFabuzhong'", RelativeLayout.class);
    view7f09046d = view;
    // Repeat taps in quick succession are dropped. The fragment's onClick receives the tapped view
    // and is shared with the rl_baomingzhong row below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
    // Clearing target first means a second unbind fails the null check and throws.
    GongZuoTaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views; code using them after unbind sees null.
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

    // The anonymous listeners hold the fragment, so they are removed from the views before these
    // fields are nulled. Reversing the order would call setOnClickListener on null.
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
  }
}

/*
 * Connects the views of an inflated GeRenFragment layout to the fragment's fields and sends clicks
 * on two rows to the fragment's onClick. The constructor looks up every view by id under the given
 * root and assigns each one to its field. It keeps the two clickable views in view7f090314 and
 * view7f090312 so that unbind can detach their listeners later. unbind is the single teardown
 * path: it nulls every field it set, drops the listener references, and refuses to run a second
 * time.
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
import com.telrorio.telrorio.weight.StrokeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import me.relex.circleindicator.CircleIndicator;

public class GeRenFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the already-unbound flag.
   */
  private GeRenFragment target;

  /**
   * Held only so that unbind can clear the listener set on the ll_wofabude row.
   */
  private View view7f090314;

  private View view7f090312;

  /**
   * source must be the inflated root that contains every listed id. Each lookup throws an
   * exception naming its field if the view is absent or of another type, so the layout and these
   * fields must stay in step. Lookups run in order, so fields before a failing one are already
   * assigned.
   */
  public GeRenFragment_ViewBinding(GeRenFragment target, View source) {
    this.target = target;

    View view;
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgQyrz = Utils.findRequiredViewAsType(source, R.id.img_qyrz, "field 'imgQyrz'", ImageView.class);
    target.imgSfrz = Utils.findRequiredViewAsType(source, R.id.img_sfrz, "field 'imgSfrz'", ImageView.class);
    target.imgZzrz = Utils.findRequiredViewAsType(source, R.id.img_zzrz, "field 'imgZzrz'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyType = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recyType'", RecyclerView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.tvXiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tvXiaoxi'", TextView.class);
    target.recyGeren = Utils.findRequiredViewAsType(source, R.id.recy_geren, "field 'recyGeren'", RecyclerView.class);
    target.recyFuwu = Utils.findRequiredViewAsType(source, R.id.recy_fuwu, "field 'recyFuwu'", RecyclerView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", Banner.class);
    target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    target.llShoucang = Utils.findRequiredViewAsType(source, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    target.llXiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_xiaoxi, "field 'llXiaoxi'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.marqueeViewQiandao = Utils.findRequiredViewAsType(source, R.id.marqueeView_qiandao, "field 'marqueeViewQiandao'", MarqueeView.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    target.stvPingpaizhi = Utils.findRequiredViewAsType(source, R.id.stv_pingpaizhi, "field 'stvPingpaizhi'", StrokeTextView.class);
    target.rlPingpai = Utils.findRequiredViewAsType(source, R.id.rl_pingpai, "field 'rlPingpai'", RelativeLayout.class);
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    target.imgBannerCard = Utils.findRequiredViewAsType(source, R.id.img_banner_card, "field 'imgBannerCard'", CardView.class);
    target.recyOther = Utils.findRequiredViewAsType(source, R.id.recy_other, "field 'recyOther'", RecyclerView.class);
    target.tvTypeAdd = Utils.findRequiredViewAsType(source, R.id.tv_type_add, "field 'tvTypeAdd'", TextView.class);
    target.indicatorOption = Utils.findRequiredViewAsType(source, R.id.indicator_option, "field 'indicatorOption'", CircleIndicator.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvWofabudeCount = Utils.findRequiredViewAsType(source, R.id.tv_wofabude_count, "field 'tvWofabudeCount'", TextView.class);
    // The description names both the field and onClick, so a failed lookup reports both uses of
    // this view. The same instance is then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_wofabude, "field 'llWofabude' and method 'onClick'");
    target.llWofabude = Utils.castView(view, R.id.ll_wofabude, "field 'llWofabude'", LinearLayout.class);
    view7f090314 = view;
    // The debouncing listener drops rapid repeat taps. Both clickable rows share the fragment's
    // onClick, with the tapped view passed through as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvWobaomingdeCount = Utils.findRequiredViewAsType(source, R.id.tv_wobaomingde_count, "field 'tvWobaomingdeCount'", TextView.class);
    // Same wiring for the ll_wobaomingde row, whose view is kept in view7f090312.
    view = Utils.findRequiredView(source, R.id.ll_wobaomingde, "field 'llWobaomingde' and method 'onClick'");
    target.llWobaomingde = Utils.castView(view, R.id.ll_wobaomingde, "field 'llWobaomingde'", LinearLayout.class);
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before touching any field, so a second call fails the null check and
    // throws IllegalStateException instead of running twice.
    GeRenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views, so the old hierarchy is not kept alive through
    // these fields. Code reading them after unbind sees null.
    target.imgUserPhoto = null;
    target.tvUsername = null;
    target.imgQyrz = null;
    target.imgSfrz = null;
    target.imgZzrz = null;
    target.tvAddress = null;
    target.recyType = null;
    target.tvJifen = null;
    target.tvShoucang = null;
    target.tvXiaoxi = null;
    target.recyGeren = null;
    target.recyFuwu = null;
    target.tvLoginOut = null;
    target.imgBanner = null;
    target.llJifen = null;
    target.llShoucang = null;
    target.llXiaoxi = null;
    target.refresh = null;
    target.marqueeViewQiandao = null;
    target.imgSetting = null;
    target.stvPingpaizhi = null;
    target.rlPingpai = null;
    target.imgTopBg = null;
    target.imgBannerCard = null;
    target.recyOther = null;
    target.tvTypeAdd = null;
    target.indicatorOption = null;
    target.imgVip = null;
    target.tvWofabudeCount = null;
    target.llWofabude = null;
    target.tvWobaomingdeCount = null;
    target.llWobaomingde = null;

    // The anonymous listeners capture the fragment, so removing them breaks the path from these
    // views back to it. These two fields were set in the constructor and are non-null here; the
    // listener must be cleared before each field is nulled.
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
  }
}

/*
 * Connects MiniShopDetailFragment to its inflated layout: the constructor looks up each bound view
 * by id and stores it in the fragment's fields, and unbind sets them back to null. The fragment's
 * @BindView fields must match the ids and view types used here, or binding fails.
 */
package com.telrorio.telrorio.ui.minishop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between binding and unbind; target is null afterwards.
 */
public class MiniShopDetailFragment_ViewBinding implements Unbinder {
  private MiniShopDetailFragment target;

  public MiniShopDetailFragment_ViewBinding(MiniShopDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the id is absent
    // from source or the view has another type, so a layout mismatch shows up at bind time rather
    // than as a null later.
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgQyrz = Utils.findRequiredViewAsType(source, R.id.img_qyrz, "field 'imgQyrz'", ImageView.class);
    target.imgSfrz = Utils.findRequiredViewAsType(source, R.id.img_sfrz, "field 'imgSfrz'", ImageView.class);
    target.imgZzrz = Utils.findRequiredViewAsType(source, R.id.img_zzrz, "field 'imgZzrz'", ImageView.class);
    target.recyType = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recyType'", RecyclerView.class);
    target.stvPingpaizhi = Utils.findRequiredViewAsType(source, R.id.stv_pingpaizhi, "field 'stvPingpaizhi'", StrokeTextView.class);
    target.rlPingpai = Utils.findRequiredViewAsType(source, R.id.rl_pingpai, "field 'rlPingpai'", RelativeLayout.class);
    target.tvJianjieUpdate = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_update, "field 'tvJianjieUpdate'", TextView.class);
    target.etvJianjie = Utils.findRequiredViewAsType(source, R.id.etv_jianjie, "field 'etvJianjie'", ExpandableTextView.class);
    target.imgNoJianjie = Utils.findRequiredViewAsType(source, R.id.img_no_jianjie, "field 'imgNoJianjie'", ImageView.class);
    target.recyGoods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recyGoods'", RecyclerView.class);
    target.nscroll = Utils.findRequiredViewAsType(source, R.id.nscroll, "field 'nscroll'", NestedScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvNodataContent = Utils.findRequiredViewAsType(source, R.id.tv_nodata_content, "field 'tvNodataContent'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.imgShopOpenClose = Utils.findRequiredViewAsType(source, R.id.img_shop_open_close, "field 'imgShopOpenClose'", ImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MiniShopDetailFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling every view field means the fragment no longer holds its views, and its view fields
    // read as null from here on.
    target.imgTopBg = null;
    target.imgUserPhoto = null;
    target.tvUsername = null;
    target.imgQyrz = null;
    target.imgSfrz = null;
    target.imgZzrz = null;
    target.recyType = null;
    target.stvPingpaizhi = null;
    target.rlPingpai = null;
    target.tvJianjieUpdate = null;
    target.etvJianjie = null;
    target.imgNoJianjie = null;
    target.recyGoods = null;
    target.nscroll = null;
    target.refresh = null;
    target.tvNodataContent = null;
    target.rlNodata = null;
    target.llShop = null;
    target.imgShopOpenClose = null;
    target.imgVip = null;
  }
}

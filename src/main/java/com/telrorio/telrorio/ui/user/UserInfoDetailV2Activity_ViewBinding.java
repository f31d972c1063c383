/*
 * Connects 35 view fields of UserInfoDetailV2Activity to views found by resource id and clears
 * them again on unbind. Most ids match those of UserInfoDetailActivity_ViewBinding, but only its
 * first 35 fields are bound here, and pingpaizhi must be a StrokeTextView. The constructor fills
 * the fields; unbind nulls the same 35 and refuses to run twice.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.CheckBox;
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

public class UserInfoDetailV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private UserInfoDetailV2Activity target;

  public UserInfoDetailV2Activity_ViewBinding(UserInfoDetailV2Activity target) {
    // Uses the window decor view as the root, so the lookups cover the whole activity once its
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDetailV2Activity_ViewBinding(UserInfoDetailV2Activity target, View source) {
    // The target is stored before the lookups, so a lookup that throws still leaves the earlier
    // fields assigned.
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException that names the quoted
    // field, so the V2 layout must provide all 35 ids with matching types.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgQyrz = Utils.findRequiredViewAsType(source, R.id.img_qyrz, "field 'imgQyrz'", ImageView.class);
    target.imgSfrz = Utils.findRequiredViewAsType(source, R.id.img_sfrz, "field 'imgSfrz'", ImageView.class);
    target.imgZzrz = Utils.findRequiredViewAsType(source, R.id.img_zzrz, "field 'imgZzrz'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyType = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recyType'", RecyclerView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvRuwei = Utils.findRequiredViewAsType(source, R.id.tv_ruwei, "field 'tvRuwei'", TextView.class);
    target.tvZizhi = Utils.findRequiredViewAsType(source, R.id.tv_zizhi, "field 'tvZizhi'", TextView.class);
    // The cast needs an ExpandableTextView or a subclass under etv_jianjie.
    target.etvJianjie = Utils.findRequiredViewAsType(source, R.id.etv_jianjie, "field 'etvJianjie'", ExpandableTextView.class);
    target.recyXiangmu = Utils.findRequiredViewAsType(source, R.id.recy_xiangmu, "field 'recyXiangmu'", RecyclerView.class);
    target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgNoXiangmu = Utils.findRequiredViewAsType(source, R.id.img_no_xiangmu, "field 'imgNoXiangmu'", ImageView.class);
    target.imgNoPhoto = Utils.findRequiredViewAsType(source, R.id.img_no_photo, "field 'imgNoPhoto'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    // A CheckBox is required here; another button class under this id fails the cast.
    target.cbtnFlow = Utils.findRequiredViewAsType(source, R.id.cbtn_flow, "field 'cbtnFlow'", CheckBox.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.imgWenhao = Utils.findRequiredViewAsType(source, R.id.img_wenhao, "field 'imgWenhao'", ImageView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.llBottomBaoming = Utils.findRequiredViewAsType(source, R.id.ll_bottom_baoming, "field 'llBottomBaoming'", LinearLayout.class);
    target.imgNoJianjie = Utils.findRequiredViewAsType(source, R.id.img_no_jianjie, "field 'imgNoJianjie'", ImageView.class);
    // The NestedScrollView must sit under nscroll itself, not merely wrap it.
    target.nscroll = Utils.findRequiredViewAsType(source, R.id.nscroll, "field 'nscroll'", NestedScrollView.class);
    target.llFabu = Utils.findRequiredViewAsType(source, R.id.ll_fabu, "field 'llFabu'", LinearLayout.class);
    target.llRuwei = Utils.findRequiredViewAsType(source, R.id.ll_ruwei, "field 'llRuwei'", LinearLayout.class);
    target.llZizhi = Utils.findRequiredViewAsType(source, R.id.ll_zizhi, "field 'llZizhi'", LinearLayout.class);
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    // Here the cast demands StrokeTextView, so a plain TextView under stv_pingpaizhi throws,
    // though UserInfoDetailActivity_ViewBinding accepts one under the same id.
    target.stvPingpaizhi = Utils.findRequiredViewAsType(source, R.id.stv_pingpaizhi, "field 'stvPingpaizhi'", StrokeTextView.class);
    target.rlPingpai = Utils.findRequiredViewAsType(source, R.id.rl_pingpai, "field 'rlPingpai'", RelativeLayout.class);
    target.tvJianjieUpdate = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_update, "field 'tvJianjieUpdate'", TextView.class);
    target.tvXiangmuUpdate = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_update, "field 'tvXiangmuUpdate'", TextView.class);
    target.imgChanpingFuwu = Utils.findRequiredViewAsType(source, R.id.img_chanping_fuwu, "field 'imgChanpingFuwu'", ImageView.class);
    // Binding stops at imgVip: option, shop and goods views present in the other binding are not
    // looked up here, so the V2 layout need not contain them.
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserInfoDetailV2Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 35 fields are set back to null, so the activity no longer holds its views; touching them
    // after unbind throws NullPointerException, and a field added to the constructor must be added
    // here too.
    target.imgUserPhoto = null;
    target.tvUsername = null;
    target.imgQyrz = null;
    target.imgSfrz = null;
    target.imgZzrz = null;
    target.tvAddress = null;
    target.recyType = null;
    target.tvFabu = null;
    target.tvRuwei = null;
    target.tvZizhi = null;
    target.etvJianjie = null;
    target.recyXiangmu = null;
    target.recyPhoto = null;
    target.imgBack = null;
    target.imgNoXiangmu = null;
    target.imgNoPhoto = null;
    target.tvMore = null;
    target.imgMore = null;
    target.cbtnFlow = null;
    target.tvSubmit = null;
    target.imgWenhao = null;
    target.rlSubmit = null;
    target.llBottomBaoming = null;
    target.imgNoJianjie = null;
    target.nscroll = null;
    target.llFabu = null;
    target.llRuwei = null;
    target.llZizhi = null;
    target.imgTopBg = null;
    target.stvPingpaizhi = null;
    target.rlPingpai = null;
    target.tvJianjieUpdate = null;
    target.tvXiangmuUpdate = null;
    target.imgChanpingFuwu = null;
    target.imgVip = null;
  }
}

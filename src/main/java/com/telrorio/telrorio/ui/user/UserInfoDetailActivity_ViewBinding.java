/*
 * Connects 52 view fields of UserInfoDetailActivity to views found by resource id, and clears them
 * again on unbind. The two-argument constructor does all the lookups against a root view; the
 * one-argument form passes the activity's decor view as that root. Each lookup in the constructor
 * has a matching null assignment in unbind, so adding or removing a field means editing both lists
 * to keep them paired.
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

public class UserInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how unbind detects a repeated
   * call.
   */
  private UserInfoDetailActivity target;

  public UserInfoDetailActivity_ViewBinding(UserInfoDetailActivity target) {
    // getDecorView returns the window's top view, creating it if needed, so every id in the
    // activity's layout is reachable from it once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDetailActivity_ViewBinding(UserInfoDetailActivity target, View source) {
    // The target is stored before any lookup, so if a lookup throws partway through, the fields
    // assigned so far stay set on the activity.
    this.target = target;

    // Each call finds the view by id and casts it to the given class; a missing id or a wrong
    // class throws IllegalStateException naming the quoted field, so any layout change must keep
    // these ids and types.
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
    // The layout must hold an ExpandableTextView, or a subclass of it, under this id for the cast
    // to pass.
    target.etvJianjie = Utils.findRequiredViewAsType(source, R.id.etv_jianjie, "field 'etvJianjie'", ExpandableTextView.class);
    target.recyXiangmu = Utils.findRequiredViewAsType(source, R.id.recy_xiangmu, "field 'recyXiangmu'", RecyclerView.class);
    target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgNoXiangmu = Utils.findRequiredViewAsType(source, R.id.img_no_xiangmu, "field 'imgNoXiangmu'", ImageView.class);
    target.imgNoPhoto = Utils.findRequiredViewAsType(source, R.id.img_no_photo, "field 'imgNoPhoto'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    // The cast demands a CheckBox here, so replacing it in the layout with a plain button would
    // fail binding.
    target.cbtnFlow = Utils.findRequiredViewAsType(source, R.id.cbtn_flow, "field 'cbtnFlow'", CheckBox.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.imgWenhao = Utils.findRequiredViewAsType(source, R.id.img_wenhao, "field 'imgWenhao'", ImageView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.llBottomBaoming = Utils.findRequiredViewAsType(source, R.id.ll_bottom_baoming, "field 'llBottomBaoming'", LinearLayout.class);
    target.imgNoJianjie = Utils.findRequiredViewAsType(source, R.id.img_no_jianjie, "field 'imgNoJianjie'", ImageView.class);
    target.nscroll = Utils.findRequiredViewAsType(source, R.id.nscroll, "field 'nscroll'", NestedScrollView.class);
    target.llFabu = Utils.findRequiredViewAsType(source, R.id.ll_fabu, "field 'llFabu'", LinearLayout.class);
    target.llRuwei = Utils.findRequiredViewAsType(source, R.id.ll_ruwei, "field 'llRuwei'", LinearLayout.class);
    target.llZizhi = Utils.findRequiredViewAsType(source, R.id.ll_zizhi, "field 'llZizhi'", LinearLayout.class);
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    // Only TextView is required here, so any TextView subclass in the layout is accepted;
    // UserInfoDetailV2Activity_ViewBinding asks for the narrower StrokeTextView under the same id.
    target.stvPingpaizhi = Utils.findRequiredViewAsType(source, R.id.stv_pingpaizhi, "field 'stvPingpaizhi'", TextView.class);
    target.rlPingpai = Utils.findRequiredViewAsType(source, R.id.rl_pingpai, "field 'rlPingpai'", RelativeLayout.class);
    target.tvJianjieUpdate = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_update, "field 'tvJianjieUpdate'", TextView.class);
    target.tvXiangmuUpdate = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_update, "field 'tvXiangmuUpdate'", TextView.class);
    target.imgChanpingFuwu = Utils.findRequiredViewAsType(source, R.id.img_chanping_fuwu, "field 'imgChanpingFuwu'", ImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvOptionZiliao = Utils.findRequiredViewAsType(source, R.id.tv_option_ziliao, "field 'tvOptionZiliao'", TextView.class);
    // findRequiredView does no cast, so this field takes a plain View and any view class placed
    // under this id is accepted; it still throws if the id is absent.
    target.vOptionZiliao = Utils.findRequiredView(source, R.id.v_option_ziliao, "field 'vOptionZiliao'");
    target.linearOptionZiliao = Utils.findRequiredViewAsType(source, R.id.linear_option_ziliao, "field 'linearOptionZiliao'", LinearLayout.class);
    target.tvOptionDianpu = Utils.findRequiredViewAsType(source, R.id.tv_option_dianpu, "field 'tvOptionDianpu'", TextView.class);
    // Same uncast lookup as vOptionZiliao, for the matching option.
    target.vOptionDianpu = Utils.findRequiredView(source, R.id.v_option_dianpu, "field 'vOptionDianpu'");
    target.linearOptionDianpu = Utils.findRequiredViewAsType(source, R.id.linear_option_dianpu, "field 'linearOptionDianpu'", LinearLayout.class);
    target.llZiliao = Utils.findRequiredViewAsType(source, R.id.ll_ziliao, "field 'llZiliao'", LinearLayout.class);
    target.llDianpu = Utils.findRequiredViewAsType(source, R.id.ll_dianpu, "field 'llDianpu'", LinearLayout.class);
    target.llOptionMenu = Utils.findRequiredViewAsType(source, R.id.ll_option_menu, "field 'llOptionMenu'", LinearLayout.class);
    // Goods, error and empty-state views from here down are also required: the layout must contain
    // all of them even when they are hidden.
    target.recyGoods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recyGoods'", RecyclerView.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
    target.tvErrorContent = Utils.findRequiredViewAsType(source, R.id.tv_error_content, "field 'tvErrorContent'", TextView.class);
    target.tvBtm = Utils.findRequiredViewAsType(source, R.id.tv_btm, "field 'tvBtm'", TextView.class);
    target.llNodataGoods = Utils.findRequiredViewAsType(source, R.id.ll_nodata_goods, "field 'llNodataGoods'", LinearLayout.class);
    target.llGoodsMenu = Utils.findRequiredViewAsType(source, R.id.ll_goods_menu, "field 'llGoodsMenu'", LinearLayout.class);
    target.rlChanpingguanli = Utils.findRequiredViewAsType(source, R.id.rl_chanpingguanli, "field 'rlChanpingguanli'", RelativeLayout.class);
    // After this last assignment all 52 fields are non-null, and activity code may use them until
    // unbind.
    target.rlGuanbidianpu = Utils.findRequiredViewAsType(source, R.id.rl_guanbidianpu, "field 'rlGuanbidianpu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoDetailActivity target = this.target;
    // unbind may run once; the next call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing fields keeps a second call from reaching the field
    // list.
    this.target = null;

    // Setting every field back to null drops the activity's references to its views; code in the
    // activity that touches these fields after unbind gets NullPointerException.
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
    target.tvOptionZiliao = null;
    // The two plain View fields are cleared like the typed ones.
    target.vOptionZiliao = null;
    target.linearOptionZiliao = null;
    target.tvOptionDianpu = null;
    target.vOptionDianpu = null;
    target.linearOptionDianpu = null;
    target.llZiliao = null;
    target.llDianpu = null;
    target.llOptionMenu = null;
    target.recyGoods = null;
    target.imgError = null;
    target.tvErrorContent = null;
    target.tvBtm = null;
    target.llNodataGoods = null;
    target.llGoodsMenu = null;
    target.rlChanpingguanli = null;
    // This list must stay in step with the constructor; a field left out here keeps its view alive
    // after unbind.
    target.rlGuanbidianpu = null;
  }
}

/*
 * Binds the views of JifenNewActivity's layout to its fields and clears them again through the
 * Unbinder contract. The layout holds a title bar, a summary area with a progress bar, several
 * RecyclerViews, and two switchable sections. Each section has a tab text, a plain View beside it,
 * a tab container, and a separate content container. Construction looks up every id as required,
 * so a layout missing any one of them, or declaring it with an incompatible class, fails
 * immediately. unbind may run once: it releases the activity reference and then nulls each bound
 * field, and a second call throws.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class JifenNewActivity_ViewBinding implements Unbinder {
  private JifenNewActivity target;

  @UiThread
  public JifenNewActivity_ViewBinding(JifenNewActivity target) {
    // The decor view is used as the search root, so this constructor only works once the
    // activity's layout has been attached to its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenNewActivity_ViewBinding(JifenNewActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    // The field and id keep the spelling rlTitile, and the two must match exactly for the lookup
    // to succeed.
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.tvJifenNow = Utils.findRequiredViewAsType(source, R.id.tv_jifen_now, "field 'tvJifenNow'", TextView.class);
    target.tvJifenjilu = Utils.findRequiredViewAsType(source, R.id.tv_jifenjilu, "field 'tvJifenjilu'", TextView.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.tvJienUse = Utils.findRequiredViewAsType(source, R.id.tv_jien_use, "field 'tvJienUse'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.recyJifenDengji = Utils.findRequiredViewAsType(source, R.id.recy_jifen_dengji, "field 'recyJifenDengji'", RecyclerView.class);
    target.recyPay = Utils.findRequiredViewAsType(source, R.id.recy_pay, "field 'recyPay'", RecyclerView.class);
    target.tvPayJifen = Utils.findRequiredViewAsType(source, R.id.tv_pay_jifen, "field 'tvPayJifen'", TextView.class);
    target.tvJifenRenwu = Utils.findRequiredViewAsType(source, R.id.tv_jifen_renwu, "field 'tvJifenRenwu'", TextView.class);
    // findRequiredView returns a plain View without a type check, so vJifenRenwu can be any view
    // class in the layout. Its presence is still mandatory.
    target.vJifenRenwu = Utils.findRequiredView(source, R.id.v_jifen_renwu, "field 'vJifenRenwu'");
    target.llJifenRenwu = Utils.findRequiredViewAsType(source, R.id.ll_jifen_renwu, "field 'llJifenRenwu'", LinearLayout.class);
    target.tvJifenDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_jifen_duihuan, "field 'tvJifenDuihuan'", TextView.class);
    // The same untyped lookup as vJifenRenwu, applied to the second section's plain View.
    target.vJifenDuihuan = Utils.findRequiredView(source, R.id.v_jifen_duihuan, "field 'vJifenDuihuan'");
    target.llJifenDuihuan = Utils.findRequiredViewAsType(source, R.id.ll_jifen_duihuan, "field 'llJifenDuihuan'", LinearLayout.class);
    target.tvQiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    target.tvTuiguangfenxiang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguangfenxiang, "field 'tvTuiguangfenxiang'", TextView.class);
    target.tvDianliquan = Utils.findRequiredViewAsType(source, R.id.tv_dianliquan, "field 'tvDianliquan'", TextView.class);
    target.tvYaoqinghaoyou = Utils.findRequiredViewAsType(source, R.id.tv_yaoqinghaoyou, "field 'tvYaoqinghaoyou'", TextView.class);
    target.tvShenfenrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng'", TextView.class);
    target.tvQiyerenzheng = Utils.findRequiredViewAsType(source, R.id.tv_qiyerenzheng, "field 'tvQiyerenzheng'", TextView.class);
    target.tvZizhirenzheng = Utils.findRequiredViewAsType(source, R.id.tv_zizhirenzheng, "field 'tvZizhirenzheng'", TextView.class);
    target.tvTongjiajingcai = Utils.findRequiredViewAsType(source, R.id.tv_tongjiajingcai, "field 'tvTongjiajingcai'", TextView.class);
    // These two containers are the content areas paired with the llJifenRenwu and llJifenDuihuan
    // tab containers. Each container and its tab are separate fields, so a layout change must keep
    // both ids of each pair.
    target.llJifenRenwuInfo = Utils.findRequiredViewAsType(source, R.id.ll_jifen_renwu_info, "field 'llJifenRenwuInfo'", LinearLayout.class);
    // A third RecyclerView besides recyJifenDengji and recyPay. Each is bound by its own id, so
    // swapping ids in the layout would silently move content between lists of the same type.
    target.recyJifenduihuan = Utils.findRequiredViewAsType(source, R.id.recy_jifenduihuan, "field 'recyJifenduihuan'", RecyclerView.class);
    target.llJifenDuihuanInfo = Utils.findRequiredViewAsType(source, R.id.ll_jifen_duihuan_info, "field 'llJifenDuihuanInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding reference is read into a local and cleared first. The nulling below then works
    // on the local, and a repeated unbind call fails fast with IllegalStateException.
    JifenNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the activity keeps
    // no view references after unbinding. New bindings need a matching line in this list.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.tvJifenNow = null;
    target.tvJifenjilu = null;
    target.progressbar1 = null;
    target.tvJienUse = null;
    target.tvLevel = null;
    target.recyJifenDengji = null;
    target.recyPay = null;
    target.tvPayJifen = null;
    target.tvJifenRenwu = null;
    target.vJifenRenwu = null;
    target.llJifenRenwu = null;
    target.tvJifenDuihuan = null;
    target.vJifenDuihuan = null;
    target.llJifenDuihuan = null;
    target.tvQiandao = null;
    target.tvTuiguangfenxiang = null;
    target.tvDianliquan = null;
    target.tvYaoqinghaoyou = null;
    target.tvShenfenrenzheng = null;
    target.tvQiyerenzheng = null;
    target.tvZizhirenzheng = null;
    target.tvTongjiajingcai = null;
    target.llJifenRenwuInfo = null;
    target.recyJifenduihuan = null;
    target.llJifenDuihuanInfo = null;
  }
}

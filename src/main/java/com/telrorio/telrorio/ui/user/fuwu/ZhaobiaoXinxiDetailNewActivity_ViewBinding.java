/*
 * Wires the views of one activity's layout into that activity's fields, then later clears them
 * again. The one-argument constructor takes the decor view of the activity's window as the root
 * and hands off to the two-argument constructor. That constructor looks up each id under the root,
 * checks the view's type and stores it in the matching field of the target. Construction must come
 * after the activity's content view is set. unbind nulls every one of those fields and may be
 * called only once per instance.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.MyHtmlTextView;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this instance and call unbind when
 * its views should be released. All view lookups happen eagerly in the constructor; nothing is
 * fetched later.
 */
public class ZhaobiaoXinxiDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and read back by unbind. A null here marks the bindings as already
   * cleared, which is how a second unbind call is detected.
   */
  private ZhaobiaoXinxiDetailNewActivity target;

  /**
   * Binds against the whole window, so views are found only once the activity has set its content
   * view. Called earlier, the first required lookup fails.
   */
  public ZhaobiaoXinxiDetailNewActivity_ViewBinding(ZhaobiaoXinxiDetailNewActivity target) {
    // getDecorView returns the root of the window's view tree, so every id from the activity's
    // layout lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that holds these ids, not only the decor view. Every id looked
   * up below must be present under it.
   */
  public ZhaobiaoXinxiDetailNewActivity_ViewBinding(ZhaobiaoXinxiDetailNewActivity target,
      View source) {
    // Kept so that unbind can reach the same activity later and null out the fields assigned
    // below.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws IllegalStateException if the id is missing or the view has another type, and the
    // quoted field text goes into that message. No lookup depends on another, so their order
    // carries no meaning.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProTitle = Utils.findRequiredViewAsType(source, R.id.tv_pro_title, "field 'tvProTitle'", TextView.class);
    target.tvValueLeixing = Utils.findRequiredViewAsType(source, R.id.tv_value_leixing, "field 'tvValueLeixing'", TextView.class);
    target.tvJineName = Utils.findRequiredViewAsType(source, R.id.tv_jine_name, "field 'tvJineName'", TextView.class);
    target.tvValueYuansuanjine = Utils.findRequiredViewAsType(source, R.id.tv_value_yuansuanjine, "field 'tvValueYuansuanjine'", TextView.class);
    target.tvValueXiangmudizhi = Utils.findRequiredViewAsType(source, R.id.tv_value_xiangmudizhi, "field 'tvValueXiangmudizhi'", TextView.class);
    target.tvValueFabushijian = Utils.findRequiredViewAsType(source, R.id.tv_value_fabushijian, "field 'tvValueFabushijian'", TextView.class);
    target.tvValueBaomingjiezhishijian = Utils.findRequiredViewAsType(source, R.id.tv_value_baomingjiezhishijian, "field 'tvValueBaomingjiezhishijian'", TextView.class);
    target.tvValueToubiaojiezhishijian = Utils.findRequiredViewAsType(source, R.id.tv_value_toubiaojiezhishijian, "field 'tvValueToubiaojiezhishijian'", TextView.class);
    target.tvValueYezhumingcheng = Utils.findRequiredViewAsType(source, R.id.tv_value_yezhumingcheng, "field 'tvValueYezhumingcheng'", TextView.class);
    target.tvValueYezhulianxiren = Utils.findRequiredViewAsType(source, R.id.tv_value_yezhulianxiren, "field 'tvValueYezhulianxiren'", TextView.class);
    target.tvValueYezhudianhua = Utils.findRequiredViewAsType(source, R.id.tv_value_yezhudianhua, "field 'tvValueYezhudianhua'", TextView.class);
    target.tvValueDailijigou = Utils.findRequiredViewAsType(source, R.id.tv_value_dailijigou, "field 'tvValueDailijigou'", TextView.class);
    target.tvValueDaililianxiren = Utils.findRequiredViewAsType(source, R.id.tv_value_daililianxiren, "field 'tvValueDaililianxiren'", TextView.class);
    target.tvValueDailidianhua = Utils.findRequiredViewAsType(source, R.id.tv_value_dailidianhua, "field 'tvValueDailidianhua'", TextView.class);
    target.tvLookXiangmujinzhan = Utils.findRequiredViewAsType(source, R.id.tv_look_xiangmujinzhan, "field 'tvLookXiangmujinzhan'", TextView.class);
    target.imgLookXiangmujinzhan = Utils.findRequiredViewAsType(source, R.id.img_look_xiangmujinzhan, "field 'imgLookXiangmujinzhan'", ImageView.class);
    target.rlXiangmujinzhanZhankai = Utils.findRequiredViewAsType(source, R.id.rl_xiangmujinzhan_zhankai, "field 'rlXiangmujinzhanZhankai'", RelativeLayout.class);
    target.recyFujian = Utils.findRequiredViewAsType(source, R.id.recy_fujian, "field 'recyFujian'", RecyclerView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    // Bound as MyHtmlTextView, a view class from this app's weight package. The layout must
    // declare that class, or a subclass of it, for this id, or the type check fails.
    target.tvValueGonggaoyuanwen = Utils.findRequiredViewAsType(source, R.id.tv_value_gonggaoyuanwen, "field 'tvValueGonggaoyuanwen'", MyHtmlTextView.class);
    target.llFujian = Utils.findRequiredViewAsType(source, R.id.ll_fujian, "field 'llFujian'", LinearLayout.class);
    target.llLeixing = Utils.findRequiredViewAsType(source, R.id.ll_leixing, "field 'llLeixing'", LinearLayout.class);
    target.llJine = Utils.findRequiredViewAsType(source, R.id.ll_jine, "field 'llJine'", LinearLayout.class);
    target.llXiangmudizhi = Utils.findRequiredViewAsType(source, R.id.ll_xiangmudizhi, "field 'llXiangmudizhi'", LinearLayout.class);
    // The id and field name here, like llyezhulianxiren below, have no underscore after the ll.
    // Both must match the layout and the activity's field exactly as written.
    target.llfabushoujian = Utils.findRequiredViewAsType(source, R.id.llfabushoujian, "field 'llfabushoujian'", LinearLayout.class);
    target.llBaomingjiezhishijian = Utils.findRequiredViewAsType(source, R.id.ll_baomingjiezhishijian, "field 'llBaomingjiezhishijian'", LinearLayout.class);
    target.llToubiaojiezhishijian = Utils.findRequiredViewAsType(source, R.id.ll_toubiaojiezhishijian, "field 'llToubiaojiezhishijian'", LinearLayout.class);
    target.llYezhumingcheng = Utils.findRequiredViewAsType(source, R.id.ll_yezhumingcheng, "field 'llYezhumingcheng'", LinearLayout.class);
    target.llyezhulianxiren = Utils.findRequiredViewAsType(source, R.id.llyezhulianxiren, "field 'llyezhulianxiren'", LinearLayout.class);
    target.llYezhudianhua = Utils.findRequiredViewAsType(source, R.id.ll_yezhudianhua, "field 'llYezhudianhua'", LinearLayout.class);
    target.llDailijigou = Utils.findRequiredViewAsType(source, R.id.ll_dailijigou, "field 'llDailijigou'", LinearLayout.class);
    target.llDaililianxiren = Utils.findRequiredViewAsType(source, R.id.ll_daililianxiren, "field 'llDaililianxiren'", LinearLayout.class);
    target.llDailidianhua = Utils.findRequiredViewAsType(source, R.id.ll_dailidianhua, "field 'llDailidianhua'", LinearLayout.class);
    target.tvZhongbiaodanwei = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiaodanwei, "field 'tvZhongbiaodanwei'", TextView.class);
    target.tvValueZhongbiaodanwei = Utils.findRequiredViewAsType(source, R.id.tv_value_zhongbiaodanwei, "field 'tvValueZhongbiaodanwei'", TextView.class);
    target.llZhongbiaodanwei = Utils.findRequiredViewAsType(source, R.id.ll_zhongbiaodanwei, "field 'llZhongbiaodanwei'", LinearLayout.class);
    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
    target.tvDuihuanAll = Utils.findRequiredViewAsType(source, R.id.tv_duihuan_all, "field 'tvDuihuanAll'", TextView.class);
    target.llDuihuanxinxi = Utils.findRequiredViewAsType(source, R.id.ll_duihuanxinxi, "field 'llDuihuanxinxi'", LinearLayout.class);
    target.imgVipIcon = Utils.findRequiredViewAsType(source, R.id.img_vip_icon, "field 'imgVipIcon'", ImageView.class);
    target.llYijiesuo = Utils.findRequiredViewAsType(source, R.id.ll_yijiesuo, "field 'llYijiesuo'", LinearLayout.class);
    // Bound as CheckBox, so the activity can read or change its checked state directly through
    // this field.
    target.cbtnFlow = Utils.findRequiredViewAsType(source, R.id.cbtn_flow, "field 'cbtnFlow'", CheckBox.class);
    target.tvGonggaoyuanwenLook = Utils.findRequiredViewAsType(source, R.id.tv_gonggaoyuanwen_look, "field 'tvGonggaoyuanwenLook'", TextView.class);
    target.llGonggaoyuanwenUnlook = Utils.findRequiredViewAsType(source, R.id.ll_gonggaoyuanwen_unlook, "field 'llGonggaoyuanwenUnlook'", LinearLayout.class);
    // Although the field name begins with ll, the view is checked and cast as RelativeLayout. The
    // activity's field must therefore be declared with a type that a RelativeLayout can be
    // assigned to.
    target.llGonggaoyuanwenDetail = Utils.findRequiredViewAsType(source, R.id.ll_gonggaoyuanwen_detail, "field 'llGonggaoyuanwenDetail'", RelativeLayout.class);
  }

  /**
   * Drops the activity's view references once they are no longer needed, so these fields no longer
   * keep the views reachable.
   */
  @Override
  public void unbind() {
    ZhaobiaoXinxiDetailNewActivity target = this.target;
    // Guards against a second call: after the first unbind the field is null, so calling again
    // throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields so this binding stops referencing the activity. The
    // local copy is still used for the rest of the method.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to one
    // list must also be added to the other, or its view stays referenced after unbind. Once this
    // runs, code in the activity that reads these fields gets null.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvProTitle = null;
    target.tvValueLeixing = null;
    target.tvJineName = null;
    target.tvValueYuansuanjine = null;
    target.tvValueXiangmudizhi = null;
    target.tvValueFabushijian = null;
    target.tvValueBaomingjiezhishijian = null;
    target.tvValueToubiaojiezhishijian = null;
    target.tvValueYezhumingcheng = null;
    target.tvValueYezhulianxiren = null;
    target.tvValueYezhudianhua = null;
    target.tvValueDailijigou = null;
    target.tvValueDaililianxiren = null;
    target.tvValueDailidianhua = null;
    target.tvLookXiangmujinzhan = null;
    target.imgLookXiangmujinzhan = null;
    target.rlXiangmujinzhanZhankai = null;
    target.recyFujian = null;
    target.tvFrom = null;
    target.tvValueGonggaoyuanwen = null;
    target.llFujian = null;
    target.llLeixing = null;
    target.llJine = null;
    target.llXiangmudizhi = null;
    target.llfabushoujian = null;
    target.llBaomingjiezhishijian = null;
    target.llToubiaojiezhishijian = null;
    target.llYezhumingcheng = null;
    target.llyezhulianxiren = null;
    target.llYezhudianhua = null;
    target.llDailijigou = null;
    target.llDaililianxiren = null;
    target.llDailidianhua = null;
    target.tvZhongbiaodanwei = null;
    target.tvValueZhongbiaodanwei = null;
    target.llZhongbiaodanwei = null;
    target.tvDuihuan = null;
    target.tvDuihuanAll = null;
    target.llDuihuanxinxi = null;
    target.imgVipIcon = null;
    target.llYijiesuo = null;
    target.cbtnFlow = null;
    target.tvGonggaoyuanwenLook = null;
    target.llGonggaoyuanwenUnlook = null;
    target.llGonggaoyuanwenDetail = null;
  }
}

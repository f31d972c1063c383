/*
 * Connects a QiandaoActivity to the views of its layout and later releases them. The constructor
 * looks up each view by resource id under a root view and stores it in the matching activity
 * field, so the activity can rely on those fields only after construction. unbind() sets the same
 * fields back to null and can run once. No click or other listeners are attached here, so the
 * activity has to wire any behaviour itself.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

/**
 * As an Unbinder, whoever holds this object calls unbind() at teardown to undo every field
 * assignment the constructor made.
 */
public class QiandaoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; non-null from construction until unbind() and null
   * afterwards, which is how a second unbind() is detected.
   */
  private QiandaoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must already be set, or the required lookups below fail.
   */
  public QiandaoActivity_ViewBinding(QiandaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent under source, or the view found is not of the
   * given class, findRequiredViewAsType throws and the quoted text such as field 'imgBack' names
   * the field in the message. Binding therefore stops at the first failure, leaving later fields
   * unset.
   */
  public QiandaoActivity_ViewBinding(QiandaoActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The seven day slots follow one pattern of four views each, tvDayNTitle, tvDayNValue,
    // llDayNSel and rlDayN for N from 1 to 7, so adding or removing a slot means changing the
    // layout ids, the activity fields, this block and the matching lines in unbind() together.
    target.tvDay1Title = Utils.findRequiredViewAsType(source, R.id.tv_day1_title, "field 'tvDay1Title'", TextView.class);
    target.tvDay1Value = Utils.findRequiredViewAsType(source, R.id.tv_day1_value, "field 'tvDay1Value'", TextView.class);
    target.llDay1Sel = Utils.findRequiredViewAsType(source, R.id.ll_day1_sel, "field 'llDay1Sel'", LinearLayout.class);
    target.rlDay1 = Utils.findRequiredViewAsType(source, R.id.rl_day1, "field 'rlDay1'", RelativeLayout.class);
    target.tvDay2Title = Utils.findRequiredViewAsType(source, R.id.tv_day2_title, "field 'tvDay2Title'", TextView.class);
    target.tvDay2Value = Utils.findRequiredViewAsType(source, R.id.tv_day2_value, "field 'tvDay2Value'", TextView.class);
    target.llDay2Sel = Utils.findRequiredViewAsType(source, R.id.ll_day2_sel, "field 'llDay2Sel'", LinearLayout.class);
    target.rlDay2 = Utils.findRequiredViewAsType(source, R.id.rl_day2, "field 'rlDay2'", RelativeLayout.class);
    target.tvDay3Title = Utils.findRequiredViewAsType(source, R.id.tv_day3_title, "field 'tvDay3Title'", TextView.class);
    target.tvDay3Value = Utils.findRequiredViewAsType(source, R.id.tv_day3_value, "field 'tvDay3Value'", TextView.class);
    target.llDay3Sel = Utils.findRequiredViewAsType(source, R.id.ll_day3_sel, "field 'llDay3Sel'", LinearLayout.class);
    target.rlDay3 = Utils.findRequiredViewAsType(source, R.id.rl_day3, "field 'rlDay3'", RelativeLayout.class);
    target.tvDay4Title = Utils.findRequiredViewAsType(source, R.id.tv_day4_title, "field 'tvDay4Title'", TextView.class);
    target.tvDay4Value = Utils.findRequiredViewAsType(source, R.id.tv_day4_value, "field 'tvDay4Value'", TextView.class);
    target.llDay4Sel = Utils.findRequiredViewAsType(source, R.id.ll_day4_sel, "field 'llDay4Sel'", LinearLayout.class);
    target.rlDay4 = Utils.findRequiredViewAsType(source, R.id.rl_day4, "field 'rlDay4'", RelativeLayout.class);
    target.tvDay5Title = Utils.findRequiredViewAsType(source, R.id.tv_day5_title, "field 'tvDay5Title'", TextView.class);
    target.tvDay5Value = Utils.findRequiredViewAsType(source, R.id.tv_day5_value, "field 'tvDay5Value'", TextView.class);
    target.llDay5Sel = Utils.findRequiredViewAsType(source, R.id.ll_day5_sel, "field 'llDay5Sel'", LinearLayout.class);
    target.rlDay5 = Utils.findRequiredViewAsType(source, R.id.rl_day5, "field 'rlDay5'", RelativeLayout.class);
    target.tvDay6Title = Utils.findRequiredViewAsType(source, R.id.tv_day6_title, "field 'tvDay6Title'", TextView.class);
    target.tvDay6Value = Utils.findRequiredViewAsType(source, R.id.tv_day6_value, "field 'tvDay6Value'", TextView.class);
    target.llDay6Sel = Utils.findRequiredViewAsType(source, R.id.ll_day6_sel, "field 'llDay6Sel'", LinearLayout.class);
    target.rlDay6 = Utils.findRequiredViewAsType(source, R.id.rl_day6, "field 'rlDay6'", RelativeLayout.class);
    target.tvDay7Title = Utils.findRequiredViewAsType(source, R.id.tv_day7_title, "field 'tvDay7Title'", TextView.class);
    target.tvDay7Value = Utils.findRequiredViewAsType(source, R.id.tv_day7_value, "field 'tvDay7Value'", TextView.class);
    target.llDay7Sel = Utils.findRequiredViewAsType(source, R.id.ll_day7_sel, "field 'llDay7Sel'", LinearLayout.class);
    target.rlDay7 = Utils.findRequiredViewAsType(source, R.id.rl_day7, "field 'rlDay7'", RelativeLayout.class);
    // The remaining text and image views are bound without listeners; ids such as rl_titile are
    // used exactly as spelled and must match the layout.
    target.tvQiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.tvYaoqinghaoyou = Utils.findRequiredViewAsType(source, R.id.tv_yaoqinghaoyou, "field 'tvYaoqinghaoyou'", TextView.class);
    target.tvShenfenrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng'", TextView.class);
    target.tvQiyerenzheng = Utils.findRequiredViewAsType(source, R.id.tv_qiyerenzheng, "field 'tvQiyerenzheng'", TextView.class);
    target.tvZizhirenzheng = Utils.findRequiredViewAsType(source, R.id.tv_zizhirenzheng, "field 'tvZizhirenzheng'", TextView.class);
    target.tvTongjiajingcai = Utils.findRequiredViewAsType(source, R.id.tv_tongjiajingcai, "field 'tvTongjiajingcai'", TextView.class);
    target.tvTuiguangfenxiang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguangfenxiang, "field 'tvTuiguangfenxiang'", TextView.class);
    target.tvDianliquan = Utils.findRequiredViewAsType(source, R.id.tv_dianliquan, "field 'tvDianliquan'", TextView.class);
    target.tvJifenContent = Utils.findRequiredViewAsType(source, R.id.tv_jifen_content, "field 'tvJifenContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QiandaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so code that reads any of
    // these fields after unbind() gets null.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvDay1Title = null;
    target.tvDay1Value = null;
    target.llDay1Sel = null;
    target.rlDay1 = null;
    target.tvDay2Title = null;
    target.tvDay2Value = null;
    target.llDay2Sel = null;
    target.rlDay2 = null;
    target.tvDay3Title = null;
    target.tvDay3Value = null;
    target.llDay3Sel = null;
    target.rlDay3 = null;
    target.tvDay4Title = null;
    target.tvDay4Value = null;
    target.llDay4Sel = null;
    target.rlDay4 = null;
    target.tvDay5Title = null;
    target.tvDay5Value = null;
    target.llDay5Sel = null;
    target.rlDay5 = null;
    target.tvDay6Title = null;
    target.tvDay6Value = null;
    target.llDay6Sel = null;
    target.rlDay6 = null;
    target.tvDay7Title = null;
    target.tvDay7Value = null;
    target.llDay7Sel = null;
    target.rlDay7 = null;
    target.tvQiandao = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.tvYaoqinghaoyou = null;
    target.tvShenfenrenzheng = null;
    target.tvQiyerenzheng = null;
    target.tvZizhirenzheng = null;
    target.tvTongjiajingcai = null;
    target.tvTuiguangfenxiang = null;
    target.tvDianliquan = null;
    target.tvJifenContent = null;
  }
}

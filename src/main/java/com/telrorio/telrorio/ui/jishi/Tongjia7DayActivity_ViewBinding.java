/*
 * Connects each @BindView field of Tongjia7DayActivity to its view by looking up its id in a
 * source view, and unbind clears those fields again. The one-argument constructor uses the
 * activity's decor view as the source. Views are looked up once, in field order, when the binding
 * is constructed. After unbind, the target reference is dropped and a second unbind throws.
 */
package com.telrorio.telrorio.ui.jishi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.github.mikephil.charting.charts.LineChart;

public class Tongjia7DayActivity_ViewBinding implements Unbinder {
  private Tongjia7DayActivity target;

  /**
   * An activity binds against its window's decor view, which contains the whole content layout.
   */
  public Tongjia7DayActivity_ViewBinding(Tongjia7DayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Tongjia7DayActivity_ViewBinding(Tongjia7DayActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class throws at bind time
    // rather than later on use. The quoted field name is used in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPriceStart = Utils.findRequiredViewAsType(source, R.id.tv_price_start, "field 'tvPriceStart'", TextView.class);
    target.tvPriceEnd = Utils.findRequiredViewAsType(source, R.id.tv_price_end, "field 'tvPriceEnd'", TextView.class);
    target.tvTongUnitOrPrice = Utils.findRequiredViewAsType(source, R.id.tv_tong_unit_or_price, "field 'tvTongUnitOrPrice'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    target.llTongjia = Utils.findRequiredViewAsType(source, R.id.ll_tongjia, "field 'llTongjia'", LinearLayout.class);
    target.tvPingjunjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjunjia, "field 'tvPingjunjia'", TextView.class);
    target.tvZhangdie = Utils.findRequiredViewAsType(source, R.id.tv_zhangdie, "field 'tvZhangdie'", TextView.class);
    target.tvZhangdiefu = Utils.findRequiredViewAsType(source, R.id.tv_zhangdiefu, "field 'tvZhangdiefu'", TextView.class);
    target.llCaizhangDo = Utils.findRequiredViewAsType(source, R.id.ll_caizhang_do, "field 'llCaizhangDo'", LinearLayout.class);
    target.llCaidieDo = Utils.findRequiredViewAsType(source, R.id.ll_caidie_do, "field 'llCaidieDo'", LinearLayout.class);
    target.llZhangdieDef = Utils.findRequiredViewAsType(source, R.id.ll_zhangdie_def, "field 'llZhangdieDef'", LinearLayout.class);
    target.tvShenglvZhang = Utils.findRequiredViewAsType(source, R.id.tv_shenglv_zhang, "field 'tvShenglvZhang'", TextView.class);
    target.llCaizhangShow = Utils.findRequiredViewAsType(source, R.id.ll_caizhang_show, "field 'llCaizhangShow'", LinearLayout.class);
    target.tvShenglvDie = Utils.findRequiredViewAsType(source, R.id.tv_shenglv_die, "field 'tvShenglvDie'", TextView.class);
    target.llCaidieShow = Utils.findRequiredViewAsType(source, R.id.ll_caidie_show, "field 'llCaidieShow'", LinearLayout.class);
    target.llJincai = Utils.findRequiredViewAsType(source, R.id.ll_jincai, "field 'llJincai'", LinearLayout.class);
    target.llJiagezoushi = Utils.findRequiredViewAsType(source, R.id.ll_jiagezoushi, "field 'llJiagezoushi'", LinearLayout.class);
    target.llJincailishi = Utils.findRequiredViewAsType(source, R.id.ll_jincailishi, "field 'llJincailishi'", LinearLayout.class);
    target.chartTongPrice = Utils.findRequiredViewAsType(source, R.id.chart_tong_price, "field 'chartTongPrice'", LineChart.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    target.tvJiagezoushi = Utils.findRequiredViewAsType(source, R.id.tv_jiagezoushi, "field 'tvJiagezoushi'", TextView.class);
    // The underline views are declared as plain View, so they are fetched without a type cast.
    target.vJiagezoushi = Utils.findRequiredView(source, R.id.v_jiagezoushi, "field 'vJiagezoushi'");
    target.tvJingcailishi = Utils.findRequiredViewAsType(source, R.id.tv_jingcailishi, "field 'tvJingcailishi'", TextView.class);
    target.vJingcailishi = Utils.findRequiredView(source, R.id.v_jingcailishi, "field 'vJingcailishi'");
    target.llJingcaiHistory = Utils.findRequiredViewAsType(source, R.id.ll_jingcai_history, "field 'llJingcaiHistory'", LinearLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    Tongjia7DayActivity target = this.target;
    // The cleared target is the guard, which makes unbinding usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views so they can be collected
    // with the window.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvPriceStart = null;
    target.tvPriceEnd = null;
    target.tvTongUnitOrPrice = null;
    target.tvUpdateDate = null;
    target.llTongjia = null;
    target.tvPingjunjia = null;
    target.tvZhangdie = null;
    target.tvZhangdiefu = null;
    target.llCaizhangDo = null;
    target.llCaidieDo = null;
    target.llZhangdieDef = null;
    target.tvShenglvZhang = null;
    target.llCaizhangShow = null;
    target.tvShenglvDie = null;
    target.llCaidieShow = null;
    target.llJincai = null;
    target.llJiagezoushi = null;
    target.llJincailishi = null;
    target.chartTongPrice = null;
    target.recyHistory = null;
    target.tvJiagezoushi = null;
    target.vJiagezoushi = null;
    target.tvJingcailishi = null;
    target.vJingcailishi = null;
    target.llJingcaiHistory = null;
    target.tvUpdateTime = null;
  }
}

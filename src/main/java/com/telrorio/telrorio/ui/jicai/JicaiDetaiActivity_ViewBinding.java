/*
 * Binds the views of a JicaiDetaiActivity. The constructor finds each view by id in the given
 * source, casts it to its field's type and stores it; unbind sets every one of those fields back
 * to null. No click listeners are installed here, so the binding only supplies references. Each
 * lookup is required and throws when its view is absent. After unbind the binder holds no target,
 * and a second unbind throws.
 */
package com.telrorio.telrorio.ui.jicai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.MyHtmlTextView;
import com.telrorio.telrorio.weight.StrokeTextView;

public class JicaiDetaiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private JicaiDetaiActivity target;

  public JicaiDetaiActivity_ViewBinding(JicaiDetaiActivity target) {
    // Searches from the window's decor view, which contains the content layout, so it must run
    // once the layout is set; ids anywhere in the window are then found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the same binding run against any view tree that holds these ids, not
   * only the activity window.
   */
  public JicaiDetaiActivity_ViewBinding(JicaiDetaiActivity target, View source) {
    this.target = target;

    // Each call passes a field description that appears in the exception message when the id is
    // missing or the view has another class. A failure part way leaves the earlier fields already
    // set on target.
    target.imgTopPhoto = Utils.findRequiredViewAsType(source, R.id.img_top_photo, "field 'imgTopPhoto'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGongyingshangCount = Utils.findRequiredViewAsType(source, R.id.tv_gongyingshang_count, "field 'tvGongyingshangCount'", TextView.class);
    target.tvYibaomingCount = Utils.findRequiredViewAsType(source, R.id.tv_yibaoming_count, "field 'tvYibaomingCount'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvTimeOrDate = Utils.findRequiredViewAsType(source, R.id.tv_time_or_date, "field 'tvTimeOrDate'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.imgWait = Utils.findRequiredViewAsType(source, R.id.img_wait, "field 'imgWait'", ImageView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    // The detail text must be a MyHtmlTextView in the layout; a plain TextView with this id would
    // fail the cast.
    target.tvJicaiDetail = Utils.findRequiredViewAsType(source, R.id.tv_jicai_detail, "field 'tvJicaiDetail'", MyHtmlTextView.class);
    target.tvLookXiangmujinzhan = Utils.findRequiredViewAsType(source, R.id.tv_look_xiangmujinzhan, "field 'tvLookXiangmujinzhan'", TextView.class);
    target.imgLookXiangmujinzhan = Utils.findRequiredViewAsType(source, R.id.img_look_xiangmujinzhan, "field 'imgLookXiangmujinzhan'", ImageView.class);
    target.rlXiangmujinzhanZhankai = Utils.findRequiredViewAsType(source, R.id.rl_xiangmujinzhan_zhankai, "field 'rlXiangmujinzhanZhankai'", RelativeLayout.class);
    // Bound as a RelativeLayout despite the ll prefix, so the layout element must be a
    // RelativeLayout; the same holds for llHezuoshang below.
    target.llGonggaoyuanwenDetail = Utils.findRequiredViewAsType(source, R.id.ll_gonggaoyuanwen_detail, "field 'llGonggaoyuanwenDetail'", RelativeLayout.class);
    target.recyGongyingshang = Utils.findRequiredViewAsType(source, R.id.recy_gongyingshang, "field 'recyGongyingshang'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.llBottomBaoming = Utils.findRequiredViewAsType(source, R.id.ll_bottom_baoming, "field 'llBottomBaoming'", LinearLayout.class);
    target.llGongyingshang = Utils.findRequiredViewAsType(source, R.id.ll_gongyingshang, "field 'llGongyingshang'", LinearLayout.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.recyType = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recyType'", RecyclerView.class);
    target.stvPingpaizhi = Utils.findRequiredViewAsType(source, R.id.stv_pingpaizhi, "field 'stvPingpaizhi'", StrokeTextView.class);
    target.rlPingpai = Utils.findRequiredViewAsType(source, R.id.rl_pingpai, "field 'rlPingpai'", RelativeLayout.class);
    target.imgQyrz = Utils.findRequiredViewAsType(source, R.id.img_qyrz, "field 'imgQyrz'", ImageView.class);
    target.imgSfrz = Utils.findRequiredViewAsType(source, R.id.img_sfrz, "field 'imgSfrz'", ImageView.class);
    target.imgZzrz = Utils.findRequiredViewAsType(source, R.id.img_zzrz, "field 'imgZzrz'", ImageView.class);
    target.tvBaojiaInfo = Utils.findRequiredViewAsType(source, R.id.tv_baojia_info, "field 'tvBaojiaInfo'", TextView.class);
    // The id here is rl_hezuoshang while the field is llHezuoshang; the id, not the field name,
    // decides which view is found.
    target.llHezuoshang = Utils.findRequiredViewAsType(source, R.id.rl_hezuoshang, "field 'llHezuoshang'", RelativeLayout.class);
    target.tvCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_count_info, "field 'tvCountInfo'", TextView.class);
    target.imgClock = Utils.findRequiredViewAsType(source, R.id.img_clock, "field 'imgClock'", ImageView.class);
    target.llDateTime = Utils.findRequiredViewAsType(source, R.id.ll_date_time, "field 'llDateTime'", LinearLayout.class);
    target.tvSubmitDownload = Utils.findRequiredViewAsType(source, R.id.tv_submit_download, "field 'tvSubmitDownload'", TextView.class);
    target.tvSubmitCall = Utils.findRequiredViewAsType(source, R.id.tv_submit_call, "field 'tvSubmitCall'", TextView.class);
    target.llBottomWancheng = Utils.findRequiredViewAsType(source, R.id.ll_bottom_wancheng, "field 'llBottomWancheng'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears this.target before nulling the fields, so a second
    // call sees null and throws instead of touching the activity again.
    JicaiDetaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; the views themselves are not changed, and since no
    // listeners were set there is nothing to detach.
    target.imgTopPhoto = null;
    target.imgBack = null;
    target.imgShare = null;
    target.tvTitle = null;
    target.tvGongyingshangCount = null;
    target.tvYibaomingCount = null;
    target.tvCardNo = null;
    target.tvTimeOrDate = null;
    target.tvTimeInfo = null;
    target.imgWait = null;
    target.tvWait = null;
    target.llWait = null;
    target.tvJicaiDetail = null;
    target.tvLookXiangmujinzhan = null;
    target.imgLookXiangmujinzhan = null;
    target.rlXiangmujinzhanZhankai = null;
    target.llGonggaoyuanwenDetail = null;
    target.recyGongyingshang = null;
    target.tvSubmit = null;
    target.rlSubmit = null;
    target.llBottomBaoming = null;
    target.llGongyingshang = null;
    target.imgUserPhoto = null;
    target.tvUsername = null;
    target.recyType = null;
    target.stvPingpaizhi = null;
    target.rlPingpai = null;
    target.imgQyrz = null;
    target.imgSfrz = null;
    target.imgZzrz = null;
    target.tvBaojiaInfo = null;
    target.llHezuoshang = null;
    target.tvCountInfo = null;
    target.imgClock = null;
    target.llDateTime = null;
    target.tvSubmitDownload = null;
    target.tvSubmitCall = null;
    target.llBottomWancheng = null;
  }
}

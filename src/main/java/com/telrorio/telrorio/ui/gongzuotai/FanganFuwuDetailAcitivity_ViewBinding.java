/*
 * Finds each view of a FanganFuwuDetailAcitivity screen by resource id under one root view, stores
 * it in the matching activity field, and later clears those fields again. The constructors run the
 * lookups, and unbind() releases them, so the fields are usable only between the two. The target
 * reference doubles as the state flag: non-null means bound, null means cleared. Any later call to
 * unbind() throws instead of clearing twice.
 */
package com.telrorio.telrorio.ui.gongzuotai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FanganFuwuDetailAcitivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while its fields are bound. unbind() sets it to null, and that null is
   * how a repeated unbind() is detected.
   */
  private FanganFuwuDetailAcitivity target;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or every required lookup below fails.
   */
  public FanganFuwuDetailAcitivity_ViewBinding(FanganFuwuDetailAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all of the ids below. Fields are filled in the
   * order written, and the first failing lookup stops the constructor.
   */
  public FanganFuwuDetailAcitivity_ViewBinding(FanganFuwuDetailAcitivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class. The quoted description names the field in that message, so a layout edit
    // must keep every id and view type in step with these calls.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvStateInfo = Utils.findRequiredViewAsType(source, R.id.tv_state_info, "field 'tvStateInfo'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvXuqiuGongneng = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_gongneng, "field 'tvXuqiuGongneng'", TextView.class);
    target.tvLookFileFangan = Utils.findRequiredViewAsType(source, R.id.tv_look_file_fangan, "field 'tvLookFileFangan'", TextView.class);
    target.imgLookFileFangan = Utils.findRequiredViewAsType(source, R.id.img_look_file_fangan, "field 'imgLookFileFangan'", ImageView.class);
    // Only the RecyclerView reference is stored here; no adapter or layout manager is attached by
    // this class.
    target.recyFujianFangan = Utils.findRequiredViewAsType(source, R.id.recy_fujian_fangan, "field 'recyFujianFangan'", RecyclerView.class);
    target.llFujianFangan = Utils.findRequiredViewAsType(source, R.id.ll_fujian_fangan, "field 'llFujianFangan'", LinearLayout.class);
    target.tvJiaofuRemark = Utils.findRequiredViewAsType(source, R.id.tv_jiaofu_remark, "field 'tvJiaofuRemark'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llZhifuXiangqing = Utils.findRequiredViewAsType(source, R.id.ll_zhifu_xiangqing, "field 'llZhifuXiangqing'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyFuwuleixing = Utils.findRequiredViewAsType(source, R.id.recy_fuwuleixing, "field 'recyFuwuleixing'", RecyclerView.class);
    target.tvLookFile = Utils.findRequiredViewAsType(source, R.id.tv_look_file, "field 'tvLookFile'", TextView.class);
    target.imgLookFile = Utils.findRequiredViewAsType(source, R.id.img_look_file, "field 'imgLookFile'", ImageView.class);
    target.recyFujian = Utils.findRequiredViewAsType(source, R.id.recy_fujian, "field 'recyFujian'", RecyclerView.class);
    target.llFujian = Utils.findRequiredViewAsType(source, R.id.ll_fujian, "field 'llFujian'", LinearLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.llPutFile = Utils.findRequiredViewAsType(source, R.id.ll_put_file, "field 'llPutFile'", LinearLayout.class);
    target.llXuqiuXiangqing = Utils.findRequiredViewAsType(source, R.id.ll_xuqiu_xiangqing, "field 'llXuqiuXiangqing'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvXuqiuTitle = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_title, "field 'tvXuqiuTitle'", TextView.class);
    target.llJiaofuinfo = Utils.findRequiredViewAsType(source, R.id.ll_jiaofuinfo, "field 'llJiaofuinfo'", LinearLayout.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    // The layout element for card_kefu must be a CardView (or subclass), or the type check fails.
    target.cardKefu = Utils.findRequiredViewAsType(source, R.id.card_kefu, "field 'cardKefu'", CardView.class);
    target.tvZhifuOpen = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_open, "field 'tvZhifuOpen'", TextView.class);
    target.llZhifuContent = Utils.findRequiredViewAsType(source, R.id.ll_zhifu_content, "field 'llZhifuContent'", LinearLayout.class);
    target.tvXuqiuOpen = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_open, "field 'tvXuqiuOpen'", TextView.class);
    target.llXuqiuContent = Utils.findRequiredViewAsType(source, R.id.ll_xuqiu_content, "field 'llXuqiuContent'", LinearLayout.class);
    // The refresh id must resolve to a SmartRefreshLayout, so swapping the layout's refresh
    // container type breaks binding at startup.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity after this binding forgets it.
    FanganFuwuDetailAcitivity target = this.target;
    // A second unbind(), or one after a failed clear, throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so code in the activity that runs after unbind() must
    // not touch these views without a null check.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgUserPhoto = null;
    target.tvStateInfo = null;
    target.tvPhoneNumber = null;
    target.tvXuqiuGongneng = null;
    target.tvLookFileFangan = null;
    target.imgLookFileFangan = null;
    target.recyFujianFangan = null;
    target.llFujianFangan = null;
    target.tvJiaofuRemark = null;
    target.tvRemark = null;
    target.llZhifuXiangqing = null;
    target.tvContent = null;
    target.tvData = null;
    target.tvAddress = null;
    target.recyFuwuleixing = null;
    target.tvLookFile = null;
    target.imgLookFile = null;
    target.recyFujian = null;
    target.llFujian = null;
    target.imgAdd = null;
    target.llPutFile = null;
    target.llXuqiuXiangqing = null;
    target.tvSubmit = null;
    target.tvXuqiuTitle = null;
    target.llJiaofuinfo = null;
    target.llSubmit = null;
    target.tvPayPrice = null;
    target.tvPayTitle = null;
    target.cardKefu = null;
    target.tvZhifuOpen = null;
    target.llZhifuContent = null;
    target.tvXuqiuOpen = null;
    target.llXuqiuContent = null;
    target.refresh = null;
  }
}

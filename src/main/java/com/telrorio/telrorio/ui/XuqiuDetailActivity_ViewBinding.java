/*
 * Connects the detail screen's layout to its activity. The constructor looks up each view id under
 * a root view, stores the view in the matching field of the activity, and attaches a click
 * listener to four of those views that forwards to the activity's onClick. Those four views are
 * also kept in fields of this object so that unbind can detach their listeners. unbind reverses
 * the constructor by clearing the activity's fields and the listeners, and it may run only once
 * per instance; a second call throws.
 */
package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.MyKefuButton;

/**
 * Holds the activity only between construction and unbind, so a null target marks the bindings as
 * released.
 */
public class XuqiuDetailActivity_ViewBinding implements Unbinder {
  private XuqiuDetailActivity target;

  /**
   * These references to the clickable views are kept untyped because they are only needed to
   * remove listeners in unbind.
   */
  private View imgCommentPhotoView;

  private View tvCommentView;

  private View tvLookAllCommentView;

  private View imgUncommentPhotoView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity has
   * set its content; otherwise the first required lookup fails and throws.
   */
  public XuqiuDetailActivity_ViewBinding(XuqiuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view is not of
   * the given class, and the quoted text names the field in that error. The first missing view
   * therefore aborts binding and leaves every later field unset.
   */
  public XuqiuDetailActivity_ViewBinding(final XuqiuDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for the four views that need both a field and a click listener.
    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNeedDate = Utils.findRequiredViewAsType(source, R.id.tv_need_date, "field 'tvNeedDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llBaoming = Utils.findRequiredViewAsType(source, R.id.ll_baoming, "field 'llBaoming'", LinearLayout.class);
    target.llRuwei = Utils.findRequiredViewAsType(source, R.id.ll_ruwei, "field 'llRuwei'", LinearLayout.class);
    target.llZhongbiao = Utils.findRequiredViewAsType(source, R.id.ll_zhongbiao, "field 'llZhongbiao'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_content, "field 'etvContent'", ExpandableTextView.class);
    target.tvFujianCount = Utils.findRequiredViewAsType(source, R.id.tv_fujian_count, "field 'tvFujianCount'", TextView.class);
    target.recyFujian = Utils.findRequiredViewAsType(source, R.id.recy_fujian, "field 'recyFujian'", RecyclerView.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.cbtnFlow = Utils.findRequiredViewAsType(source, R.id.cbtn_flow, "field 'cbtnFlow'", CheckBox.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvBaomingCount = Utils.findRequiredViewAsType(source, R.id.tv_baoming_count, "field 'tvBaomingCount'", TextView.class);
    target.tvRuweiCount = Utils.findRequiredViewAsType(source, R.id.tv_ruwei_count, "field 'tvRuweiCount'", TextView.class);
    target.tvShoucangRen = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_ren, "field 'tvShoucangRen'", TextView.class);
    target.tvZhongbiaoCount = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_count, "field 'tvZhongbiaoCount'", TextView.class);
    target.tvLookFile = Utils.findRequiredViewAsType(source, R.id.tv_look_file, "field 'tvLookFile'", TextView.class);
    target.imgLookFile = Utils.findRequiredViewAsType(source, R.id.img_look_file, "field 'imgLookFile'", ImageView.class);
    target.imgTopPhoto = Utils.findRequiredViewAsType(source, R.id.img_top_photo, "field 'imgTopPhoto'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.llFujian = Utils.findRequiredViewAsType(source, R.id.ll_fujian, "field 'llFujian'", LinearLayout.class);
    target.llBottomBaoming = Utils.findRequiredViewAsType(source, R.id.ll_bottom_baoming, "field 'llBottomBaoming'", LinearLayout.class);
    target.llBaomingList = Utils.findRequiredViewAsType(source, R.id.ll_baoming_list, "field 'llBaomingList'", LinearLayout.class);
    target.imgWenhao = Utils.findRequiredViewAsType(source, R.id.img_wenhao, "field 'imgWenhao'", ImageView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // The view is looked up once untyped and then cast for the field, so the same object can be
    // stored for unbind and given a listener. The message names both the field and onClick because
    // a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.img_comment_photo, "field 'imgCommentPhoto' and method 'onClick'");
    target.imgCommentPhoto = Utils.castView(view, R.id.img_comment_photo, "field 'imgCommentPhoto'", ImageView.class);
    imgCommentPhotoView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread, so a double tap reaches onClick once. The anonymous class captures target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick and pass the clicked view, so the activity has
        // to tell them apart, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyComment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recyComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_all_comment, "field 'tvLookAllComment' and method 'onClick'");
    target.tvLookAllComment = Utils.castView(view, R.id.tv_look_all_comment, "field 'tvLookAllComment'", TextView.class);
    tvLookAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // kfbtn is bound as the app's own button class, so the layout must declare that exact type or
    // the lookup throws.
    target.kfbtn = Utils.findRequiredViewAsType(source, R.id.kfbtn, "field 'kfbtn'", MyKefuButton.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llLiuyanShow = Utils.findRequiredViewAsType(source, R.id.ll_liuyan_show, "field 'llLiuyanShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_uncomment_photo, "field 'imgUncommentPhoto' and method 'onClick'");
    target.imgUncommentPhoto = Utils.castView(view, R.id.img_uncomment_photo, "field 'imgUncommentPhoto'", ImageView.class);
    imgUncommentPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUncomment = Utils.findRequiredViewAsType(source, R.id.tv_uncomment, "field 'tvUncomment'", TextView.class);
    target.llUnComment = Utils.findRequiredViewAsType(source, R.id.ll_un_comment, "field 'llUnComment'", LinearLayout.class);
    target.imgPinpaiXuqiu = Utils.findRequiredViewAsType(source, R.id.img_pinpai_xuqiu, "field 'imgPinpaiXuqiu'", ImageView.class);
    target.recyOption = Utils.findRequiredViewAsType(source, R.id.recy_option, "field 'recyOption'", RecyclerView.class);
    target.imgMoreOpiton = Utils.findRequiredViewAsType(source, R.id.img_more_opiton, "field 'imgMoreOpiton'", ImageView.class);
    target.tvCopuOrder = Utils.findRequiredViewAsType(source, R.id.tv_copu_order, "field 'tvCopuOrder'", TextView.class);
    target.tvShunyun = Utils.findRequiredViewAsType(source, R.id.tv_shunyun, "field 'tvShunyun'", TextView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.imgVipComment = Utils.findRequiredViewAsType(source, R.id.img_vip_comment, "field 'imgVipComment'", ImageView.class);
    target.imgVipUncomment = Utils.findRequiredViewAsType(source, R.id.img_vip_uncomment, "field 'imgVipUncomment'", ImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
  }

  /**
   * After this returns, every bound field of the activity is null and must not be used.
   */
  @Override
  public void unbind() {
    XuqiuDetailActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so this object no longer refers to the activity, while the
    // rest of the method keeps using the local copy.
    this.target = null;

    // Dropping every view reference lets the view tree be released even while the activity object
    // itself is still alive.
    target.imgBack = null;
    target.imgShare = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvNeedDate = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.llBaoming = null;
    target.llRuwei = null;
    target.llZhongbiao = null;
    target.tvContent = null;
    target.etvContent = null;
    target.tvFujianCount = null;
    target.recyFujian = null;
    target.imgUserPhoto = null;
    target.tvUsername = null;
    target.tvUserAddress = null;
    target.cbtnFlow = null;
    target.tvSubmit = null;
    target.tvBaomingCount = null;
    target.tvRuweiCount = null;
    target.tvShoucangRen = null;
    target.tvZhongbiaoCount = null;
    target.tvLookFile = null;
    target.imgLookFile = null;
    target.imgTopPhoto = null;
    target.tvOrderNumber = null;
    target.llFujian = null;
    target.llBottomBaoming = null;
    target.llBaomingList = null;
    target.imgWenhao = null;
    target.rlSubmit = null;
    target.imgMore = null;
    target.tvCommentCount = null;
    target.imgCommentPhoto = null;
    target.tvComment = null;
    target.recyComment = null;
    target.tvLookAllComment = null;
    target.kfbtn = null;
    target.llComment = null;
    target.llLiuyanShow = null;
    target.imgUncommentPhoto = null;
    target.tvUncomment = null;
    target.llUnComment = null;
    target.imgPinpaiXuqiu = null;
    target.recyOption = null;
    target.imgMoreOpiton = null;
    target.tvCopuOrder = null;
    target.tvShunyun = null;
    target.tvDaojishi = null;
    target.imgVipComment = null;
    target.imgVipUncomment = null;
    target.imgVip = null;

    // Listeners are detached from the stored views because each listener holds the activity;
    // clearing only the fields would leave that reference inside the view.
    imgCommentPhotoView.setOnClickListener(null);
    imgCommentPhotoView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvLookAllCommentView.setOnClickListener(null);
    tvLookAllCommentView = null;
    imgUncommentPhotoView.setOnClickListener(null);
    imgUncommentPhotoView = null;
  }
}

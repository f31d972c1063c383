/*
 * Binds a settings screen's views to fields of a SettingUserActivity, using ButterKnife's Utils
 * helpers, and routes twelve clickable rows to the activity's single onClick method. The
 * constructor must run once the layout is in place, and it fills every target field in one pass.
 * Each routed row gets a debouncing listener, and this class keeps its own reference to that row.
 * unbind then reverses both steps: it nulls the activity's fields and detaches each stored
 * listener, and a second call throws.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.suke.widget.SwitchButton;

public class SettingUserActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being filled. unbind reads it and sets it to null before doing anything
   * else, so a second unbind call sees null and throws instead of clearing the fields again.
   */
  private SettingUserActivity target;

  /**
   * This and the eleven View fields below keep each row that received a click listener, so unbind
   * can detach exactly those listeners. Rows bound without a listener, such as llGexinghuatuijian,
   * have no field here.
   */
  private View jianchagengxinView;

  private View yonghuxieyiView;

  private View yingsizhengceView;

  private View zhanghuzhuxiaoView;

  private View nichengView;

  private View xiugaishoujiView;

  private View gerendizhiView;

  private View ziwojieshaoView;

  private View fuwubiaoqianView;

  private View zhanshixiangceView;

  private View xiangmujingyanView;

  private View tuichudengluView;

  /**
   * Searches the window's decor view, so this constructor must run after the activity's content
   * view is set. If it runs earlier, the required lookups find nothing and throw.
   */
  public SettingUserActivity_ViewBinding(SettingUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view whose class does not match, raises
   * IllegalStateException carrying the quoted description, so the layout must contain each id
   * below with a compatible type.
   */
  public SettingUserActivity_ViewBinding(final SettingUserActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // Each clickable row is found once as a plain View, cast for the activity field, and kept in
    // this class's own field. Its description names both the field and onClick, so a failure
    // message points at either use.
    view = Utils.findRequiredView(source, R.id.ll_jianchagengxin, "field 'llJianchagengxin' and method 'onClick'");
    target.llJianchagengxin = Utils.castView(view, R.id.ll_jianchagengxin, "field 'llJianchagengxin'", LinearLayout.class);
    jianchagengxinView = view;
    // DebouncingOnClickListener drops a click that arrives while a re-enable from an earlier click
    // is still pending on the main thread. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each row passes the clicked view itself, and all twelve rows share this one handler, so
        // target.onClick must tell them apart by the view's id.
        target.onClick(clickedView);
      }
    });
    target.llGexinghuatuijian = Utils.findRequiredViewAsType(source, R.id.ll_gexinghuatuijian, "field 'llGexinghuatuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi' and method 'onClick'");
    target.llYonghuxieyi = Utils.castView(view, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi'", LinearLayout.class);
    yonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yingsizhengce, "field 'llYingsizhengce' and method 'onClick'");
    target.llYingsizhengce = Utils.castView(view, R.id.ll_yingsizhengce, "field 'llYingsizhengce'", LinearLayout.class);
    yingsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghuzhuxiao, "field 'llZhanghuzhuxiao' and method 'onClick'");
    target.llZhanghuzhuxiao = Utils.castView(view, R.id.ll_zhanghuzhuxiao, "field 'llZhanghuzhuxiao'", LinearLayout.class);
    zhanghuzhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the reference to this SwitchButton is bound and no listener is attached here, so any
    // handling of its toggle must be set up by the activity.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvNameValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nicheng, "field 'llNicheng' and method 'onClick'");
    target.llNicheng = Utils.castView(view, R.id.ll_nicheng, "field 'llNicheng'", LinearLayout.class);
    nichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhoneValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiugaishouji, "field 'llXiugaishouji' and method 'onClick'");
    target.llXiugaishouji = Utils.castView(view, R.id.ll_xiugaishouji, "field 'llXiugaishouji'", LinearLayout.class);
    xiugaishoujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvAddressValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gerendizhi, "field 'llGerendizhi' and method 'onClick'");
    target.llGerendizhi = Utils.castView(view, R.id.ll_gerendizhi, "field 'llGerendizhi'", LinearLayout.class);
    gerendizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserinfoValue = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_value, "field 'tvUserinfoValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ziwojieshao, "field 'llZiwojieshao' and method 'onClick'");
    target.llZiwojieshao = Utils.castView(view, R.id.ll_ziwojieshao, "field 'llZiwojieshao'", LinearLayout.class);
    ziwojieshaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuwubiaoqian, "field 'llFuwubiaoqian' and method 'onClick'");
    target.llFuwubiaoqian = Utils.castView(view, R.id.ll_fuwubiaoqian, "field 'llFuwubiaoqian'", LinearLayout.class);
    fuwubiaoqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanshixiangce, "field 'llZhanshixiangce' and method 'onClick'");
    target.llZhanshixiangce = Utils.castView(view, R.id.ll_zhanshixiangce, "field 'llZhanshixiangce'", LinearLayout.class);
    zhanshixiangceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiangmujingyan, "field 'llXiangmujingyan' and method 'onClick'");
    target.llXiangmujingyan = Utils.castView(view, R.id.ll_xiangmujingyan, "field 'llXiangmujingyan'", LinearLayout.class);
    xiangmujingyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // vCenter is bound as a plain View without a cast, so any view class with this id is accepted.
    target.vCenter = Utils.findRequiredView(source, R.id.v_center, "field 'vCenter'");
    view = Utils.findRequiredView(source, R.id.ll_tuichudenglu, "field 'llTuichudenglu' and method 'onClick'");
    target.llTuichudenglu = Utils.castView(view, R.id.ll_tuichudenglu, "field 'llTuichudenglu'", LinearLayout.class);
    tuichudengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFuwubiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_fuwubiaoqian, "field 'tvFuwubiaoqian'", TextView.class);
  }

  /**
   * Nulls target first so the method can only be used once, then clears the activity's fields,
   * then detaches listeners. After this the activity's bound fields are null and must not be
   * dereferenced.
   */
  @Override
  public void unbind() {
    SettingUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.llJianchagengxin = null;
    target.llGexinghuatuijian = null;
    target.llYonghuxieyi = null;
    target.llYingsizhengce = null;
    target.llZhanghuzhuxiao = null;
    target.switchButton = null;
    target.imgUserPhoto = null;
    target.tvNameValue = null;
    target.llNicheng = null;
    target.tvPhoneValue = null;
    target.llXiugaishouji = null;
    target.tvAddressValue = null;
    target.llGerendizhi = null;
    target.tvUserinfoValue = null;
    target.llZiwojieshao = null;
    target.llFuwubiaoqian = null;
    target.llZhanshixiangce = null;
    target.llXiangmujingyan = null;
    target.vCenter = null;
    target.llTuichudenglu = null;
    target.tvFuwubiaoqian = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference target. A view kept alive elsewhere then cannot keep the activity alive through
    // them, and each stored field is nulled as well.
    jianchagengxinView.setOnClickListener(null);
    jianchagengxinView = null;
    yonghuxieyiView.setOnClickListener(null);
    yonghuxieyiView = null;
    yingsizhengceView.setOnClickListener(null);
    yingsizhengceView = null;
    zhanghuzhuxiaoView.setOnClickListener(null);
    zhanghuzhuxiaoView = null;
    nichengView.setOnClickListener(null);
    nichengView = null;
    xiugaishoujiView.setOnClickListener(null);
    xiugaishoujiView = null;
    gerendizhiView.setOnClickListener(null);
    gerendizhiView = null;
    ziwojieshaoView.setOnClickListener(null);
    ziwojieshaoView = null;
    fuwubiaoqianView.setOnClickListener(null);
    fuwubiaoqianView = null;
    zhanshixiangceView.setOnClickListener(null);
    zhanshixiangceView = null;
    xiangmujingyanView.setOnClickListener(null);
    xiangmujingyanView = null;
    tuichudengluView.setOnClickListener(null);
    tuichudengluView = null;
  }
}

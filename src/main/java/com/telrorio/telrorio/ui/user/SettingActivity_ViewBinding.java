/*
 * Connects a SettingActivity to its layout views and routes clicks on four rows to the activity's
 * onClick(View). The constructor looks up each required view and stores it in the activity; for
 * the clickable rows it also keeps the view here and attaches a listener. unbind() nulls the
 * activity fields and detaches those listeners, and may be called once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The four click fields hold the same views that get listeners, so unbind() can remove each
   * listener even after the activity's fields have been nulled.
   */
  private View clickJianchagengxin;

  private View clickYonghuxieyi;

  private View clickYingsizhengce;

  private View clickZhanghuzhuxiao;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window from its decor view; the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // findRequiredView followed by castView gives one View used both for the field and the
    // listener; a missing id or a view that is not a LinearLayout throws with the quoted text in
    // the message.
    view = Utils.findRequiredView(source, R.id.ll_jianchagengxin, "field 'llJianchagengxin' and method 'onClick'");
    target.llJianchagengxin = Utils.castView(view, R.id.ll_jianchagengxin, "field 'llJianchagengxin'", LinearLayout.class);
    clickJianchagengxin = view;
    // The debouncing listener suppresses rapid repeated clicks, then passes the clicked view on so
    // onClick can choose the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llGexinghuatuijian = Utils.findRequiredViewAsType(source, R.id.ll_gexinghuatuijian, "field 'llGexinghuatuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi' and method 'onClick'");
    target.llYonghuxieyi = Utils.castView(view, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi'", LinearLayout.class);
    clickYonghuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yingsizhengce, "field 'llYingsizhengce' and method 'onClick'");
    target.llYingsizhengce = Utils.castView(view, R.id.ll_yingsizhengce, "field 'llYingsizhengce'", LinearLayout.class);
    clickYingsizhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghuzhuxiao, "field 'llZhanghuzhuxiao' and method 'onClick'");
    target.llZhanghuzhuxiao = Utils.castView(view, R.id.ll_zhanghuzhuxiao, "field 'llZhanghuzhuxiao'", LinearLayout.class);
    clickZhanghuzhuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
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

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    clickJianchagengxin.setOnClickListener(null);
    clickJianchagengxin = null;
    clickYonghuxieyi.setOnClickListener(null);
    clickYonghuxieyi = null;
    clickYingsizhengce.setOnClickListener(null);
    clickYingsizhengce = null;
    clickZhanghuzhuxiao.setOnClickListener(null);
    clickZhanghuzhuxiao = null;
  }
}

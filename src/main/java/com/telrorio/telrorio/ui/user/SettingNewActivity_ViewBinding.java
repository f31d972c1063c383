/*
 * Links SettingNewActivity to its layout. The constructor finds each view by id, stores it in the
 * activity's field and gives the four clickable rows a debouncing listener that calls the
 * activity's onClick. It keeps those four row views so that unbind can remove their listeners.
 * unbind clears every field, and a second call fails.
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

public class SettingNewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind uses this to detect a repeated call.
   */
  private SettingNewActivity target;

  /**
   * Held only so unbind can detach this row's click listener.
   */
  private View viewJianchagengxin;

  private View viewYonghuxieyi;

  private View viewYingsizhengce;

  private View viewZhanghuzhuxiao;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public SettingNewActivity_ViewBinding(SettingNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingNewActivity_ViewBinding(final SettingNewActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type raises an error; the quoted text names the field in
    // that message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_jianchagengxin, "field 'llJianchagengxin' and method 'onClick'");
    target.llJianchagengxin = Utils.castView(view, R.id.ll_jianchagengxin, "field 'llJianchagengxin'", LinearLayout.class);
    viewJianchagengxin = view;
    // Forwards to the activity's onClick. The debouncing base drops a click that arrives while an
    // earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and cast only; no listener is attached to this row.
    target.llGexinghuatuijian = Utils.findRequiredViewAsType(source, R.id.ll_gexinghuatuijian, "field 'llGexinghuatuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi' and method 'onClick'");
    target.llYonghuxieyi = Utils.castView(view, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi'", LinearLayout.class);
    viewYonghuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yingsizhengce, "field 'llYingsizhengce' and method 'onClick'");
    target.llYingsizhengce = Utils.castView(view, R.id.ll_yingsizhengce, "field 'llYingsizhengce'", LinearLayout.class);
    viewYingsizhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghuzhuxiao, "field 'llZhanghuzhuxiao' and method 'onClick'");
    target.llZhanghuzhuxiao = Utils.castView(view, R.id.ll_zhanghuzhuxiao, "field 'llZhanghuzhuxiao'", LinearLayout.class);
    viewZhanghuzhuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SettingNewActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields twice.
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

    // Removing the listeners drops their hold on the activity, since each one keeps a reference to
    // target.
    viewJianchagengxin.setOnClickListener(null);
    viewJianchagengxin = null;
    viewYonghuxieyi.setOnClickListener(null);
    viewYonghuxieyi = null;
    viewYingsizhengce.setOnClickListener(null);
    viewYingsizhengce = null;
    viewZhanghuzhuxiao.setOnClickListener(null);
    viewZhanghuzhuxiao = null;
  }
}

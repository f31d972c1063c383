/*
 * Binds PinpaiRenzhengInfoActivity's title-bar views, its two submit buttons and its JzvdStd
 * player to the activity's fields. Clicks on the two buttons are sent to the activity's
 * onClick(View). Only those two buttons are kept here, so that unbind() can detach their listeners
 * after nulling the activity's fields. unbind() throws if it is called twice.
 */
package com.telrorio.telrorio.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.telrorio.telrorio.R;

public class PinpaiRenzhengInfoActivity_ViewBinding implements Unbinder {
  private PinpaiRenzhengInfoActivity target;

  private View tvSubmitView;

  private View tvSubmitChangshangView;

  /**
   * Views are looked up from the decor view, so the activity's content view must already be set.
   */
  public PinpaiRenzhengInfoActivity_ViewBinding(PinpaiRenzhengInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinpaiRenzhengInfoActivity_ViewBinding(final PinpaiRenzhengInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view is not
    // the expected type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debouncing drops a repeat tap that arrives before the listener re-enables itself, so a
    // double tap starts one request. Both listeners forward the clicked view so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_changshang, "field 'tvSubmitChangshang' and method 'onClick'");
    target.tvSubmitChangshang = Utils.castView(view, R.id.tv_submit_changshang, "field 'tvSubmitChangshang'", TextView.class);
    tvSubmitChangshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PinpaiRenzhengInfoActivity target = this.target;
    // The target field is cleared before the activity's fields, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.rlTitile = null;
    target.tvSubmit = null;
    target.jzVideo = null;
    target.tvSubmitChangshang = null;

    // Removing the listeners drops their captured reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSubmitChangshangView.setOnClickListener(null);
    tvSubmitChangshangView = null;
  }
}

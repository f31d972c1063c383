/*
 * Looks up each tab, label, underline and pager view of a LookBaomingActivity by id under one root
 * view and stores it in the activity's fields. unbind() nulls them all. The target reference is
 * cleared first, so a second unbind() throws.
 */
package com.telrorio.telrorio.ui.gongzuotai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.NonSlipViewPager;

public class LookBaomingActivity_ViewBinding implements Unbinder {
  private LookBaomingActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   */
  public LookBaomingActivity_ViewBinding(LookBaomingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookBaomingActivity_ViewBinding(LookBaomingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field. NonSlipViewPager must therefore be the pager's actual type in the layout.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NonSlipViewPager.class);
    target.tvYibaoming = Utils.findRequiredViewAsType(source, R.id.tv_yibaoming, "field 'tvYibaoming'", TextView.class);
    // The underline views are fetched with findRequiredView and stored as plain View, so only
    // their presence is checked, not their class.
    target.vYibaoming = Utils.findRequiredView(source, R.id.v_yibaoming, "field 'vYibaoming'");
    target.llYibaoming = Utils.findRequiredViewAsType(source, R.id.ll_yibaoming, "field 'llYibaoming'", LinearLayout.class);
    target.tvYigoutong = Utils.findRequiredViewAsType(source, R.id.tv_yigoutong, "field 'tvYigoutong'", TextView.class);
    target.vYigoutong = Utils.findRequiredView(source, R.id.v_yigoutong, "field 'vYigoutong'");
    target.llYigoutong = Utils.findRequiredViewAsType(source, R.id.ll_yigoutong, "field 'llYigoutong'", LinearLayout.class);
    target.tvYihezuo = Utils.findRequiredViewAsType(source, R.id.tv_yihezuo, "field 'tvYihezuo'", TextView.class);
    target.vYihezuo = Utils.findRequiredView(source, R.id.v_yihezuo, "field 'vYihezuo'");
    target.llYihezuo = Utils.findRequiredViewAsType(source, R.id.ll_yihezuo, "field 'llYihezuo'", LinearLayout.class);
    target.tvBuheshi = Utils.findRequiredViewAsType(source, R.id.tv_buheshi, "field 'tvBuheshi'", TextView.class);
    target.vBuheshi = Utils.findRequiredView(source, R.id.v_buheshi, "field 'vBuheshi'");
    target.llBuheshi = Utils.findRequiredViewAsType(source, R.id.ll_buheshi, "field 'llBuheshi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookBaomingActivity target = this.target;
    // A repeated unbind() throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field is null, and activity code that runs later must not use these views.
    target.imgBack = null;
    target.tvTitle = null;
    target.viewpager = null;
    target.tvYibaoming = null;
    target.vYibaoming = null;
    target.llYibaoming = null;
    target.tvYigoutong = null;
    target.vYigoutong = null;
    target.llYigoutong = null;
    target.tvYihezuo = null;
    target.vYihezuo = null;
    target.llYihezuo = null;
    target.tvBuheshi = null;
    target.vBuheshi = null;
    target.llBuheshi = null;
  }
}

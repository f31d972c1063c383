/*
 * Wires ZizhiShengtaiActivity to its layout: each constructor finds every annotated view by id,
 * checks its type and stores it in the activity's field. The four tab labels also get debouncing
 * click listeners that forward to the activity's onClick. unbind reverses all of this by nulling
 * the fields and detaching those listeners, and it may be called only once per binding.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class ZizhiShengtaiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private ZizhiShengtaiActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity fields alone would not be
   * enough, because unbind nulls them first.
   */
  private View tvItem01ViewRef;
  private View tvItem02ViewRef;
  private View tvItem03ViewRef;
  private View tvItem04ViewRef;

  @UiThread
  public ZizhiShengtaiActivity_ViewBinding(ZizhiShengtaiActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZizhiShengtaiActivity_ViewBinding(final ZizhiShengtaiActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has another type, so a layout change that drops a view shows up on the first bind.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imgHuadong = Utils.findRequiredViewAsType(source, R.id.img_huadong, "field 'imgHuadong'", ImageView.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    // The description names both the field and the method, so a missing view reports both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_item_01, "field 'tvItem01' and method 'onClick'");
    target.tvItem01 = Utils.castView(view, R.id.tv_item_01, "field 'tvItem01'", TextView.class);
    tvItem01ViewRef = view;
    // The debouncing listener ignores a rapid second tap, so one quick double tap on a tab does
    // not restyle and scroll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_02, "field 'tvItem02' and method 'onClick'");
    target.tvItem02 = Utils.castView(view, R.id.tv_item_02, "field 'tvItem02'", TextView.class);
    tvItem02ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_03, "field 'tvItem03' and method 'onClick'");
    target.tvItem03 = Utils.castView(view, R.id.tv_item_03, "field 'tvItem03'", TextView.class);
    tvItem03ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_04, "field 'tvItem04' and method 'onClick'");
    target.tvItem04 = Utils.castView(view, R.id.tv_item_04, "field 'tvItem04'", TextView.class);
    tvItem04ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgShow01 = Utils.findRequiredViewAsType(source, R.id.img_show_01, "field 'imgShow01'", ImageView.class);
    target.imgShow02 = Utils.findRequiredViewAsType(source, R.id.img_show_02, "field 'imgShow02'", ImageView.class);
    target.llShow03 = Utils.findRequiredViewAsType(source, R.id.ll_show_03, "field 'llShow03'", LinearLayout.class);
    target.llShow04 = Utils.findRequiredViewAsType(source, R.id.ll_show_04, "field 'llShow04'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ZizhiShengtaiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the released activity can no longer be reached through this
    // binding.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgBanner = null;
    target.llSelect = null;
    target.barlayout = null;
    target.banner = null;
    target.imgHuadong = null;
    target.coordinatorlayout = null;
    target.tvItem01 = null;
    target.tvItem02 = null;
    target.tvItem03 = null;
    target.tvItem04 = null;
    target.imgShow01 = null;
    target.imgShow02 = null;
    target.llShow03 = null;
    target.llShow04 = null;
    target.scroll = null;
    target.etCompany = null;
    target.etUsername = null;
    target.etUserPhone = null;
    target.tvSubmit = null;

    // Detaching the listeners drops the anonymous classes that refer to target, so the views no
    // longer hold the activity alive.
    tvItem01ViewRef.setOnClickListener(null);
    tvItem01ViewRef = null;
    tvItem02ViewRef.setOnClickListener(null);
    tvItem02ViewRef = null;
    tvItem03ViewRef.setOnClickListener(null);
    tvItem03ViewRef = null;
    tvItem04ViewRef.setOnClickListener(null);
    tvItem04ViewRef = null;
  }
}

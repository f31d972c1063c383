/*
 * Finds the title bar views, the ViewPager2, the menu RecyclerView and the bottom layout inside a
 * root view and assigns them to the matching MiniShopManagerAcitity fields; unbind sets them back
 * to null. The single-argument constructor searches the activity's decor view, so the layout must
 * be set first. Each lookup throws if the id is missing or the view's class differs, and a second
 * unbind throws IllegalStateException.
 */
package com.telrorio.telrorio.ui.minishop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class MiniShopManagerAcitity_ViewBinding implements Unbinder {
  private MiniShopManagerAcitity target;

  @UiThread
  public MiniShopManagerAcitity_ViewBinding(MiniShopManagerAcitity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniShopManagerAcitity_ViewBinding(MiniShopManagerAcitity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    // initMenu in the activity calls methods on vpLayout and recyMenu, so both must be bound
    // before it runs.
    target.vpLayout = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'vpLayout'", ViewPager2.class);
    target.recyMenu = Utils.findRequiredViewAsType(source, R.id.recy_menu, "field 'recyMenu'", RecyclerView.class);
    target.llButtomBg = Utils.findRequiredViewAsType(source, R.id.ll_buttom_bg, "field 'llButtomBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniShopManagerAcitity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used up, so a repeat call is caught
    // by the null check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.vpLayout = null;
    target.recyMenu = null;
    target.llButtomBg = null;
  }
}

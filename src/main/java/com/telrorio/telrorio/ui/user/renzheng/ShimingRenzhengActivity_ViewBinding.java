/*
 * Assigns the nineteen bound view fields of ShimingRenzhengActivity from the inflated layout by
 * id, and sets every one of them back to null on unbind. The constructor runs first and unbind
 * runs later, exactly once. Lookups go through Utils.findRequiredViewAsType, which fails at once
 * when an id is absent or the view is not the expected class.
 */
package com.telrorio.telrorio.ui.user.renzheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class ShimingRenzhengActivity_ViewBinding implements Unbinder {
  private ShimingRenzhengActivity target;

  public ShimingRenzhengActivity_ViewBinding(ShimingRenzhengActivity target) {
    // Searches the window's decor view, which contains whatever setContentView installed, so the
    // layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any View that contains all nineteen ids can serve as source; no assignment below depends on
   * another, so their order does not matter.
   */
  public ShimingRenzhengActivity_ViewBinding(ShimingRenzhengActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llShenfenzhengZheng = Utils.findRequiredViewAsType(source, R.id.ll_shenfenzheng_zheng, "field 'llShenfenzhengZheng'", LinearLayout.class);
    target.llShenfenzhengFan = Utils.findRequiredViewAsType(source, R.id.ll_shenfenzheng_fan, "field 'llShenfenzhengFan'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.imgShenfenzhengZheng = Utils.findRequiredViewAsType(source, R.id.img_shenfenzheng_zheng, "field 'imgShenfenzhengZheng'", ImageView.class);
    target.imgShenfenzhengFan = Utils.findRequiredViewAsType(source, R.id.img_shenfenzheng_fan, "field 'imgShenfenzhengFan'", ImageView.class);
    // The three progress images are bound one by one, and each id must exist in the layout or the
    // lookup throws.
    target.imgProgress01 = Utils.findRequiredViewAsType(source, R.id.img_progress_01, "field 'imgProgress01'", ImageView.class);
    target.imgProgress02 = Utils.findRequiredViewAsType(source, R.id.img_progress_02, "field 'imgProgress02'", ImageView.class);
    target.imgProgress03 = Utils.findRequiredViewAsType(source, R.id.img_progress_03, "field 'imgProgress03'", ImageView.class);
    target.llShenfenzheng = Utils.findRequiredViewAsType(source, R.id.ll_shenfenzheng, "field 'llShenfenzheng'", LinearLayout.class);
    target.imgRenlian = Utils.findRequiredViewAsType(source, R.id.img_renlian, "field 'imgRenlian'", ImageView.class);
    target.llRenlian = Utils.findRequiredViewAsType(source, R.id.ll_renlian, "field 'llRenlian'", LinearLayout.class);
    target.tvChongxinpazhao = Utils.findRequiredViewAsType(source, R.id.tv_chongxinpazhao, "field 'tvChongxinpazhao'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFanhuigeren = Utils.findRequiredViewAsType(source, R.id.tv_fanhuigeren, "field 'tvFanhuigeren'", TextView.class);
    target.llShenhe = Utils.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'llShenhe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShimingRenzhengActivity target = this.target;
    // target is cleared on the next line, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; every field set in the
    // constructor is cleared here.
    target.imgBack = null;
    target.tvTitle = null;
    target.llShenfenzhengZheng = null;
    target.llShenfenzhengFan = null;
    target.tvSubmit = null;
    target.llSubmit = null;
    target.imgShenfenzhengZheng = null;
    target.imgShenfenzhengFan = null;
    target.imgProgress01 = null;
    target.imgProgress02 = null;
    target.imgProgress03 = null;
    target.llShenfenzheng = null;
    target.imgRenlian = null;
    target.llRenlian = null;
    target.tvChongxinpazhao = null;
    target.tvState = null;
    target.tvContent = null;
    target.tvFanhuigeren = null;
    target.llShenhe = null;
  }
}

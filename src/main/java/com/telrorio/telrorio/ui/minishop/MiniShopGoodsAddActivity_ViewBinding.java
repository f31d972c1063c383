/*
 * Connects MiniShopGoodsAddActivity to its layout through ButterKnife. The constructor looks up
 * each view by id, checks its type and stores it in the matching activity field. unbind sets every
 * one of those fields back to null, and a binding can be cleared only once, since a second unbind
 * throws.
 */
package com.telrorio.telrorio.ui.minishop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class MiniShopGoodsAddActivity_ViewBinding implements Unbinder {
  private MiniShopGoodsAddActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole inflated
   * content.
   */
  public MiniShopGoodsAddActivity_ViewBinding(MiniShopGoodsAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws, naming the field in the quoted
   * description, if the id is missing or the view has another type, so the layout must contain all
   * fifteen views.
   */
  public MiniShopGoodsAddActivity_ViewBinding(MiniShopGoodsAddActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPhotoMainCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_main_count, "field 'tvPhotoMainCount'", TextView.class);
    target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
    target.tvPhotoDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_Photo_detail_count, "field 'tvPhotoDetailCount'", TextView.class);
    target.recyPhotoDetail = Utils.findRequiredViewAsType(source, R.id.recy_photo_detail, "field 'recyPhotoDetail'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodsPrice'", EditText.class);
    target.tvShangxiajiaType = Utils.findRequiredViewAsType(source, R.id.tv_shangxiajia_type, "field 'tvShangxiajiaType'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.cbxPriceShangyi = Utils.findRequiredViewAsType(source, R.id.cbx_price_shangyi, "field 'cbxPriceShangyi'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Reads the target and then nulls it, so the check below catches any repeated call.
    MiniShopGoodsAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these view fields, as each one is now null.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.etName = null;
    target.tvPhotoMainCount = null;
    target.recyPhoto = null;
    target.tvPhotoDetailCount = null;
    target.recyPhotoDetail = null;
    target.tvAddress = null;
    target.etGoodsPrice = null;
    target.tvShangxiajiaType = null;
    target.tvSubmit = null;
    target.cbxPriceShangyi = null;
  }
}

/*
 * Connects each @BindView field of MiniShopGoodsManageFragment to its view in the inflated layout,
 * and nulls those fields again on unbind. The constructor does all the lookups at once. unbind may
 * be called only once per instance.
 */
package com.telrorio.telrorio.ui.minishop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MiniShopGoodsManageFragment_ViewBinding implements Unbinder {
  private MiniShopGoodsManageFragment target;

  /**
   * Each lookup searches source for the id and assigns the result to the fragment's field. Butter
   * Knife's required lookups fail if a view is missing or, with AsType, of the wrong class, so the
   * layout must contain every id listed here.
   */
  public MiniShopGoodsManageFragment_ViewBinding(MiniShopGoodsManageFragment target, View source) {
    this.target = target;

    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEtDel = Utils.findRequiredViewAsType(source, R.id.img_et_del, "field 'imgEtDel'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvYibaoming = Utils.findRequiredViewAsType(source, R.id.tv_yibaoming, "field 'tvYibaoming'", TextView.class);
    // The indicator views are typed as plain View, so they are bound without a class check.
    target.vYibaoming = Utils.findRequiredView(source, R.id.v_yibaoming, "field 'vYibaoming'");
    target.llYibaoming = Utils.findRequiredViewAsType(source, R.id.ll_yibaoming, "field 'llYibaoming'", LinearLayout.class);
    target.tvYigoutong = Utils.findRequiredViewAsType(source, R.id.tv_yigoutong, "field 'tvYigoutong'", TextView.class);
    target.vYigoutong = Utils.findRequiredView(source, R.id.v_yigoutong, "field 'vYigoutong'");
    target.llYigoutong = Utils.findRequiredViewAsType(source, R.id.ll_yigoutong, "field 'llYigoutong'", LinearLayout.class);
    target.tvYihezuo = Utils.findRequiredViewAsType(source, R.id.tv_yihezuo, "field 'tvYihezuo'", TextView.class);
    target.vYihezuo = Utils.findRequiredView(source, R.id.v_yihezuo, "field 'vYihezuo'");
    target.llYihezuo = Utils.findRequiredViewAsType(source, R.id.ll_yihezuo, "field 'llYihezuo'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvNodataContent = Utils.findRequiredViewAsType(source, R.id.tv_nodata_content, "field 'tvNodataContent'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.recyGoods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recyGoods'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  /**
   * The target is cleared before the fields are released, so a second call finds null and throws
   * rather than running twice.
   */
  @Override
  public void unbind() {
    MiniShopGoodsManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree; any listener
    // that still runs afterwards and reads these fields will get null.
    target.imgSearch = null;
    target.etSearch = null;
    target.imgEtDel = null;
    target.tvSearch = null;
    target.tvYibaoming = null;
    target.vYibaoming = null;
    target.llYibaoming = null;
    target.tvYigoutong = null;
    target.vYigoutong = null;
    target.llYigoutong = null;
    target.tvYihezuo = null;
    target.vYihezuo = null;
    target.llYihezuo = null;
    target.llTab = null;
    target.tvNodataContent = null;
    target.rlNodata = null;
    target.recyGoods = null;
    target.tvSubmit = null;
    target.refresh = null;
  }
}

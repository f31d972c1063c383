/*
 * Looks up each view the list screen uses inside a root view, stores it in the matching field of
 * MiniShopListActivity, and sets those fields back to null in unbind. The one-argument constructor
 * searches the activity window's decor view, so the activity's layout must already be set when it
 * runs. Every lookup is required: Utils.findRequiredViewAsType throws if the id is absent or the
 * view has a different class. The quoted field name is used only in that exception's message.
 * unbind may run once per binding; a second call throws.
 */
package com.telrorio.telrorio.ui.minishop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class MiniShopListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MiniShopListActivity target;

  @UiThread
  public MiniShopListActivity_ViewBinding(MiniShopListActivity target) {
    // The decor view is the window's top view, so every id in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniShopListActivity_ViewBinding(MiniShopListActivity target, View source) {
    this.target = target;

    // The string argument only labels the field in the exception raised when the view is missing
    // or of the wrong class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEtDel = Utils.findRequiredViewAsType(source, R.id.img_et_del, "field 'imgEtDel'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    target.imgLeixing = Utils.findRequiredViewAsType(source, R.id.img_leixing, "field 'imgLeixing'", ImageView.class);
    target.rlLeixing = Utils.findRequiredViewAsType(source, R.id.rl_leixing, "field 'rlLeixing'", RelativeLayout.class);
    target.tvShengshi = Utils.findRequiredViewAsType(source, R.id.tv_shengshi, "field 'tvShengshi'", TextView.class);
    target.imgShengshi = Utils.findRequiredViewAsType(source, R.id.img_shengshi, "field 'imgShengshi'", ImageView.class);
    target.rlShengshi = Utils.findRequiredViewAsType(source, R.id.rl_shengshi, "field 'rlShengshi'", RelativeLayout.class);
    // recyRemai and recyRemaiMore are two separate RecyclerViews with their own ids, so each can
    // be given its own adapter and data.
    target.recyRemai = Utils.findRequiredViewAsType(source, R.id.recy_remai, "field 'recyRemai'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.recyRemaiMore = Utils.findRequiredViewAsType(source, R.id.recy_remai_more, "field 'recyRemaiMore'", RecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    // llNodataContent is required like the rest, so a layout without ll_nodata_content fails here
    // rather than later when the field is used.
    target.llNodataContent = Utils.findRequiredViewAsType(source, R.id.ll_nodata_content, "field 'llNodataContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local and clears the field first, so any later call finds null and
    // throws IllegalStateException instead of nulling the fields again.
    MiniShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view tree; after this, code
    // in the activity must not use these fields.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.imgSearch = null;
    target.etSearch = null;
    target.imgEtDel = null;
    target.tvSearch = null;
    target.tvLeixing = null;
    target.imgLeixing = null;
    target.rlLeixing = null;
    target.tvShengshi = null;
    target.imgShengshi = null;
    target.rlShengshi = null;
    target.recyRemai = null;
    target.refresh = null;
    target.marqueeView = null;
    target.recyRemaiMore = null;
    target.llMore = null;
    target.tvSearchContent = null;
    target.llNodataContent = null;
  }
}

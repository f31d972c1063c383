/*
 * Binds the back icon, title, record list and refresh layout of JifenInfoActivity to its fields,
 * and clears them in unbind. Views are searched under the window's decor view, or under a given
 * root view. Every id is required, so a missing or mistyped view fails at binding time rather than
 * as a null later on. unbind throws if the binding was already released.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JifenInfoActivity_ViewBinding implements Unbinder {
  private JifenInfoActivity target;

  @UiThread
  public JifenInfoActivity_ViewBinding(JifenInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenInfoActivity_ViewBinding(JifenInfoActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyJifen = Utils.findRequiredViewAsType(source, R.id.recy_jifen, "field 'recyJifen'", RecyclerView.class);
    // The refresh field must be a SmartRefreshLayout, because the activity calls refresh-specific
    // methods on it such as autoRefresh and finishRefresh.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyJifen = null;
    target.refresh = null;
  }
}

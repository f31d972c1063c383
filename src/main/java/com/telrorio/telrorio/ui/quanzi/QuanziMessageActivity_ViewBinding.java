/*
 * Binds the message screen's views for ButterKnife. A constructor looks up each bound view id
 * under a root view and assigns it to the matching field of the activity. unbind clears those
 * fields again, and it may be called only once.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QuanziMessageActivity_ViewBinding implements Unbinder {
  private QuanziMessageActivity target;

  public QuanziMessageActivity_ViewBinding(QuanziMessageActivity target) {
    // Uses the window's decor view as the root, so this form needs the activity's content view to
    // be set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuanziMessageActivity_ViewBinding(QuanziMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view has a different type, and
    // it names the field in the message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.recyMsg = Utils.findRequiredViewAsType(source, R.id.recy_msg, "field 'recyMsg'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuanziMessageActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.recyMsg = null;
    target.refresh = null;
    target.rlNodata = null;
  }
}

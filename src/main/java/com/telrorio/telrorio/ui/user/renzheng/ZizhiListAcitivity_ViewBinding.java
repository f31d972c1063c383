/*
 * Butter Knife binding that looks up four views under a root view and stores them in the
 * activity's fields, then clears them on unbind. The one-argument constructor uses the window's
 * decor view as that root. Each lookup fails at once if the view is missing or has another type.
 */
package com.telrorio.telrorio.ui.user.renzheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class ZizhiListAcitivity_ViewBinding implements Unbinder {
  private ZizhiListAcitivity target;

  public ZizhiListAcitivity_ViewBinding(ZizhiListAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZizhiListAcitivity_ViewBinding(ZizhiListAcitivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyZizhi = Utils.findRequiredViewAsType(source, R.id.recy_zizhi, "field 'recyZizhi'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZizhiListAcitivity target = this.target;
    // Calling unbind a second time throws, because the target reference is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyZizhi = null;
    target.llNodata = null;
  }
}

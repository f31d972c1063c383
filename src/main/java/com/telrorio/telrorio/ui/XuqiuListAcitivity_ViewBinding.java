/*
 * Binds the list screen's four views into its activity's fields and clears them again on unbind. A
 * missing or mistyped id makes the constructor throw, and no click listeners are attached.
 */
package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class XuqiuListAcitivity_ViewBinding implements Unbinder {
  private XuqiuListAcitivity target;

  public XuqiuListAcitivity_ViewBinding(XuqiuListAcitivity target) {
    // Searches the window's decor view, so this must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public XuqiuListAcitivity_ViewBinding(XuqiuListAcitivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyXuqiu = Utils.findRequiredViewAsType(source, R.id.recy_xuqiu, "field 'recyXuqiu'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XuqiuListAcitivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyXuqiu = null;
    target.llNodata = null;
  }
}

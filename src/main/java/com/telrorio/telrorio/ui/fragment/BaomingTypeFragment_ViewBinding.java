/*
 * Connects the fragment's two annotated view fields to views found by id in the given source view,
 * failing when a required view is missing or has the wrong type; unbind releases them again.
 */
package com.telrorio.telrorio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class BaomingTypeFragment_ViewBinding implements Unbinder {
  private BaomingTypeFragment target;

  public BaomingTypeFragment_ViewBinding(BaomingTypeFragment target, View source) {
    this.target = target;

    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaomingTypeFragment target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyData = null;
    target.llNodata = null;
  }
}

/*
 * Binds imgBack and imgFabu of a FanganFuwuGuanggaoAcitivity from a root view, by default the
 * window's decor view, and clears both on unbind. Because unbind nulls the target first, a second
 * call throws.
 */
package com.telrorio.telrorio.ui.jishi;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class FanganFuwuGuanggaoAcitivity_ViewBinding implements Unbinder {
  private FanganFuwuGuanggaoAcitivity target;

  public FanganFuwuGuanggaoAcitivity_ViewBinding(FanganFuwuGuanggaoAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FanganFuwuGuanggaoAcitivity_ViewBinding(FanganFuwuGuanggaoAcitivity target, View source) {
    this.target = target;

    // Both lookups throw if the ID is missing or the view is not an ImageView, so initData can use
    // the two fields without null checks.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgFabu = Utils.findRequiredViewAsType(source, R.id.img_fabu, "field 'imgFabu'", ImageView.class);
  }

  @Override
  public void unbind() {
    FanganFuwuGuanggaoAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFabu = null;
  }
}

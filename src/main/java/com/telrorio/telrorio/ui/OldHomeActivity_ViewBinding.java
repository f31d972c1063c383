/*
 * Looks up the menu_bar view in the activity's decor view, or in a given root, and assigns it to
 * OldHomeActivity.menuBar. unbind nulls that field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.telrorio.telrorio.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class OldHomeActivity_ViewBinding implements Unbinder {
  private OldHomeActivity target;

  public OldHomeActivity_ViewBinding(OldHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldHomeActivity_ViewBinding(OldHomeActivity target, View source) {
    this.target = target;

    target.menuBar = Utils.findRequiredViewAsType(source, R.id.menu_bar, "field 'menuBar'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    OldHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuBar = null;
  }
}

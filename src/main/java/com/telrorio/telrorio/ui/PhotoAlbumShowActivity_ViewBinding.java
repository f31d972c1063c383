/*
 * Binds the album screen's pager, page counter and close button into its fields, and clears them
 * on unbind.
 */
package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

/**
 * ButterKnife binder for the photo album screen. The one-argument constructor binds against the
 * window's decor view, so the layout must already be set.
 */
public class PhotoAlbumShowActivity_ViewBinding implements Unbinder {
  private PhotoAlbumShowActivity target;

  public PhotoAlbumShowActivity_ViewBinding(PhotoAlbumShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoAlbumShowActivity_ViewBinding(PhotoAlbumShowActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing or the view is of
    // another class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied first so the fields can still be nulled. A second unbind finds null and
    // throws.
    PhotoAlbumShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvIndex = null;
    target.imgBack = null;
  }
}

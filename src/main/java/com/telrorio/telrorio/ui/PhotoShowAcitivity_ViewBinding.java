package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.telrorio.telrorio.R;

/**
 * ButterKnife binder for the single photo screen. The one-argument constructor binds against the
 * window's decor view, so the layout must already be set.
 */
public class PhotoShowAcitivity_ViewBinding implements Unbinder {
  private PhotoShowAcitivity target;

  public PhotoShowAcitivity_ViewBinding(PhotoShowAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoShowAcitivity_ViewBinding(PhotoShowAcitivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here at bind time.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoShowAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.imgBack = null;
  }
}

package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.telrorio.telrorio.R;

/**
 * ButterKnife binder for the video screen. The one-argument constructor binds against the
 * window's decor view, so the layout must already be set.
 */
public class VideoShowActivity_ViewBinding implements Unbinder {
  private VideoShowActivity target;

  public VideoShowActivity_ViewBinding(VideoShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoShowActivity_ViewBinding(VideoShowActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here at bind time.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.imgBack = null;
  }
}

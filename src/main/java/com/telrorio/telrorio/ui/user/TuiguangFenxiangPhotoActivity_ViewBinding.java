/*
 * Connects the five view fields of TuiguangFenxiangPhotoActivity to views found by id, and
 * disconnects them again. The constructor fills the fields from a root view, and unbind clears the
 * same fields so the activity stops holding those views.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class TuiguangFenxiangPhotoActivity_ViewBinding implements Unbinder {
  private TuiguangFenxiangPhotoActivity target;

  public TuiguangFenxiangPhotoActivity_ViewBinding(TuiguangFenxiangPhotoActivity target) {
    // The window's decor view is the top of the activity's view tree, so the lookups search the
    // whole screen; the content view must already be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public TuiguangFenxiangPhotoActivity_ViewBinding(TuiguangFenxiangPhotoActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises IllegalStateException; the quoted field
    // name only goes into that error message.
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    target.tvErweimaTitle = Utils.findRequiredViewAsType(source, R.id.tv_erweima_title, "field 'tvErweimaTitle'", TextView.class);
    target.tvErweimaContent = Utils.findRequiredViewAsType(source, R.id.tv_erweima_content, "field 'tvErweimaContent'", TextView.class);
    target.llErweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TuiguangFenxiangPhotoActivity target = this.target;
    // Clearing target first makes a second unbind call fail here, not silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgErweima = null;
    target.tvErweimaTitle = null;
    target.tvErweimaContent = null;
    target.llErweima = null;
    target.llPhoto = null;
  }
}

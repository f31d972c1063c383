/*
 * Binds the back icon, title, service grid and submit views of the UserFuwuUpdateActivity layout
 * into that activity's fields via Butterknife, and clears them in unbind. The one-argument
 * constructor searches the window's decor view. Each lookup is required and throws if an id is
 * missing or of the wrong type. unbind nulls the stored target first, so calling it twice throws
 * IllegalStateException.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class UserFuwuUpdateActivity_ViewBinding implements Unbinder {
  private UserFuwuUpdateActivity target;

  public UserFuwuUpdateActivity_ViewBinding(UserFuwuUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFuwuUpdateActivity_ViewBinding(UserFuwuUpdateActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyFuwu = Utils.findRequiredViewAsType(source, R.id.recy_fuwu, "field 'recyFuwu'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserFuwuUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind fail fast at the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyFuwu = null;
    target.tvSubmit = null;
    target.llSubmit = null;
  }
}

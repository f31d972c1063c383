/*
 * Binds the seven views of the project list screen to UserProjectListActivity fields by resource
 * ID, and unbind nulls them again. A lookup throws an exception naming the field when a view is
 * missing or of the wrong type. UserProjectListActivity.onCreate reaches this class through
 * ButterKnife.bind.
 */
package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class UserProjectListActivity_ViewBinding implements Unbinder {
  private UserProjectListActivity target;

  /**
   * Uses the decor view as the search root, so any view in the window's layout can match.
   */
  public UserProjectListActivity_ViewBinding(UserProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProjectListActivity_ViewBinding(UserProjectListActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyProject = Utils.findRequiredViewAsType(source, R.id.recy_project, "field 'recyProject'", RecyclerView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", CardView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  /**
   * Drops the target first, then the view fields. Calling it again throws IllegalStateException.
   */
  @Override
  public void unbind() {
    UserProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyProject = null;
    target.cardBg = null;
    target.tvSubmit = null;
    target.llSubmit = null;
    target.llNodata = null;
  }
}

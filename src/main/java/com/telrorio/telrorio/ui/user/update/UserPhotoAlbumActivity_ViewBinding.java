/*
 * Looks up sixteen views of the photo album screen by resource ID and stores each one in the
 * matching field of UserPhotoAlbumActivity. It keeps a reference to that activity so that unbind
 * can later null the same fields. Construction has to come after the activity's content view is
 * set, because every lookup searches the given root and fails when a view is absent. unbind works
 * once: the cleared target marks the binding as spent.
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

public class UserPhotoAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here and later cleared. unbind sets it to null, and that null
   * is how a second unbind is detected.
   */
  private UserPhotoAlbumActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public UserPhotoAlbumActivity_ViewBinding(UserPhotoAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType. It throws an exception naming
   * the quoted field when the ID is missing under source or the view has another type. A layout
   * that drops one of these IDs therefore fails here, not later through a null field.
   */
  public UserPhotoAlbumActivity_ViewBinding(UserPhotoAlbumActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llShowMenu = Utils.findRequiredViewAsType(source, R.id.ll_show_menu, "field 'llShowMenu'", LinearLayout.class);
    target.tvCannel = Utils.findRequiredViewAsType(source, R.id.tv_cannel, "field 'tvCannel'", TextView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llDeleteMenu = Utils.findRequiredViewAsType(source, R.id.ll_delete_menu, "field 'llDeleteMenu'", LinearLayout.class);
    target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
    target.tvSubmitShow = Utils.findRequiredViewAsType(source, R.id.tv_submit_show, "field 'tvSubmitShow'", TextView.class);
    target.llSubmitShow = Utils.findRequiredViewAsType(source, R.id.ll_submit_show, "field 'llSubmitShow'", LinearLayout.class);
    target.llShowData = Utils.findRequiredViewAsType(source, R.id.ll_show_data, "field 'llShowData'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  /**
   * Clears the target reference first, then nulls every view field so the activity stops holding
   * the views. A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    UserPhotoAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvEdit = null;
    target.llShowMenu = null;
    target.tvCannel = null;
    target.tvSelectCount = null;
    target.tvAll = null;
    target.llDeleteMenu = null;
    target.recyPhoto = null;
    target.tvSubmitShow = null;
    target.llSubmitShow = null;
    target.llShowData = null;
    target.tvSubmit = null;
    target.llSubmit = null;
    target.llNodata = null;
  }
}

/*
 * Binds the activity's view fields: the constructor looks up each id in the source view, checks
 * its type and stores it on the target, and unbind clears those same fields. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set
 * when binding runs. The constructor keeps the target so that unbind can find it, and unbind may
 * run only once.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class TuiguangFenxiangActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind nulls it first, which is how a second
   * unbind call is detected.
   */
  private TuiguangFenxiangActivity target;

  /**
   * Searches the whole window, so every id inside the decor view, including the activity's layout,
   * is reachable.
   */
  public TuiguangFenxiangActivity_ViewBinding(TuiguangFenxiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws an exception naming the field if
   * the id is missing from source or the view has another type, so a layout without one of these
   * ids cannot be bound.
   */
  public TuiguangFenxiangActivity_ViewBinding(TuiguangFenxiangActivity target, View source) {
    this.target = target;

    // Lines follow the activity's field declaration order, which has no effect; each of the 36
    // @BindView fields has exactly one line here.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rlText'", RelativeLayout.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgUserLevel = Utils.findRequiredViewAsType(source, R.id.img_user_level, "field 'imgUserLevel'", ImageView.class);
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    target.tvErweimaTitle = Utils.findRequiredViewAsType(source, R.id.tv_erweima_title, "field 'tvErweimaTitle'", TextView.class);
    target.tvErweimaContent = Utils.findRequiredViewAsType(source, R.id.tv_erweima_content, "field 'tvErweimaContent'", TextView.class);
    target.tvSavePhoto = Utils.findRequiredViewAsType(source, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    target.tvUrlShare = Utils.findRequiredViewAsType(source, R.id.tv_url_share, "field 'tvUrlShare'", TextView.class);
    target.llErweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
    target.tvTodaContent = Utils.findRequiredViewAsType(source, R.id.tv_toda_content, "field 'tvTodaContent'", TextView.class);
    target.tvLevelStart = Utils.findRequiredViewAsType(source, R.id.tv_level_start, "field 'tvLevelStart'", TextView.class);
    target.tvLevelEnd = Utils.findRequiredViewAsType(source, R.id.tv_level_end, "field 'tvLevelEnd'", TextView.class);
    target.progressLevel = Utils.findRequiredViewAsType(source, R.id.progress_level, "field 'progressLevel'", ProgressBar.class);
    target.tvJingyanStart = Utils.findRequiredViewAsType(source, R.id.tv_jingyan_start, "field 'tvJingyanStart'", TextView.class);
    target.tvJingyanEnd = Utils.findRequiredViewAsType(source, R.id.tv_jingyan_end, "field 'tvJingyanEnd'", TextView.class);
    target.recyLevel = Utils.findRequiredViewAsType(source, R.id.recy_level, "field 'recyLevel'", RecyclerView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    // scrollView and llPhoto are the two containers the activity toggles between the scrolling
    // page and the poster view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.imgErweimaCut = Utils.findRequiredViewAsType(source, R.id.img_erweima_cut, "field 'imgErweimaCut'", ImageView.class);
    target.tvErweimaTitleCut = Utils.findRequiredViewAsType(source, R.id.tv_erweima_title_cut, "field 'tvErweimaTitleCut'", TextView.class);
    target.tvErweimaContentCut = Utils.findRequiredViewAsType(source, R.id.tv_erweima_content_cut, "field 'tvErweimaContentCut'", TextView.class);
    target.llErweimaCut = Utils.findRequiredViewAsType(source, R.id.ll_erweima_cut, "field 'llErweimaCut'", LinearLayout.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.tvSavePhotoCut = Utils.findRequiredViewAsType(source, R.id.tv_save_photo_cut, "field 'tvSavePhotoCut'", TextView.class);
    target.tvUrlShareCut = Utils.findRequiredViewAsType(source, R.id.tv_url_share_cut, "field 'tvUrlShareCut'", TextView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.imgLevelStart = Utils.findRequiredViewAsType(source, R.id.img_level_start, "field 'imgLevelStart'", ImageView.class);
    target.imgLevelEnd = Utils.findRequiredViewAsType(source, R.id.img_level_end, "field 'imgLevelEnd'", ImageView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.rlUserLevel = Utils.findRequiredViewAsType(source, R.id.rl_user_level, "field 'rlUserLevel'", RelativeLayout.class);
    target.tvProgressValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'tvProgressValue'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
  }

  /**
   * Releases the view references so the activity no longer holds its views after it is torn down.
   */
  @Override
  public void unbind() {
    TuiguangFenxiangActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy is used for the nulling below.
    this.target = null;

    // Each field assigned in the constructor is nulled here; a field added to one list must also
    // be added to the other.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.rlText = null;
    target.imgUserPhoto = null;
    target.tvName = null;
    target.imgUserLevel = null;
    target.imgErweima = null;
    target.tvErweimaTitle = null;
    target.tvErweimaContent = null;
    target.tvSavePhoto = null;
    target.tvUrlShare = null;
    target.llErweima = null;
    target.tvTodaContent = null;
    target.tvLevelStart = null;
    target.tvLevelEnd = null;
    target.progressLevel = null;
    target.tvJingyanStart = null;
    target.tvJingyanEnd = null;
    target.recyLevel = null;
    target.llLevel = null;
    target.scrollView = null;
    target.imgErweimaCut = null;
    target.tvErweimaTitleCut = null;
    target.tvErweimaContentCut = null;
    target.llErweimaCut = null;
    target.rlPhoto = null;
    target.tvSavePhotoCut = null;
    target.tvUrlShareCut = null;
    target.llPhoto = null;
    target.imgLevelStart = null;
    target.imgLevelEnd = null;
    target.tvUserLevel = null;
    target.rlUserLevel = null;
    target.tvProgressValue = null;
    target.rlProgress = null;
  }
}

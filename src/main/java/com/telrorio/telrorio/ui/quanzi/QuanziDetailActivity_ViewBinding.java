/*
 * Links QuanziDetailActivity to its layout by looking up each annotated view id and assigning it
 * to the matching field, then clears every one of those fields in unbind. No click listeners are
 * attached here, so the activity must wire its own handlers after binding. The constructor needs
 * the activity's content set first, and unbind may run only once.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QuanziDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind uses it to detect a second call.
   */
  private QuanziDetailActivity target;

  @UiThread
  public QuanziDetailActivity_ViewBinding(QuanziDetailActivity target) {
    // Searches from the window's decor view, so it only works once the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanziDetailActivity_ViewBinding(QuanziDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another view type, so a layout that lacks any
    // of these ids fails at bind time. These first five are the same title-bar ids bound on the
    // add screen.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    // The author header ids come next: user photo, name, the img_qyrz, img_sfrz and img_zzrz
    // images, img_vip, and the stroked text inside rl_pingpai.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgQyrz = Utils.findRequiredViewAsType(source, R.id.img_qyrz, "field 'imgQyrz'", ImageView.class);
    target.imgSfrz = Utils.findRequiredViewAsType(source, R.id.img_sfrz, "field 'imgSfrz'", ImageView.class);
    target.imgZzrz = Utils.findRequiredViewAsType(source, R.id.img_zzrz, "field 'imgZzrz'", ImageView.class);
    target.stvPingpaizhi = Utils.findRequiredViewAsType(source, R.id.stv_pingpaizhi, "field 'stvPingpaizhi'", StrokeTextView.class);
    target.rlPingpai = Utils.findRequiredViewAsType(source, R.id.rl_pingpai, "field 'rlPingpai'", RelativeLayout.class);
    // The post body is an ExpandableTextView from a third-party library, followed by a single
    // image view and a photo grid, so both single-image and multi-image layouts exist in the
    // layout.
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_content, "field 'etvContent'", ExpandableTextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.recyPhoto = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recyPhoto'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Each action pairs an icon with a count label, and the ll_ rows bound further down wrap them;
    // the activity must keep both in step when counts change.
    target.imgDianzan = Utils.findRequiredViewAsType(source, R.id.img_dianzan, "field 'imgDianzan'", ImageView.class);
    target.tvDianzanCount = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_count, "field 'tvDianzanCount'", TextView.class);
    target.imgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
    target.tvPinglunCount = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tvPinglunCount'", TextView.class);
    target.imgFenxiang = Utils.findRequiredViewAsType(source, R.id.img_fenxiang, "field 'imgFenxiang'", ImageView.class);
    target.tvFenxiangCount = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang_count, "field 'tvFenxiangCount'", TextView.class);
    // The comment section: total count, the comment entry row, the comment list and the link to
    // all comments, wrapped by ll_comment.
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.imgCommentPhoto = Utils.findRequiredViewAsType(source, R.id.img_comment_photo, "field 'imgCommentPhoto'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.recyComment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recyComment'", RecyclerView.class);
    target.tvLookAllComment = Utils.findRequiredViewAsType(source, R.id.tv_look_all_comment, "field 'tvLookAllComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // SmartRefreshLayout is from a third-party library; pull-to-refresh handling is left to the
    // activity.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llDianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.llFenxiang = Utils.findRequiredViewAsType(source, R.id.ll_fenxiang, "field 'llFenxiang'", LinearLayout.class);
    // rl_nodata, ll_delete and ll_item are bound like the rest; showing or hiding them is up to
    // the activity.
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanziDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Every field set in the constructor is cleared, so the activity must not touch these views
    // after unbind.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.imgUserPhoto = null;
    target.tvUsername = null;
    target.imgQyrz = null;
    target.imgSfrz = null;
    target.imgZzrz = null;
    target.stvPingpaizhi = null;
    target.rlPingpai = null;
    target.etvContent = null;
    target.imgPhoto = null;
    target.recyPhoto = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.imgDianzan = null;
    target.tvDianzanCount = null;
    target.imgPinglun = null;
    target.tvPinglunCount = null;
    target.imgFenxiang = null;
    target.tvFenxiangCount = null;
    target.tvCommentCount = null;
    target.imgCommentPhoto = null;
    target.tvComment = null;
    target.recyComment = null;
    target.tvLookAllComment = null;
    target.llComment = null;
    target.refresh = null;
    target.llDianzan = null;
    target.llPinglun = null;
    target.llFenxiang = null;
    target.rlNodata = null;
    target.llDelete = null;
    target.llItem = null;
    target.imgVip = null;
  }
}

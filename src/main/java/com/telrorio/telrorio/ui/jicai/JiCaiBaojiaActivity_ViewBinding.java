/*
 * Binds the views of the JiCaiBaojiaActivity layout into the activity's fields and clears them
 * again on unbind. One constructor searches the window's decor view. The other searches only the
 * subtree under the root view it is given. Every lookup is required: Utils throws if an id is
 * absent or the view has another type, and the error names the quoted field. unbind works once and
 * nulls each field it set, so the activity no longer holds the view tree.
 */
package com.telrorio.telrorio.ui.jicai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class JiCaiBaojiaActivity_ViewBinding implements Unbinder {
  private JiCaiBaojiaActivity target;

  public JiCaiBaojiaActivity_ViewBinding(JiCaiBaojiaActivity target) {
    // Passes the decor view so the whole window is searched. The layout must already be set on the
    // activity, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public JiCaiBaojiaActivity_ViewBinding(JiCaiBaojiaActivity target, View source) {
    // Lookups run top to bottom. If an id is missing, the exception stops binding at that field,
    // and the fields above it stay assigned.
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.recyType = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recyType'", RecyclerView.class);
    target.tvDangqianBaojia = Utils.findRequiredViewAsType(source, R.id.tv_dangqian_baojia, "field 'tvDangqianBaojia'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.vDangqianBaojia = Utils.findRequiredView(source, R.id.v_dangqian_baojia, "field 'vDangqianBaojia'");
    target.llDangqianBaojia = Utils.findRequiredViewAsType(source, R.id.ll_dangqian_baojia, "field 'llDangqianBaojia'", LinearLayout.class);
    target.tvLishiBaojia = Utils.findRequiredViewAsType(source, R.id.tv_lishi_baojia, "field 'tvLishiBaojia'", TextView.class);
    target.vLishiBaojia = Utils.findRequiredView(source, R.id.v_lishi_baojia, "field 'vLishiBaojia'");
    target.llLishiBaojia = Utils.findRequiredViewAsType(source, R.id.ll_lishi_baojia, "field 'llLishiBaojia'", LinearLayout.class);
    target.recyBaojia = Utils.findRequiredViewAsType(source, R.id.recy_baojia, "field 'recyBaojia'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JiCaiBaojiaActivity target = this.target;
    // unbind works only once. A second call finds target already null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the activity.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgUserPhoto = null;
    target.tvUsername = null;
    target.recyType = null;
    target.tvDangqianBaojia = null;
    target.vDangqianBaojia = null;
    target.llDangqianBaojia = null;
    target.tvLishiBaojia = null;
    target.vLishiBaojia = null;
    target.llLishiBaojia = null;
    target.recyBaojia = null;
    target.llNodata = null;
  }
}

/*
 * Looks up the nine views of PinpaiRenzhengResultActivity by resource id and stores them in its
 * @BindView fields; unbind clears them again. The one-argument constructor searches from the
 * window's decor view, so it needs the activity's layout to be set already. Each lookup goes
 * through Utils.findRequiredViewAsType, which is given the quoted field name for its error message
 * when a view is missing or of the wrong type.
 */
package com.telrorio.telrorio.ui.service.pingpairenzheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class PinpaiRenzhengResultActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings have already been cleared.
   */
  private PinpaiRenzhengResultActivity target;

  public PinpaiRenzhengResultActivity_ViewBinding(PinpaiRenzhengResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinpaiRenzhengResultActivity_ViewBinding(PinpaiRenzhengResultActivity target,
      View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llDaishenhe = Utils.findRequiredViewAsType(source, R.id.ll_daishenhe, "field 'llDaishenhe'", LinearLayout.class);
    target.tvShibaiContent = Utils.findRequiredViewAsType(source, R.id.tv_shibai_content, "field 'tvShibaiContent'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llShibai = Utils.findRequiredViewAsType(source, R.id.ll_shibai, "field 'llShibai'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PinpaiRenzhengResultActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.rlTitile = null;
    target.tvState = null;
    target.llDaishenhe = null;
    target.tvShibaiContent = null;
    target.tvSubmit = null;
    target.llShibai = null;
  }
}

/*
 * Fills the shop detail activity's title-bar views and fragment frame from its layout, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * other searches a root it is given. unbind refuses a second call after the fields are released.
 */
package com.telrorio.telrorio.ui.minishop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class MiniShopDetailActivity_ViewBinding implements Unbinder {
    private MiniShopDetailActivity target;

    public MiniShopDetailActivity_ViewBinding(MiniShopDetailActivity target) {
        // Searching from the decor view reaches every id in the activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MiniShopDetailActivity_ViewBinding(MiniShopDetailActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
        target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
        // The frame is looked up with the same required-type check as the title-bar views, so a
        // missing fl_layout fails here rather than later.
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MiniShopDetailActivity target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled, so the activity no longer holds its views after unbinding.
        target.imgBack = null;
        target.tvTitle = null;
        target.imgRight = null;
        target.imgRight02 = null;
        target.rlTitile = null;
        target.flLayout = null;
    }
}

/*
 * Fills the activity's view fields from its layout and later clears them. The one-argument
 * constructor searches the window's decor view. The two-argument one searches any root it is
 * given. unbind nulls the same fields and can succeed only once.
 */
package com.telrorio.telrorio.ui.minishop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class MiniShopApplyInfoActivity_ViewBinding implements Unbinder {
    private MiniShopApplyInfoActivity target;

    public MiniShopApplyInfoActivity_ViewBinding(MiniShopApplyInfoActivity target) {
        // The decor view holds the whole window, so every id from the content layout can be found
        // beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public MiniShopApplyInfoActivity_ViewBinding(MiniShopApplyInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name is used in that error message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
        target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        MiniShopApplyInfoActivity target = this.target;
        // A second unbind fails loudly rather than passing without notice, because target was
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the activity first. Its fields are then nulled through a local
        // copy, so the views are no longer referenced after unbinding.
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgRight = null;
        target.imgRight02 = null;
        target.rlTitile = null;
        target.tvSubmit = null;
    }
}

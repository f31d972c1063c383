/*
 * Fills the activity's five annotated view fields by looking up their ids under a root view, and
 * clears those fields again on unbind. The activity must contain every bound id, because each
 * lookup is a required one.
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

public class UserFuwuUpdateV2Activity_ViewBinding implements Unbinder {
    private UserFuwuUpdateV2Activity target;

    public UserFuwuUpdateV2Activity_ViewBinding(UserFuwuUpdateV2Activity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public UserFuwuUpdateV2Activity_ViewBinding(UserFuwuUpdateV2Activity target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong type, raises an error that names the quoted field.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyFuwu = Utils.findRequiredViewAsType(source, R.id.recy_fuwu, "field 'recyFuwu'", RecyclerView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserFuwuUpdateV2Activity target = this.target;
        // target is set to null just below, so a second unbind call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.recyFuwu = null;
        target.tvSubmit = null;
        target.llSubmit = null;
    }
}

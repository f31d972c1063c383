/*
 * Binds the three views HomeNewActivity marks with @BindView by looking each up by id in the given
 * root view and storing it in the activity's field. unbind clears those fields and can run only
 * once.
 */
package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class HomeNewActivity_ViewBinding implements Unbinder {
    private HomeNewActivity target;

    @UiThread
    public HomeNewActivity_ViewBinding(HomeNewActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeNewActivity_ViewBinding(HomeNewActivity target, View source) {
        this.target = target;

        // Required lookup: a missing id or a view of the wrong type fails here with the quoted
        // field name instead of leaving the field null.
        target.vpLayout = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'vpLayout'", ViewPager2.class);
        target.recyMenu = Utils.findRequiredViewAsType(source, R.id.recy_menu, "field 'recyMenu'", RecyclerView.class);
        target.llButtomBg = Utils.findRequiredViewAsType(source, R.id.ll_buttom_bg, "field 'llButtomBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpLayout = null;
        target.recyMenu = null;
        target.llButtomBg = null;
    }
}

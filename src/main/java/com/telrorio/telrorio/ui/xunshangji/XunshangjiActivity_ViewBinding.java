/*
 * Looks up the list screen's views by resource id and stores them in the activity's fields, then
 * clears them again on request. The first constructor takes the activity's window decor view as
 * the search root, and the second constructor does all the lookups. Binding must run after the
 * activity's layout is set, and `unbind` may run only once. Lookups happen in order, so a failure
 * stops binding partway and leaves the earlier fields assigned.
 */
package com.telrorio.telrorio.ui.xunshangji;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XunshangjiActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept so `unbind` can reach its fields; null means the bindings were
     * already cleared.
     */
    private XunshangjiActivity target;

    public XunshangjiActivity_ViewBinding(XunshangjiActivity target) {
        // The decor view is the window's root, so it contains the content view only after the
        // layout has been set; called earlier, every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * `source` is the root under which each id is searched, so every id below must exist somewhere
     * in its view tree.
     */
    public XunshangjiActivity_ViewBinding(XunshangjiActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws `IllegalStateException` when the id is absent or the
        // view is not of the given class. The quoted label only names the field in that error
        // message, so it should change whenever the field is renamed.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.imgEtDel = Utils.findRequiredViewAsType(source, R.id.img_et_del, "field 'imgEtDel'", ImageView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
        target.imgLeixing = Utils.findRequiredViewAsType(source, R.id.img_leixing, "field 'imgLeixing'", ImageView.class);
        target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
        target.imgDiqu = Utils.findRequiredViewAsType(source, R.id.img_diqu, "field 'imgDiqu'", ImageView.class);
        target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
        target.imgDuihuan = Utils.findRequiredViewAsType(source, R.id.img_duihuan, "field 'imgDuihuan'", ImageView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.llLeixing = Utils.findRequiredViewAsType(source, R.id.ll_leixing, "field 'llLeixing'", LinearLayout.class);
        target.llDiqu = Utils.findRequiredViewAsType(source, R.id.ll_diqu, "field 'llDiqu'", LinearLayout.class);
        target.llDuihuan = Utils.findRequiredViewAsType(source, R.id.ll_duihuan, "field 'llDuihuan'", LinearLayout.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the instance field can be cleared before the activity's
        // fields are touched.
        XunshangjiActivity target = this.target;
        // A second call finds the field already null and throws here, so each binding object can
        // be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they are not held
        // after the screen is torn down.
        target.imgBack = null;
        target.tvTitle = null;
        target.imgSearch = null;
        target.imgRight = null;
        target.etSearch = null;
        target.imgEtDel = null;
        target.rlSearch = null;
        target.tvLeixing = null;
        target.imgLeixing = null;
        target.tvDiqu = null;
        target.imgDiqu = null;
        target.tvDuihuan = null;
        target.imgDuihuan = null;
        target.llSelect = null;
        target.recy = null;
        target.refresh = null;
        target.llLeixing = null;
        target.llDiqu = null;
        target.llDuihuan = null;
        target.llNodata = null;
    }
}

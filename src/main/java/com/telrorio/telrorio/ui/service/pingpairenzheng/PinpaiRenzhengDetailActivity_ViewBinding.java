/*
 * Binds the sixteen view fields of PinpaiRenzhengDetailActivity to their layout ids and releases
 * them. Construction looks up each view and stores it in the activity's field. unbind sets all
 * sixteen back to null and can run only once per binding object.
 */
package com.telrorio.telrorio.ui.service.pingpairenzheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class PinpaiRenzhengDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private PinpaiRenzhengDetailActivity target;

    public PinpaiRenzhengDetailActivity_ViewBinding(PinpaiRenzhengDetailActivity target) {
        // The window's decor view is the root, so each id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PinpaiRenzhengDetailActivity_ViewBinding(PinpaiRenzhengDetailActivity target, View source) {
        this.target = target;

        // Each lookup casts the found view to the field type and raises an error naming the field
        // if the id is absent or the type differs; fields set before the failing one stay set.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
        target.recyQuanyi = Utils.findRequiredViewAsType(source, R.id.recy_quanyi, "field 'recyQuanyi'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPinpaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_pinpai_title, "field 'tvPinpaiTitle'", TextView.class);
        target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
        target.tvRenzhengDate = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_date, "field 'tvRenzhengDate'", TextView.class);
        target.tvPingpaiJieshao = Utils.findRequiredViewAsType(source, R.id.tv_pingpai_jieshao, "field 'tvPingpaiJieshao'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.llPinpaili = Utils.findRequiredViewAsType(source, R.id.ll_pinpaili, "field 'llPinpaili'", LinearLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.imgPingpaiBg = Utils.findRequiredViewAsType(source, R.id.img_pingpai_bg, "field 'imgPingpaiBg'", ImageView.class);
        target.llWodequanyi = Utils.findRequiredViewAsType(source, R.id.ll_wodequanyi, "field 'llWodequanyi'", LinearLayout.class);
        target.llQuanyizengjiazhong = Utils.findRequiredViewAsType(source, R.id.ll_quanyizengjiazhong, "field 'llQuanyizengjiazhong'", LinearLayout.class);
        target.recyRenzheng = Utils.findRequiredViewAsType(source, R.id.recy_renzheng, "field 'recyRenzheng'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PinpaiRenzhengDetailActivity target = this.target;
        // A second call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the views be released; any code touching these fields
        // afterwards sees null.
        target.imgBack = null;
        target.imgRight = null;
        target.rlTitile = null;
        target.recyQuanyi = null;
        target.tvTitle = null;
        target.tvPinpaiTitle = null;
        target.tvQuyu = null;
        target.tvRenzhengDate = null;
        target.tvPingpaiJieshao = null;
        target.tvNumber = null;
        target.llPinpaili = null;
        target.llBg = null;
        target.imgPingpaiBg = null;
        target.llWodequanyi = null;
        target.llQuanyizengjiazhong = null;
        target.recyRenzheng = null;
    }
}

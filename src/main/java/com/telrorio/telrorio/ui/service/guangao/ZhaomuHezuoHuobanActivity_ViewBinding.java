/*
 * Binds the seven view fields of ZhaomuHezuoHuobanActivity to their layout ids and clears them
 * again. The one-argument constructor looks the views up under the activity's decor view. unbind
 * can run once per binding object.
 */
package com.telrorio.telrorio.ui.service.guangao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class ZhaomuHezuoHuobanActivity_ViewBinding implements Unbinder {
    private ZhaomuHezuoHuobanActivity target;

    public ZhaomuHezuoHuobanActivity_ViewBinding(ZhaomuHezuoHuobanActivity target) {
        // Searching from the decor view covers the whole window, not just the content area.
        this(target, target.getWindow().getDecorView());
    }

    public ZhaomuHezuoHuobanActivity_ViewBinding(ZhaomuHezuoHuobanActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field type; the quoted field name
        // goes into the error raised when the view is missing or of another type.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhaomuHezuoHuobanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing makes a second unbind throw instead of clearing
        // again.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.imgBack = null;
        target.tvTitle = null;
        target.etUsername = null;
        target.etUserPhone = null;
        target.etCompany = null;
        target.etDetail = null;
        target.tvSubmit = null;
    }
}

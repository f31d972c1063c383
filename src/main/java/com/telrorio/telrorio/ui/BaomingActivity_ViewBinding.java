/*
 * Copies the sign-up layout's views into the activity's fields and later clears them. The
 * two-argument constructor does every lookup, and the one-argument form passes it the window's
 * decor view. unbind nulls each field and drops the target, so a second unbind throws.
 */
package com.telrorio.telrorio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.CountEditText;

/**
 * Binds the sign-up screen's sixteen views into the activity's fields. The screen has no @OnClick
 * method, so no listener is set here; its clicks are wired in initData.
 */
public class BaomingActivity_ViewBinding implements Unbinder {
  /**
   * Null means unbind has already run.
   */
  private BaomingActivity target;

  /**
   * Looks views up under the window's decor view, so the content view must already be set when
   * this runs.
   */
  public BaomingActivity_ViewBinding(BaomingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id, or a view of another class, makes it throw with the
   * quoted field name in the message, so the layout must hold all sixteen ids with matching view
   * types.
   */
  public BaomingActivity_ViewBinding(BaomingActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPutFile = Utils.findRequiredViewAsType(source, R.id.ll_put_file, "field 'llPutFile'", LinearLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.recyFile = Utils.findRequiredViewAsType(source, R.id.recy_file, "field 'recyFile'", RecyclerView.class);
    // The view under cet_detail must be the project's CountEditText or a subclass, or this typed
    // lookup fails.
    target.cetDetail = Utils.findRequiredViewAsType(source, R.id.cet_detail, "field 'cetDetail'", CountEditText.class);
    target.rgBaojia = Utils.findRequiredViewAsType(source, R.id.rg_baojia, "field 'rgBaojia'", RadioGroup.class);
    target.rbtnJinzhun = Utils.findRequiredViewAsType(source, R.id.rbtn_jinzhun, "field 'rbtnJinzhun'", RadioButton.class);
    target.rbtnQujian = Utils.findRequiredViewAsType(source, R.id.rbtn_qujian, "field 'rbtnQujian'", RadioButton.class);
    target.rbtnShangyi = Utils.findRequiredViewAsType(source, R.id.rbtn_shangyi, "field 'rbtnShangyi'", RadioButton.class);
    target.etBaojiaStart = Utils.findRequiredViewAsType(source, R.id.et_baojia_start, "field 'etBaojiaStart'", EditText.class);
    target.llBaojia = Utils.findRequiredViewAsType(source, R.id.ll_baojia, "field 'llBaojia'", LinearLayout.class);
    // vJiange is bound as a TextView, so whatever view the layout puts under v_jiange must be a
    // TextView.
    target.vJiange = Utils.findRequiredViewAsType(source, R.id.v_jiange, "field 'vJiange'", TextView.class);
    target.etBaojiaEnd = Utils.findRequiredViewAsType(source, R.id.et_baojia_end, "field 'etBaojiaEnd'", EditText.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before the field is cleared, so the fields below can still be
    // nulled. A repeated call finds null and throws instead.
    BaomingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.imgBack = null;
    target.tvTitle = null;
    target.llPutFile = null;
    target.imgAdd = null;
    target.recyFile = null;
    target.cetDetail = null;
    target.rgBaojia = null;
    target.rbtnJinzhun = null;
    target.rbtnQujian = null;
    target.rbtnShangyi = null;
    target.etBaojiaStart = null;
    target.llBaojia = null;
    target.vJiange = null;
    target.etBaojiaEnd = null;
    target.llSubmit = null;
    target.etName = null;
  }
}

/*
 * Assigns the six bound view fields of QiyeRenzhengActivity from the layout by id and sets them
 * back to null on unbind. The one-argument constructor searches the window's decor view, so it
 * must run after the content view is set. Each lookup throws if an id is missing or the view has
 * the wrong class.
 */
package com.telrorio.telrorio.ui.user.renzheng;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class QiyeRenzhengActivity_ViewBinding implements Unbinder {
  private QiyeRenzhengActivity target;

  public QiyeRenzhengActivity_ViewBinding(QiyeRenzhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiyeRenzhengActivity_ViewBinding(QiyeRenzhengActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.imgYyzz = Utils.findRequiredViewAsType(source, R.id.img_yyzz, "field 'imgYyzz'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QiyeRenzhengActivity target = this.target;
    // target is cleared on the first unbind, so a second call finds null and throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.imgYyzz = null;
    target.tvSubmit = null;
    target.llSubmit = null;
  }
}

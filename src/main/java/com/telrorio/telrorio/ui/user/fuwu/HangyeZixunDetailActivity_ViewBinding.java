/*
 * Fills HangyeZixunDetailActivity's five view fields, including the RichEditor, from views found
 * by id, and sets them back to null on unbind. Each lookup fails at once if an id is missing or
 * its view has a different type.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

import jp.wasabeef.richeditor.RichEditor;

public class HangyeZixunDetailActivity_ViewBinding implements Unbinder {
  private HangyeZixunDetailActivity target;

  public HangyeZixunDetailActivity_ViewBinding(HangyeZixunDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The decor-view constructor delegates here, so both entry points perform the same lookups.
   */
  public HangyeZixunDetailActivity_ViewBinding(HangyeZixunDetailActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEdit, "field 'richEditor'", RichEditor.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
  }

  @Override
  public void unbind() {
    HangyeZixunDetailActivity target = this.target;
    // unbind throws if called twice, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvNewsTitle = null;
    target.richEditor = null;
    target.tvFrom = null;
  }
}

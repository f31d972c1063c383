/*
 * Connects ZhaotoubiaoDetailActivity's view fields to views looked up by id under a root view, and
 * nulls them on unbind. Each lookup is required and names the field if the view is missing or of
 * another class.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

import jp.wasabeef.richeditor.RichEditor;

public class ZhaotoubiaoDetailActivity_ViewBinding implements Unbinder {
  private ZhaotoubiaoDetailActivity target;

  @UiThread
  public ZhaotoubiaoDetailActivity_ViewBinding(ZhaotoubiaoDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaotoubiaoDetailActivity_ViewBinding(ZhaotoubiaoDetailActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEdit, "field 'richEditor'", RichEditor.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaotoubiaoDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvNewsTitle = null;
    target.richEditor = null;
    target.tvFrom = null;
  }
}

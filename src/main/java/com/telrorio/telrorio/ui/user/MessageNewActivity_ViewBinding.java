/*
 * Binds fourteen views of MessageNewActivity's layout to its fields and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root and passes it
 * to the two-argument constructor, which looks up each id in source and casts it to the field's
 * type. unbind may be called only once: it drops its own reference to the activity first, so a
 * second call throws, and then nulls every bound field so the activity no longer holds the views.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class MessageNewActivity_ViewBinding implements Unbinder {
  private MessageNewActivity target;

  public MessageNewActivity_ViewBinding(MessageNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNewActivity_ViewBinding(MessageNewActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class; the quoted
    // field name is used only in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llJishi = Utils.findRequiredViewAsType(source, R.id.ll_jishi, "field 'llJishi'", LinearLayout.class);
    target.llXitong = Utils.findRequiredViewAsType(source, R.id.ll_xitong, "field 'llXitong'", LinearLayout.class);
    target.llHuodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'llHuodong'", LinearLayout.class);
    target.imgJishi = Utils.findRequiredViewAsType(source, R.id.img_jishi, "field 'imgJishi'", ImageView.class);
    target.imgXitong = Utils.findRequiredViewAsType(source, R.id.img_xitong, "field 'imgXitong'", ImageView.class);
    target.imgHuodong = Utils.findRequiredViewAsType(source, R.id.img_huodong, "field 'imgHuodong'", ImageView.class);
    target.tvJishi = Utils.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tvJishi'", TextView.class);
    target.tvXitong = Utils.findRequiredViewAsType(source, R.id.tv_xitong, "field 'tvXitong'", TextView.class);
    target.tvHuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'tvHuodong'", TextView.class);
    target.tvJishiDate = Utils.findRequiredViewAsType(source, R.id.tv_jishi_date, "field 'tvJishiDate'", TextView.class);
    target.tvXitongDate = Utils.findRequiredViewAsType(source, R.id.tv_xitong_date, "field 'tvXitongDate'", TextView.class);
    target.tvHuodongDate = Utils.findRequiredViewAsType(source, R.id.tv_huodong_date, "field 'tvHuodongDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.llJishi = null;
    target.llXitong = null;
    target.llHuodong = null;
    target.imgJishi = null;
    target.imgXitong = null;
    target.imgHuodong = null;
    target.tvJishi = null;
    target.tvXitong = null;
    target.tvHuodong = null;
    target.tvJishiDate = null;
    target.tvXitongDate = null;
    target.tvHuodongDate = null;
  }
}

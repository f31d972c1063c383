/*
 * Binds the four views MessageNewDetailActivity uses (header image, title, swipe list and no-data
 * layout) and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view, and each lookup throws if the id is missing or has the wrong class. unbind drops its
 * activity reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageNewDetailActivity_ViewBinding implements Unbinder {
  private MessageNewDetailActivity target;

  public MessageNewDetailActivity_ViewBinding(MessageNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNewDetailActivity_ViewBinding(MessageNewDetailActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyMessage = Utils.findRequiredViewAsType(source, R.id.recy_message, "field 'recyMessage'", SwipeRecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageNewDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyMessage = null;
    target.llNodata = null;
  }
}

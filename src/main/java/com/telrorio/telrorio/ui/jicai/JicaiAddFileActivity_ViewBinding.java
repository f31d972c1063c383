/*
 * Finds the views of a JicaiAddFileActivity by id, stores them in its fields, and sends clicks on
 * the add image and the submit text to the activity's onClick through debouncing listeners. Every
 * lookup is required, so a missing view or one of another class throws during construction. unbind
 * clears the fields, detaches both listeners, and may run only once.
 */
package com.telrorio.telrorio.ui.jicai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class JicaiAddFileActivity_ViewBinding implements Unbinder {
  private JicaiAddFileActivity target;

  /**
   * Kept so unbind can detach the img_add listener; view7f090639 plays the same role for
   * tv_submit.
   */
  private View view7f0901ac;

  private View view7f090639;

  public JicaiAddFileActivity_ViewBinding(JicaiAddFileActivity target) {
    // Searches the decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public JicaiAddFileActivity_ViewBinding(final JicaiAddFileActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view7f0901ac = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    JicaiAddFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgAdd = null;
    target.tvSubmit = null;
    target.tvFileName = null;
    target.tvCopy = null;

    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f090639.setOnClickListener(null);
    view7f090639 = null;
  }
}

/*
 * Binds the views of a JishiSecondActivity and sends clicks on tvQbsqbs, tvQbxqsj, imgBanner and
 * imgFabu to the activity's single onClick. It uses DebouncingOnClickListener, which ignores
 * further clicks until a re-enable it has posted has run. Each clickable view is also kept in a
 * field of this binder, so unbind can detach its listener after the activity's fields have been
 * nulled. As in the other binders, nulling target first makes a second unbind throw.
 */
package com.telrorio.telrorio.ui.jishi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JishiSecondActivity_ViewBinding implements Unbinder {
  private JishiSecondActivity target;

  /**
   * Kept here and not read back from target, because unbind nulls target's fields before it
   * detaches the listeners.
   */
  private View tvQbsqbsClickView2;

  private View tvQbxqsjClickView2;

  private View imgBannerClickView1;

  private View imgFabuClickView1;

  public JishiSecondActivity_ViewBinding(JishiSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JishiSecondActivity_ViewBinding(final JishiSecondActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so the same view object gets both the field and the
    // listener.
    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    // The untyped lookup comes first so the view can be cast and given a listener; the message
    // names both the field and onClick, so a missing ID points to both.
    view = Utils.findRequiredView(source, R.id.tv_qbsqbs, "field 'tvQbsqbs' and method 'onClick'");
    target.tvQbsqbs = Utils.castView(view, R.id.tv_qbsqbs, "field 'tvQbsqbs'", TextView.class);
    tvQbsqbsClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view to one handler, which has to tell them apart by
        // the view, for example by its ID.
        target.onClick(p0);
      }
    });
    target.imgQbsqbs = Utils.findRequiredViewAsType(source, R.id.img_qbsqbs, "field 'imgQbsqbs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_qbxqsj, "field 'tvQbxqsj' and method 'onClick'");
    target.tvQbxqsj = Utils.castView(view, R.id.tv_qbxqsj, "field 'tvQbxqsj'", TextView.class);
    tvQbxqsjClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgQbxqsj = Utils.findRequiredViewAsType(source, R.id.img_qbxqsj, "field 'imgQbxqsj'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.recyXuqiu = Utils.findRequiredViewAsType(source, R.id.recy_xuqiu, "field 'recyXuqiu'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The banner image is clickable too and uses the same debounced route to onClick.
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'imgBanner' and method 'onClick'");
    target.imgBanner = Utils.castView(view, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    imgBannerClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fabu, "field 'imgFabu' and method 'onClick'");
    target.imgFabu = Utils.castView(view, R.id.img_fabu, "field 'imgFabu'", ImageView.class);
    imgFabuClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JishiSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields alone would leave the listeners, which capture target, still attached to
    // the views.
    target.imgBack = null;
    target.tvTitle = null;
    target.rlTitile = null;
    target.tvQbsqbs = null;
    target.imgQbsqbs = null;
    target.tvQbxqsj = null;
    target.imgQbxqsj = null;
    target.llSelect = null;
    target.recyXuqiu = null;
    target.llNodata = null;
    target.refresh = null;
    target.imgBanner = null;
    target.imgFabu = null;

    // Removing each listener cuts the view's link to the activity, so clicks after unbind no
    // longer reach onClick.
    tvQbsqbsClickView2.setOnClickListener(null);
    tvQbsqbsClickView2 = null;
    tvQbxqsjClickView2.setOnClickListener(null);
    tvQbxqsjClickView2 = null;
    imgBannerClickView1.setOnClickListener(null);
    imgBannerClickView1 = null;
    imgFabuClickView1.setOnClickListener(null);
    imgFabuClickView1 = null;
  }
}

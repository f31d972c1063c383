/*
 * Wires the brand-certification edit screen's views into PinpaiRenzhengEditActivity. The
 * constructor looks up each required view in a source tree and stores it in the matching activity
 * field. For seven clickable views it also routes clicks to the activity's single onClick(View)
 * method. Those seven views are kept in private fields so unbind() can detach their listeners
 * later. The binding must be created after the activity's content view is set, and unbind() may
 * run only once, since a second call throws.
 */
package com.telrorio.telrorio.ui.service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.CountEditText;

public class PinpaiRenzhengEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, and that null is also how a repeated
   * unbind() is detected.
   */
  private PinpaiRenzhengEditActivity target;

  /**
   * The clickable views are held here only so unbind() can remove their listeners; the activity's
   * own fields are cleared separately.
   */
  private View tvQuyuView;

  private View imgAddView;

  private View tvSubmitView;

  private View tvFuwuxieyiView;

  private View tvMubanDownloadView;

  private View imgFileView;

  private View tvFileNameView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public PinpaiRenzhengEditActivity_ViewBinding(PinpaiRenzhengEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinpaiRenzhengEditActivity_ViewBinding(final PinpaiRenzhengEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or has the wrong type. A layout edit that drops one of these ids therefore breaks screen
    // creation instead of leaving a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.etPinpai = Utils.findRequiredViewAsType(source, R.id.et_pinpai, "field 'etPinpai'", EditText.class);
    // Clickable views are found untyped first and then cast. This lets the same View reference
    // receive a listener and be remembered for unbind().
    view = Utils.findRequiredView(source, R.id.tv_quyu, "field 'tvQuyu' and method 'onClick'");
    target.tvQuyu = Utils.castView(view, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    tvQuyuView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a double tap yields one onClick. Every listener here passes the clicked view on, and the
    // activity tells the seven sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cetPingpaiInfo = Utils.findRequiredViewAsType(source, R.id.cet_pingpai_info, "field 'cetPingpaiInfo'", CountEditText.class);
    target.recyFile = Utils.findRequiredViewAsType(source, R.id.recy_file, "field 'recyFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPutFile = Utils.findRequiredViewAsType(source, R.id.ll_put_file, "field 'llPutFile'", LinearLayout.class);
    target.llComputerAdd = Utils.findRequiredViewAsType(source, R.id.ll_computer_add, "field 'llComputerAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cbtnXieyi = Utils.findRequiredViewAsType(source, R.id.cbtn_xieyi, "field 'cbtnXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi' and method 'onClick'");
    target.tvFuwuxieyi = Utils.castView(view, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
    tvFuwuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_muban_download, "field 'tvMubanDownload' and method 'onClick'");
    target.tvMubanDownload = Utils.castView(view, R.id.tv_muban_download, "field 'tvMubanDownload'", TextView.class);
    tvMubanDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_file, "field 'imgFile' and method 'onClick'");
    target.imgFile = Utils.castView(view, R.id.img_file, "field 'imgFile'", ImageView.class);
    imgFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onClick'");
    target.tvFileName = Utils.castView(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    tvFileNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvMubanLook gets no click listener, so there is no extra view field for unbind() to clear
    // for it.
    target.tvMubanLook = Utils.findRequiredViewAsType(source, R.id.tv_muban_look, "field 'tvMubanLook'", TextView.class);
  }

  @Override
  public void unbind() {
    PinpaiRenzhengEditActivity target = this.target;
    // The target is copied to a local and the field is set to null before any clearing. A second
    // call therefore sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the view tree even if the
    // activity object lives on.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.rlTitile = null;
    target.etPinpai = null;
    target.tvQuyu = null;
    target.cetPingpaiInfo = null;
    target.recyFile = null;
    target.imgAdd = null;
    target.llPutFile = null;
    target.llComputerAdd = null;
    target.tvSubmit = null;
    target.cbtnXieyi = null;
    target.tvFuwuxieyi = null;
    target.imgRight02 = null;
    target.tvMubanDownload = null;
    target.imgFile = null;
    target.tvFileName = null;
    target.tvMubanLook = null;

    // Each anonymous listener captures target, so listeners left in place would keep the activity
    // reachable from its views.
    tvQuyuView.setOnClickListener(null);
    tvQuyuView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvFuwuxieyiView.setOnClickListener(null);
    tvFuwuxieyiView = null;
    tvMubanDownloadView.setOnClickListener(null);
    tvMubanDownloadView = null;
    imgFileView.setOnClickListener(null);
    imgFileView = null;
    tvFileNameView.setOnClickListener(null);
    tvFileNameView = null;
  }
}

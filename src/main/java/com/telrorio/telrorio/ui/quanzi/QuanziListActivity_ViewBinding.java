package com.telrorio.telrorio.ui.quanzi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds QuanziListActivity's annotated view fields to views found by id in a source view, and
 * routes clicks to its titleOnClick, etOnClick and menuonClick handlers. The constructor looks up
 * each view and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field and sets a DebouncingOnClickListener. unbind reverses all of this: it nulls every
 * bound field on the activity and detaches each listener it set. It can run only once per binding.
 */
public class QuanziListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind uses null as its marker that the binding
   * is already cleared.
   */
  private QuanziListActivity target;

  /**
   * The ten clickable views are kept here so that unbind can still reach them to clear their
   * listeners after the activity's fields have been nulled.
   */
  private View tvZuixinView;
  private View tvZuireView;
  private View tvShipingView;
  private View tvTuwenView;
  private View imgSearchShowView;
  private View tvSearchShowView;
  private View rlSearchShowView;
  private View llHomeView;
  private View imgAddView;
  private View llMessageView;

  @UiThread
  public QuanziListActivity_ViewBinding(QuanziListActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanziListActivity_ViewBinding(final QuanziListActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or the view has the wrong type. The
    // quoted text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    View view;
    // The view is found first and cast separately, because the same view also needs to be stored
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_zuixin, "field 'tvZuixin' and method 'titleOnClick'");
    target.tvZuixin = Utils.castView(view, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    tvZuixinView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleOnClick(p0);
      }
    });
    // All four tabs route to the same titleOnClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_zuire, "field 'tvZuire' and method 'titleOnClick'");
    target.tvZuire = Utils.castView(view, R.id.tv_zuire, "field 'tvZuire'", TextView.class);
    tvZuireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shiping, "field 'tvShiping' and method 'titleOnClick'");
    target.tvShiping = Utils.castView(view, R.id.tv_shiping, "field 'tvShiping'", TextView.class);
    tvShipingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuwen, "field 'tvTuwen' and method 'titleOnClick'");
    target.tvTuwen = Utils.castView(view, R.id.tv_tuwen, "field 'tvTuwen'", TextView.class);
    tvTuwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleOnClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEtDel = Utils.findRequiredViewAsType(source, R.id.img_et_del, "field 'imgEtDel'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The icon, the text and their container all open the search bar through etOnClick, so a tap
    // anywhere on that area works.
    view = Utils.findRequiredView(source, R.id.img_search_show, "field 'imgSearchShow' and method 'etOnClick'");
    target.imgSearchShow = Utils.castView(view, R.id.img_search_show, "field 'imgSearchShow'", ImageView.class);
    imgSearchShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_show, "field 'tvSearchShow' and method 'etOnClick'");
    target.tvSearchShow = Utils.castView(view, R.id.tv_search_show, "field 'tvSearchShow'", TextView.class);
    tvSearchShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_show, "field 'rlSearchShow' and method 'etOnClick'");
    target.rlSearchShow = Utils.castView(view, R.id.rl_search_show, "field 'rlSearchShow'", RelativeLayout.class);
    rlSearchShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etOnClick(p0);
      }
    });
    // The three bottom menu views share menuonClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'menuonClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'menuonClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'menuonClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuonClick(p0);
      }
    });
  }

  /**
   * Any subclass that overrides this must call super so these fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuanziListActivity target = this.target;
    // A second call throws instead of acting on views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the binding stops holding the activity.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgRight02 = null;
    target.rlTitile = null;
    target.tvZuixin = null;
    target.tvZuire = null;
    target.tvShiping = null;
    target.tvTuwen = null;
    target.llTitle = null;
    target.imgSearch = null;
    target.etSearch = null;
    target.imgEtDel = null;
    target.rlSearch = null;
    target.recy = null;
    target.refresh = null;
    target.imgSearchShow = null;
    target.tvSearchShow = null;
    target.rlSearchShow = null;
    target.llHome = null;
    target.imgAdd = null;
    target.llMessage = null;

    // Each listener is detached before its view reference is dropped, so the views no longer hold
    // callbacks into the activity.
    tvZuixinView.setOnClickListener(null);
    tvZuixinView = null;
    tvZuireView.setOnClickListener(null);
    tvZuireView = null;
    tvShipingView.setOnClickListener(null);
    tvShipingView = null;
    tvTuwenView.setOnClickListener(null);
    tvTuwenView = null;
    imgSearchShowView.setOnClickListener(null);
    imgSearchShowView = null;
    tvSearchShowView.setOnClickListener(null);
    tvSearchShowView = null;
    rlSearchShowView.setOnClickListener(null);
    rlSearchShowView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
  }
}

/*
 * Looks up the views of JifenActivity's layout once, stores them in the activity's fields, and
 * clears those fields again later, using the ButterKnife Unbinder contract. The one-argument
 * constructor searches the activity window's decor view, so it can only find views after the
 * activity's content layout is in place. The two-argument constructor accepts any root view. Every
 * lookup is required, so a layout that lacks one of the ids, or has a view of another class under
 * that id, makes construction fail. unbind releases the activity and nulls each field the
 * constructor set, and it may succeed only once per binding object.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class JifenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null also marks
   * the binding as already released.
   */
  private JifenActivity target;

  @UiThread
  public JifenActivity_ViewBinding(JifenActivity target) {
    // The decor view is the root of the whole window, so any id inside the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenActivity_ViewBinding(JifenActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the given class. The quoted
    // description names the field in the exception raised when the view is missing or has another
    // type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJifenNow = Utils.findRequiredViewAsType(source, R.id.tv_jifen_now, "field 'tvJifenNow'", TextView.class);
    target.tvJifenjilu = Utils.findRequiredViewAsType(source, R.id.tv_jifenjilu, "field 'tvJifenjilu'", TextView.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.tvJienUse = Utils.findRequiredViewAsType(source, R.id.tv_jien_use, "field 'tvJienUse'", TextView.class);
    target.recyJifenDengji = Utils.findRequiredViewAsType(source, R.id.recy_jifen_dengji, "field 'recyJifenDengji'", RecyclerView.class);
    target.recyPay = Utils.findRequiredViewAsType(source, R.id.recy_pay, "field 'recyPay'", RecyclerView.class);
    target.tvQiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    target.tvYaoqinghaoyou = Utils.findRequiredViewAsType(source, R.id.tv_yaoqinghaoyou, "field 'tvYaoqinghaoyou'", TextView.class);
    target.tvShenfenrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng'", TextView.class);
    target.tvZizhirenzheng = Utils.findRequiredViewAsType(source, R.id.tv_zizhirenzheng, "field 'tvZizhirenzheng'", TextView.class);
    target.tvQiyerenzheng = Utils.findRequiredViewAsType(source, R.id.tv_qiyerenzheng, "field 'tvQiyerenzheng'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTongjiajingcai = Utils.findRequiredViewAsType(source, R.id.tv_tongjiajingcai, "field 'tvTongjiajingcai'", TextView.class);
    target.tvTuiguangfenxiang = Utils.findRequiredViewAsType(source, R.id.tv_tuiguangfenxiang, "field 'tvTuiguangfenxiang'", TextView.class);
    target.tvDianliquan = Utils.findRequiredViewAsType(source, R.id.tv_dianliquan, "field 'tvDianliquan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the nulling below still reaches the
    // activity. A second call finds null here and throws instead of passing silently.
    JifenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views after unbinding. This list
    // mirrors the constructor, so a field added there must also be cleared here.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvJifenNow = null;
    target.tvJifenjilu = null;
    target.progressbar1 = null;
    target.tvJienUse = null;
    target.recyJifenDengji = null;
    target.recyPay = null;
    target.tvQiandao = null;
    target.tvYaoqinghaoyou = null;
    target.tvShenfenrenzheng = null;
    target.tvZizhirenzheng = null;
    target.tvQiyerenzheng = null;
    target.tvLevel = null;
    target.tvTongjiajingcai = null;
    target.tvTuiguangfenxiang = null;
    target.tvDianliquan = null;
  }
}

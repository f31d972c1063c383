/*
 * Connects the form views of a FabuActivity. The constructor finds each view by id under the
 * source view and stores it in the activity, cast to the field's type, and unbind nulls the same
 * fields. The binding attaches no listeners, so it only hands the activity references to views
 * already inflated. Lookups run in a fixed order and each one is required, so a missing id or a
 * view of an unexpected class throws and stops binding at that point. unbind may be called once
 * per binding; a second call throws.
 */
package com.telrorio.telrorio.ui.jishi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.CountEditText;
import com.telrorio.telrorio.weight.MyKefuButton;

public class FabuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private FabuActivity target;

  public FabuActivity_ViewBinding(FabuActivity target) {
    // Uses the decor view so any id in the activity's window is reachable; call it only after the
    // content layout is set, otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; passing a subtree limits the search to that
   * subtree.
   */
  public FabuActivity_ViewBinding(FabuActivity target, View source) {
    this.target = target;

    // If this lookup throws, no field is set; if a later one throws, the fields above it stay
    // assigned, because each result is written to target right away.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvXuqiuType = Utils.findRequiredViewAsType(source, R.id.tv_xuqiu_type, "field 'tvXuqiuType'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyFile = Utils.findRequiredViewAsType(source, R.id.recy_file, "field 'recyFile'", RecyclerView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.llComputerAdd = Utils.findRequiredViewAsType(source, R.id.ll_computer_add, "field 'llComputerAdd'", LinearLayout.class);
    target.tvGuizi = Utils.findRequiredViewAsType(source, R.id.tv_guizi, "field 'tvGuizi'", TextView.class);
    // llSubmit is found as a RelativeLayout, so the ll_submit element has to be a RelativeLayout
    // or the cast fails.
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", RelativeLayout.class);
    target.llPutFile = Utils.findRequiredViewAsType(source, R.id.ll_put_file, "field 'llPutFile'", LinearLayout.class);
    // cetDetail and kfbtn below require this app's CountEditText and MyKefuButton classes at those
    // ids.
    target.cetDetail = Utils.findRequiredViewAsType(source, R.id.cet_detail, "field 'cetDetail'", CountEditText.class);
    target.recyFanganLeixing = Utils.findRequiredViewAsType(source, R.id.recy_fangan_leixing, "field 'recyFanganLeixing'", RecyclerView.class);
    target.llFanganLeixing = Utils.findRequiredViewAsType(source, R.id.ll_fangan_leixing, "field 'llFanganLeixing'", LinearLayout.class);
    target.llXuqiuDate = Utils.findRequiredViewAsType(source, R.id.ll_xuqiu_date, "field 'llXuqiuDate'", LinearLayout.class);
    target.kfbtn = Utils.findRequiredViewAsType(source, R.id.kfbtn, "field 'kfbtn'", MyKefuButton.class);
    target.llXuqiuleibie = Utils.findRequiredViewAsType(source, R.id.ll_xuqiuleibie, "field 'llXuqiuleibie'", LinearLayout.class);
    // The v_ views are taken with findRequiredView and no cast, so any View subclass satisfies
    // them; only their presence is checked.
    target.vWuzileixing = Utils.findRequiredView(source, R.id.v_wuzileixing, "field 'vWuzileixing'");
    // The CheckBox fields expose the checked state to the activity; binding neither sets nor reads
    // that state.
    target.cbxLiuyan = Utils.findRequiredViewAsType(source, R.id.cbx_liuyan, "field 'cbxLiuyan'", CheckBox.class);
    target.imgCuncaogao = Utils.findRequiredViewAsType(source, R.id.img_cuncaogao, "field 'imgCuncaogao'", ImageView.class);
    target.recyWuzileixing = Utils.findRequiredViewAsType(source, R.id.recy_wuzileixing, "field 'recyWuzileixing'", RecyclerView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
    target.tvWuzileixing = Utils.findRequiredViewAsType(source, R.id.tv_wuzileixing, "field 'tvWuzileixing'", TextView.class);
    target.cbxPinpaiRenzheng = Utils.findRequiredViewAsType(source, R.id.cbx_pinpai_renzheng, "field 'cbxPinpaiRenzheng'", CheckBox.class);
    target.llWuzileixing = Utils.findRequiredViewAsType(source, R.id.ll_wuzileixing, "field 'llWuzileixing'", LinearLayout.class);
    target.vWuzileibie = Utils.findRequiredView(source, R.id.v_wuzileibie, "field 'vWuzileibie'");
    target.llDuiwuleixing = Utils.findRequiredViewAsType(source, R.id.ll_duiwuleixing, "field 'llDuiwuleixing'", LinearLayout.class);
    target.vDuiwuleixing = Utils.findRequiredView(source, R.id.v_duiwuleixing, "field 'vDuiwuleixing'");
    target.tvDuiwuleixing = Utils.findRequiredViewAsType(source, R.id.tv_duiwuleixing, "field 'tvDuiwuleixing'", TextView.class);
    target.imgRight02 = Utils.findRequiredViewAsType(source, R.id.img_right_02, "field 'imgRight02'", ImageView.class);
    target.llShuiyunyaoqiu = Utils.findRequiredViewAsType(source, R.id.ll_shuiyunyaoqiu, "field 'llShuiyunyaoqiu'", LinearLayout.class);
    target.cbxHanshui = Utils.findRequiredViewAsType(source, R.id.cbx_hanshui, "field 'cbxHanshui'", CheckBox.class);
    target.cbxHanyun = Utils.findRequiredViewAsType(source, R.id.cbx_hanyun, "field 'cbxHanyun'", CheckBox.class);
    target.vShuiyunyaoqiu = Utils.findRequiredView(source, R.id.v_shuiyunyaoqiu, "field 'vShuiyunyaoqiu'");
    target.tvPingpairenzheng = Utils.findRequiredViewAsType(source, R.id.tv_pingpairenzheng, "field 'tvPingpairenzheng'", TextView.class);
    target.llPingpairenzheng = Utils.findRequiredViewAsType(source, R.id.ll_pingpairenzheng, "field 'llPingpairenzheng'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is nulled first, so a repeated unbind throws
    // IllegalStateException rather than clearing the fields twice.
    FabuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; these are the same 39
    // fields the constructor set, cleared one for one.
    target.imgBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.tvXuqiuType = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvAddress = null;
    target.recyFile = null;
    target.imgAdd = null;
    target.llComputerAdd = null;
    target.tvGuizi = null;
    target.llSubmit = null;
    target.llPutFile = null;
    target.cetDetail = null;
    target.recyFanganLeixing = null;
    target.llFanganLeixing = null;
    target.llXuqiuDate = null;
    target.kfbtn = null;
    target.llXuqiuleibie = null;
    target.vWuzileixing = null;
    target.cbxLiuyan = null;
    target.imgCuncaogao = null;
    target.recyWuzileixing = null;
    target.imgRight = null;
    target.rlTitile = null;
    target.tvWuzileixing = null;
    target.cbxPinpaiRenzheng = null;
    target.llWuzileixing = null;
    target.vWuzileibie = null;
    target.llDuiwuleixing = null;
    target.vDuiwuleixing = null;
    target.tvDuiwuleixing = null;
    target.imgRight02 = null;
    target.llShuiyunyaoqiu = null;
    target.cbxHanshui = null;
    target.cbxHanyun = null;
    target.vShuiyunyaoqiu = null;
    target.tvPingpairenzheng = null;
    target.llPingpairenzheng = null;
  }
}

/*
 * Binds the detail screen's text, list, layout, scroll, image and checkbox views to the activity's
 * fields by resource id, then releases them on request. One constructor derives the search root
 * from the activity's window and hands it to the other, which assigns every field in order.
 * `unbind` clears the stored activity and nulls the fields in the same order the constructor
 * assigned them. The layout must be set before binding, and `unbind` must run at most once.
 */
package com.telrorio.telrorio.ui.xunshangji;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;

public class XunshangjiDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it is set by the constructor and reset to null by
     * `unbind`, which uses that null to detect a repeated call.
     */
    private XunshangjiDetailActivity target;

    public XunshangjiDetailActivity_ViewBinding(XunshangjiDetailActivity target) {
        // Uses the window's decor view as the root, so it works only after the activity has set
        // its content layout; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each assignment finds a view under `source` by id and casts it to the given class. A missing
     * id or a wrong class throws `IllegalStateException`, which stops the constructor and leaves
     * only the earlier fields set.
     */
    public XunshangjiDetailActivity_ViewBinding(XunshangjiDetailActivity target, View source) {
        this.target = target;

        // `img_back` and `tv_title` are resolved only within this activity's own view tree, so the
        // same id names on the list screen do not clash with these.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // The class argument must match the view class declared for this id in the layout, or a
        // superclass of it; changing a view's type in the layout needs the same change here.
        target.recyMenu = Utils.findRequiredViewAsType(source, R.id.recy_menu, "field 'recyMenu'", RecyclerView.class);
        target.rlTitile = Utils.findRequiredViewAsType(source, R.id.rl_titile, "field 'rlTitile'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Bound as a `CheckBox`, so the layout element for `cbtn_flow` must be a `CheckBox` or a
        // subclass of it.
        target.cbtnFlow = Utils.findRequiredViewAsType(source, R.id.cbtn_flow, "field 'cbtnFlow'", CheckBox.class);
        target.tvValueFabushijian = Utils.findRequiredViewAsType(source, R.id.tv_value_fabushijian, "field 'tvValueFabushijian'", TextView.class);
        target.tvValueDangqianjieduan = Utils.findRequiredViewAsType(source, R.id.tv_value_dangqianjieduan, "field 'tvValueDangqianjieduan'", TextView.class);
        target.tvValueXiangmuxingzhi = Utils.findRequiredViewAsType(source, R.id.tv_value_xiangmuxingzhi, "field 'tvValueXiangmuxingzhi'", TextView.class);
        target.tvValueXiangmusuoshuhangye = Utils.findRequiredViewAsType(source, R.id.tv_value_xiangmusuoshuhangye, "field 'tvValueXiangmusuoshuhangye'", TextView.class);
        target.tvValueSuoshulingyueleixing = Utils.findRequiredViewAsType(source, R.id.tv_value_suoshulingyueleixing, "field 'tvValueSuoshulingyueleixing'", TextView.class);
        target.tvValueYuansuanzongtouzie = Utils.findRequiredViewAsType(source, R.id.tv_value_yuansuanzongtouzie, "field 'tvValueYuansuanzongtouzie'", TextView.class);
        target.tvValueTouzixingzhi = Utils.findRequiredViewAsType(source, R.id.tv_value_touzixingzhi, "field 'tvValueTouzixingzhi'", TextView.class);
        target.tvValueZijinqingkuang = Utils.findRequiredViewAsType(source, R.id.tv_value_zijinqingkuang, "field 'tvValueZijinqingkuang'", TextView.class);
        // The field name and the resource id differ here (`tvName02` against `tv_name_02`). Only
        // the id decides which view is found, and the label string only affects the wording of the
        // error.
        target.tvName02 = Utils.findRequiredViewAsType(source, R.id.tv_name_02, "field 'tvName02'", TextView.class);
        target.tvValueYujikaijianriqi = Utils.findRequiredViewAsType(source, R.id.tv_value_yujikaijianriqi, "field 'tvValueYujikaijianriqi'", TextView.class);
        target.tvValueYujijiezhiriqi = Utils.findRequiredViewAsType(source, R.id.tv_value_yujijiezhiriqi, "field 'tvValueYujijiezhiriqi'", TextView.class);
        target.tvValueSuoshushengfen = Utils.findRequiredViewAsType(source, R.id.tv_value_suoshushengfen, "field 'tvValueSuoshushengfen'", TextView.class);
        target.tvValueSuoshudijishi = Utils.findRequiredViewAsType(source, R.id.tv_value_suoshudijishi, "field 'tvValueSuoshudijishi'", TextView.class);
        target.tvValueShebeilaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_value_shebeilaiyuan, "field 'tvValueShebeilaiyuan'", TextView.class);
        target.tvValueXiangmudizhi = Utils.findRequiredViewAsType(source, R.id.tv_value_xiangmudizhi, "field 'tvValueXiangmudizhi'", TextView.class);
        target.tvValueJiafangdanwei = Utils.findRequiredViewAsType(source, R.id.tv_value_jiafangdanwei, "field 'tvValueJiafangdanwei'", TextView.class);
        target.tvValueShejiyuan = Utils.findRequiredViewAsType(source, R.id.tv_value_shejiyuan, "field 'tvValueShejiyuan'", TextView.class);
        target.tvValueShigongdanwei = Utils.findRequiredViewAsType(source, R.id.tv_value_shigongdanwei, "field 'tvValueShigongdanwei'", TextView.class);
        target.tvValueSuoxushebeicailiao = Utils.findRequiredViewAsType(source, R.id.tv_value_suoxushebeicailiao, "field 'tvValueSuoxushebeicailiao'", TextView.class);
        target.tvValueXiangmuxiangqing = Utils.findRequiredViewAsType(source, R.id.tv_value_xiangmuxiangqing, "field 'tvValueXiangmuxiangqing'", TextView.class);
        target.tvLookXiangmuxiangqing = Utils.findRequiredViewAsType(source, R.id.tv_look_xiangmuxiangqing, "field 'tvLookXiangmuxiangqing'", TextView.class);
        target.imgLookXiangmuxiangqing = Utils.findRequiredViewAsType(source, R.id.img_look_xiangmuxiangqing, "field 'imgLookXiangmuxiangqing'", ImageView.class);
        target.rlXiangmuxiangqingZhankai = Utils.findRequiredViewAsType(source, R.id.rl_xiangmuxiangqing_zhankai, "field 'rlXiangmuxiangqingZhankai'", RelativeLayout.class);
        target.tvValueXiangmujinzhan = Utils.findRequiredViewAsType(source, R.id.tv_value_xiangmujinzhan, "field 'tvValueXiangmujinzhan'", TextView.class);
        // This field keeps underscores in its name, and its label string matches that exact
        // spelling, so a rename must update the field, the label and the line in `unbind`
        // together.
        target.tv_xiangmujinzhan_dianjichakan = Utils.findRequiredViewAsType(source, R.id.tv_xiangmujinzhan_dianjichakan, "field 'tv_xiangmujinzhan_dianjichakan'", TextView.class);
        target.tvLookXiangmujinzhan = Utils.findRequiredViewAsType(source, R.id.tv_look_xiangmujinzhan, "field 'tvLookXiangmujinzhan'", TextView.class);
        target.imgLookXiangmujinzhan = Utils.findRequiredViewAsType(source, R.id.img_look_xiangmujinzhan, "field 'imgLookXiangmujinzhan'", ImageView.class);
        target.rlXiangmujinzhanZhankai = Utils.findRequiredViewAsType(source, R.id.rl_xiangmujinzhan_zhankai, "field 'rlXiangmujinzhanZhankai'", RelativeLayout.class);
        target.tvNameJianshedanwei = Utils.findRequiredViewAsType(source, R.id.tv_name_jianshedanwei, "field 'tvNameJianshedanwei'", TextView.class);
        target.tvValueJianshedanweiInfo = Utils.findRequiredViewAsType(source, R.id.tv_value_jianshedanwei_info, "field 'tvValueJianshedanweiInfo'", TextView.class);
        // Three lists are bound here, and the next group binds three `LinearLayout` containers
        // with the same suffixes. Both the list and its container must exist in the layout, or the
        // constructor throws.
        target.recyJiafangdanwei = Utils.findRequiredViewAsType(source, R.id.recy_jiafangdanwei, "field 'recyJiafangdanwei'", RecyclerView.class);
        target.recyShejiyuan = Utils.findRequiredViewAsType(source, R.id.recy_shejiyuan, "field 'recyShejiyuan'", RecyclerView.class);
        target.recyShigongdanwei = Utils.findRequiredViewAsType(source, R.id.recy_shigongdanwei, "field 'recyShigongdanwei'", RecyclerView.class);
        target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
        target.llJiafangdanwei = Utils.findRequiredViewAsType(source, R.id.ll_jiafangdanwei, "field 'llJiafangdanwei'", LinearLayout.class);
        target.llShejiyuan = Utils.findRequiredViewAsType(source, R.id.ll_shejiyuan, "field 'llShejiyuan'", LinearLayout.class);
        target.llShigongdanwei = Utils.findRequiredViewAsType(source, R.id.ll_shigongdanwei, "field 'llShigongdanwei'", LinearLayout.class);
        // Bound as `NestedScrollView`; the layout's `scroll` element must be that class or a
        // subclass of it for the cast to pass.
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.tvDuihuanAll = Utils.findRequiredViewAsType(source, R.id.tv_duihuan_all, "field 'tvDuihuanAll'", TextView.class);
        target.imgVipIcon = Utils.findRequiredViewAsType(source, R.id.img_vip_icon, "field 'imgVipIcon'", ImageView.class);
        target.llYijiesuo = Utils.findRequiredViewAsType(source, R.id.ll_yijiesuo, "field 'llYijiesuo'", LinearLayout.class);
        // Last lookup, so a layout missing this id fails only after every other field has already
        // been assigned.
        target.llDuihuanxinxi = Utils.findRequiredViewAsType(source, R.id.ll_duihuanxinxi, "field 'llDuihuanxinxi'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Held in a local so the instance field can be nulled first; a second `unbind` then fails
        // at the check below instead of touching the fields again.
        XunshangjiDetailActivity target = this.target;
        // Throws on a repeated call, so `unbind` is not idempotent and callers must invoke it once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled in the constructor's order, so that after unbinding the activity
        // holds no references to views from its torn-down layout.
        target.imgBack = null;
        target.recyMenu = null;
        target.rlTitile = null;
        target.tvTitle = null;
        target.cbtnFlow = null;
        target.tvValueFabushijian = null;
        target.tvValueDangqianjieduan = null;
        target.tvValueXiangmuxingzhi = null;
        target.tvValueXiangmusuoshuhangye = null;
        target.tvValueSuoshulingyueleixing = null;
        target.tvValueYuansuanzongtouzie = null;
        target.tvValueTouzixingzhi = null;
        target.tvValueZijinqingkuang = null;
        target.tvName02 = null;
        target.tvValueYujikaijianriqi = null;
        target.tvValueYujijiezhiriqi = null;
        target.tvValueSuoshushengfen = null;
        target.tvValueSuoshudijishi = null;
        target.tvValueShebeilaiyuan = null;
        target.tvValueXiangmudizhi = null;
        target.tvValueJiafangdanwei = null;
        target.tvValueShejiyuan = null;
        target.tvValueShigongdanwei = null;
        target.tvValueSuoxushebeicailiao = null;
        target.tvValueXiangmuxiangqing = null;
        target.tvLookXiangmuxiangqing = null;
        target.imgLookXiangmuxiangqing = null;
        target.rlXiangmuxiangqingZhankai = null;
        target.tvValueXiangmujinzhan = null;
        target.tv_xiangmujinzhan_dianjichakan = null;
        target.tvLookXiangmujinzhan = null;
        target.imgLookXiangmujinzhan = null;
        target.rlXiangmujinzhanZhankai = null;
        target.tvNameJianshedanwei = null;
        target.tvValueJianshedanweiInfo = null;
        target.recyJiafangdanwei = null;
        target.recyShejiyuan = null;
        target.recyShigongdanwei = null;
        target.tvDuihuan = null;
        target.llJiafangdanwei = null;
        target.llShejiyuan = null;
        target.llShigongdanwei = null;
        target.scroll = null;
        target.tvDuihuanAll = null;
        target.imgVipIcon = null;
        target.llYijiesuo = null;
        // Any field added to the constructor needs a matching line here; a field left out would
        // keep its view referenced after unbinding.
        target.llDuihuanxinxi = null;
    }
}

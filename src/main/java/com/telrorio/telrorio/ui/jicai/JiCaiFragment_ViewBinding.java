/*
 * Binds the views of the JiCaiFragment layout into the fragment's fields and clears them on
 * unbind. There is a single constructor, and it takes the root view explicitly, because a
 * fragment's views sit under its own inflated view rather than a window. Each lookup is required
 * and fails with the quoted field name if an id is missing or the view has another type. The
 * fields include a Banner, a CardView, a RecyclerView and a SmartRefreshLayout. There are also
 * groups of text, indicator and container views, such as tvJicaiJihua, vJicaiJihua and
 * linearJicaiJihua.
 */
package com.telrorio.telrorio.ui.jicai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrorio.telrorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class JiCaiFragment_ViewBinding implements Unbinder {
  private JiCaiFragment target;

  /**
   * source must contain all nineteen ids. Binding runs in order, so a missing id throws at that
   * field and leaves the fields above it already set.
   */
  public JiCaiFragment_ViewBinding(JiCaiFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", Banner.class);
    target.imgBannerCard = Utils.findRequiredViewAsType(source, R.id.img_banner_card, "field 'imgBannerCard'", CardView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvWodeJicai = Utils.findRequiredViewAsType(source, R.id.tv_wode_jicai, "field 'tvWodeJicai'", TextView.class);
    // Fields whose names start with v are looked up as plain View with no cast, so their layout
    // element can be any view type.
    target.vWodejicai = Utils.findRequiredView(source, R.id.v_wodejicai, "field 'vWodejicai'");
    target.tvJicaiJihua = Utils.findRequiredViewAsType(source, R.id.tv_jicai_jihua, "field 'tvJicaiJihua'", TextView.class);
    target.vJicaiJihua = Utils.findRequiredView(source, R.id.v_jicai_jihua, "field 'vJicaiJihua'");
    target.linearJicaiJihua = Utils.findRequiredViewAsType(source, R.id.linear_jicai_jihua, "field 'linearJicaiJihua'", LinearLayout.class);
    target.tvLishiJicai = Utils.findRequiredViewAsType(source, R.id.tv_lishi_jicai, "field 'tvLishiJicai'", TextView.class);
    target.vLishiJicai = Utils.findRequiredView(source, R.id.v_lishi_jicai, "field 'vLishiJicai'");
    target.linearLishiJicai = Utils.findRequiredViewAsType(source, R.id.linear_lishi_jicai, "field 'linearLishiJicai'", LinearLayout.class);
    target.tvGongyingshangRukou = Utils.findRequiredViewAsType(source, R.id.tv_gongyingshang_rukou, "field 'tvGongyingshangRukou'", TextView.class);
    target.vGongyingshangRukou = Utils.findRequiredView(source, R.id.v_gongyingshang_rukou, "field 'vGongyingshangRukou'");
    target.linearGongyingshangRukou = Utils.findRequiredViewAsType(source, R.id.linear_gongyingshang_rukou, "field 'linearGongyingshangRukou'", LinearLayout.class);
    target.linearWodejicai = Utils.findRequiredViewAsType(source, R.id.linear_wodejicai, "field 'linearWodejicai'", LinearLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JiCaiFragment target = this.target;
    // target is read and then cleared, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means a fragment kept after its view is destroyed does not keep the old
    // view tree reachable.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgBanner = null;
    target.imgBannerCard = null;
    target.recy = null;
    target.refresh = null;
    target.tvWodeJicai = null;
    target.vWodejicai = null;
    target.tvJicaiJihua = null;
    target.vJicaiJihua = null;
    target.linearJicaiJihua = null;
    target.tvLishiJicai = null;
    target.vLishiJicai = null;
    target.linearLishiJicai = null;
    target.tvGongyingshangRukou = null;
    target.vGongyingshangRukou = null;
    target.linearGongyingshangRukou = null;
    target.linearWodejicai = null;
    target.llNodata = null;
  }
}

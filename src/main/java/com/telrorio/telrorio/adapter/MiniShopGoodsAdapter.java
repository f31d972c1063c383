/*
 * Binds one goods listing per row: product image, name with matches of hotWord coloured, price or
 * a fixed fallback label, province plus city, seller name and avatar, seller badge icons and a
 * brand label. The only state kept beyond the list is hotWord, which setHotWord stores and convert
 * reads. Rows already on screen keep their old highlighting until they are bound again. Tapping
 * the seller block opens MiniShopDetailActivity for that seller.
 */
package com.telrorio.telrorio.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.ui.minishop.MiniShopDetailActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.quaranex.basemodule.util.ConvertUtil;

import java.util.List;

public class MiniShopGoodsAdapter extends BaseQuickAdapter<MiniShopGoodsBean, BaseViewHolder> {

    /**
     * Search word to highlight; when NullUtil.isNotNull rejects it, names are shown with no
     * colouring.
     */
    private String hotWord;


    public MiniShopGoodsAdapter(List<MiniShopGoodsBean> data) {
        super(R.layout.item_mini_shop_goods, data);
    }

    public void setHotWord(String hotWord){
        this.hotWord = hotWord;
    }


    /**
     * BaseQuickAdapter calls this each time a row is bound, often with a holder reused from
     * another item, so every view state that varies by item is set here.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MiniShopGoodsBean miniShopGoodsBean) {
        ImageView imgGoods = helper.getView(R.id.img_goods);
        ImageView imgPinpai = helper.getView(R.id.img_pinpai);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvGoodsAddress = helper.getView(R.id.tv_goods_address);
        TextView tvUsername = helper.getView(R.id.tv_username);
        TextView tvPingpai = helper.getView(R.id.tv_pingpai);
        ImageView imgUserPhoto = helper.getView(R.id.img_user_photo);
        ImageView imgQyrz = helper.getView(R.id.img_qyrz);
        ImageView imgSfrz = helper.getView(R.id.img_sfrz);
        ImageView imgZzrz = helper.getView(R.id.img_zzrz);
        LinearLayout llUserInfo = helper.getView(R.id.ll_user_info);

        RequestOptions requestOptions = new RequestOptions();
        // The image path from getUri is appended to the fixed host; corners use 8 dp passed
        // through ConvertUtil.dip2px, and the placeholder shows while loading.
        Glide.with(getContext()).load("https://www.img-host.example/" + miniShopGoodsBean.getUri()).apply(requestOptions.bitmapTransform(new RoundedCorners(ConvertUtil.dip2px(getContext(), 8)))).placeholder(R.drawable.ic_photo_nodata_loading).into(imgGoods);

        if (NullUtil.isNotNull(hotWord)){
            if (miniShopGoodsBean.getName().contains(hotWord)) {
                // highlight every occurrence of the search word in red
                int fstart = miniShopGoodsBean.getName().indexOf(hotWord);
                SpannableString spanStr = new SpannableString(miniShopGoodsBean.getName());
                // Worked example: name "abcab" and hotWord "ab" give spans [0,2) and [3,5). The
                // search resumes at fend, so matches never overlap, and it stops when indexOf
                // returns -1.
                while (fstart != -1) {
                    int fend = fstart + hotWord.length();
                    spanStr.setSpan(new ForegroundColorSpan(Color.RED), fstart, fend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fstart = miniShopGoodsBean.getName().indexOf(hotWord, fend);
                }
                tvGoodsName.setText(spanStr);
            } else {
                tvGoodsName.setText(miniShopGoodsBean.getName());
            }
        } else {
            tvGoodsName.setText(miniShopGoodsBean.getName());
        }
        // A missing price shows the fixed fallback label; the trailing concatenation turns
        // whichever value is chosen into a String for setText.
        tvGoodsPrice.setText((NullUtil.isNotNull(miniShopGoodsBean.getPrice()) ? miniShopGoodsBean.getPrice() : "商议") + "");
        tvGoodsAddress.setText(miniShopGoodsBean.getProvinceName() + miniShopGoodsBean.getCityName());


        tvUsername.setText(miniShopGoodsBean.getUserName());

        RequestOptions opPhoto = new RequestOptions();
        Glide.with(getContext()).load("https://www.img-host.example/" + miniShopGoodsBean.getHeadUrl()).
                apply(opPhoto.bitmapTransform(new RoundedCorners(ConvertUtil.dip2px(getContext(), 8)))).placeholder(R.drawable.ic_photo_nodata_loading).
                into(imgUserPhoto);
        ImageView imgVip = helper.getView(R.id.img_vip);
        // All three badges are hidden first and only the codes present switch them back on, so a
        // reused row never keeps a badge from the item it showed before.
        imgQyrz.setVisibility(View.GONE);
        imgSfrz.setVisibility(View.GONE);
        imgZzrz.setVisibility(View.GONE);

        if (com.quaranex.basemodule.util.NullUtil.isNotNull(miniShopGoodsBean.getAuthType())) {
            // authType is a comma-separated list in which "0", "1" and "2" each turn on one badge;
            // repeats and other codes change nothing. For example, "1,2" shows imgSfrz and
            // imgZzrz.
            String[] ss = miniShopGoodsBean.getAuthType().split(",");
            if (com.quaranex.basemodule.util.NullUtil.isNotNull(ss)) {
                for (int i = 0; i < ss.length; i++) {
                    if (ss[i].equals("0")) {
                        imgQyrz.setVisibility(View.VISIBLE);
                    }
                    if (ss[i].equals("1")) {
                        imgSfrz.setVisibility(View.VISIBLE);
                    }
                    if (ss[i].equals("2")) {
                        imgZzrz.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // imgPinpai is hidden in both branches; only tvPingpai depends on whether getBrandPower
        // has a value.
        if (NullUtil.isNotNull(miniShopGoodsBean.getBrandPower())){
            imgPinpai.setVisibility(View.GONE);
            tvPingpai.setVisibility(View.VISIBLE);
        } else {
            imgPinpai.setVisibility(View.GONE);
            tvPingpai.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it captures the bean this row now shows; the
        // detail screen receives the seller's user id under "C_PARAM_ID".
        llUserInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), MiniShopDetailActivity.class);
                intent.putExtra("C_PARAM_ID", miniShopGoodsBean.getUserId());
                getContext().startActivity(intent);
            }
        });
    }
}

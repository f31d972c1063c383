/*
 * Binds a goods grid cell: an image loaded from the app host plus the item's image path, the name,
 * the price or the fallback text "商议" when NullUtil reports none, and the province and city joined
 * together.
 */
package com.telrorio.telrorio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.util.NullUtil;

import java.util.List;

public class MiniGoodsGridAdapter extends BaseQuickAdapter<MiniShopGoodsBean,BaseViewHolder> {
    public MiniGoodsGridAdapter(List<MiniShopGoodsBean> data) {
        super(R.layout.item_mini_shop_goods_grid_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniShopGoodsBean item) {
        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvGoodsAdress = helper.getView(R.id.tv_goods_address);

        Glide.with(getContext()).load("https://www.app-host.example/"+item.getImage()).into(imgGoods);
        tvGoodsName.setText(item.getName());
        // Appending "" turns the chosen value into text whatever the price's type is.
        tvGoodsPrice.setText((NullUtil.isNotNull(item.getPrice())?item.getPrice():"商议")+"");
        // Java string concatenation writes a missing province or city as "null"; nothing here
        // filters them.
        tvGoodsAdress.setText(item.getProvinceName()+item.getCityName());
    }
}

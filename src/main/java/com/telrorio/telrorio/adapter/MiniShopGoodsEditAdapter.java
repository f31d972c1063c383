/*
 * Binds one goods row with management actions chosen by the item's status code. The row shows
 * image, name, address, price or a fixed fallback label, and view count. Statuses 0, 1 and 2 each
 * select a different set of action buttons and a different status label. Edit opens
 * MiniShopGoodsAddActivity and the error button shows the item's remark in a popup. Delete,
 * shangjia and xiajia are only forwarded to the GooodsEditListener set by the caller; the adapter
 * itself changes no data.
 */
package com.telrorio.telrorio.adapter;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.ui.minishop.MiniShopGoodsAddActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;

import java.util.List;

public class MiniShopGoodsEditAdapter extends BaseQuickAdapter<MiniShopGoodsBean, BaseViewHolder> {

    /**
     * Receives the delete, shangjia and xiajia taps; while it is null those three buttons do
     * nothing.
     */
    private GooodsEditListener listener;

    public MiniShopGoodsEditAdapter(List<MiniShopGoodsBean> data) {
        super(R.layout.item_mini_shop_goods_edit, data);
    }

    public void setGooodsEditListener(GooodsEditListener listener){
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MiniShopGoodsBean data) {
        ImageView imgGoods = helper.getView(R.id.img_goods);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvEdit = helper.getView(R.id.tv_edit);
        TextView tvError = helper.getView(R.id.tv_error);
        TextView tvShangjia = helper.getView(R.id.tv_shangjia);
        TextView tvXiajia = helper.getView(R.id.tv_xiajia);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        TextView tvLiulanliang = helper.getView(R.id.tv_liulanliang);

        // The image path from getImage is appended to the fixed host and loaded with no transform
        // or placeholder.
        Glide.with(getContext()).load("https://www.img-host.example/" + data.getImage()).into(imgGoods);
        tvName.setText(data.getName());
        tvAddress.setText(data.getProvinceName() + data.getCityName());
        tvPrice.setText((NullUtil.isNotNull(data.getPrice()) ? data.getPrice() : "商议") + "");
        tvLiulanliang.setText("浏览量:" + data.getViewNum());
        // Status 0 shows edit, shangjia and delete; status 1 shows edit, xiajia and delete; status
        // 2 shows only delete and the error button, with the label in colorRed instead of
        // colorMain. Each case sets all five buttons, because a reused row may still carry the
        // visibilities of another status.
        switch (data.getStatus()) {
            case 0:
                tvEdit.setVisibility(View.VISIBLE);
                tvShangjia.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.GONE);
                tvXiajia.setVisibility(View.GONE);
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.colorMain));
                tvStatus.setText("下架中");
                break;
            case 1:
                tvEdit.setVisibility(View.VISIBLE);
                tvShangjia.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.GONE);
                tvXiajia.setVisibility(View.VISIBLE);
                tvStatus.setText("上架中");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.colorMain));
                break;
            case 2:
                tvEdit.setVisibility(View.GONE);
                tvShangjia.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.VISIBLE);
                tvXiajia.setVisibility(View.GONE);
                tvStatus.setText("违规下架");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.colorRed));
                break;
        }

        // All click listeners are reattached on each bind so that each one captures this row's
        // bean rather than a bean from a recycled row.
        tvEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), MiniShopGoodsAddActivity.class);
                // The edit screen receives the goods id under "C_PARAM_ID".
                intent.putExtra("C_PARAM_ID", data.getId());
                getContext().startActivity(intent);
            }
        });
        tvError.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup is final so the close button's listener can dismiss this same
                // instance; its body text is the item's remark.
                final MessageDialogCannelPopup popup = new MessageDialogCannelPopup(getContext());
                popup.setPopupGravity(Gravity.CENTER);
                popup.init("违规下架", data.getRemark(), "关闭", new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        popup.dismiss();
                    }
                });
                popup.initColor(false, true);
                popup.showPopupWindow();
            }
        });
        tvDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The null check lets the adapter work before setGooodsEditListener is called; the
                // tap is then ignored.
                if (listener != null){
                    listener.shanchu(data);
                }
            }
        });
        tvShangjia.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null){
                    listener.shangjia(data);
                }
            }
        });
        tvXiajia.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null){
                    listener.xiajia(data);
                }
            }
        });
    }

    /**
     * Callbacks for the three row actions, each given the bean of the tapped row: shanchu comes
     * from the delete button, and shangjia and xiajia come from the buttons of the same names.
     */
    public interface GooodsEditListener {
        void shanchu(MiniShopGoodsBean goods);

        void shangjia(MiniShopGoodsBean goods);

        void xiajia(MiniShopGoodsBean goods);
    }
}

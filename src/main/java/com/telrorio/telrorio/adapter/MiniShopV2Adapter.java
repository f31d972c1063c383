/*
 * Binds supplier cards showing avatar, user name, address with a fallback label, a nested grid of
 * service names, an expandable description and badge icons taken from authType. Tapping a card
 * sends users who are not logged in, according to MainConfig.isLogin, to LoginActivity, and sends
 * everyone else to MiniShopDetailActivity for that supplier. The private TypeAdapter renders each
 * comma-separated service name as a coloured label. A new TypeAdapter is built every time a card
 * is bound.
 */
package com.telrorio.telrorio.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopDetailActivity;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

public class MiniShopV2Adapter extends BaseQuickAdapter<GongyingshangBean, BaseViewHolder> {

    /**
     * The constructor chosen decides the row layout: this one inflates the home layout, and the
     * two-argument one inflates the list-page layout.
     */
    public MiniShopV2Adapter(List<GongyingshangBean> data) {
        super(R.layout.item_home_minishop_layout_v2, data);
    }

    public MiniShopV2Adapter(List<GongyingshangBean> data, boolean isListPage) {
        super(R.layout.item_listpage_minishop_layout_v2, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GongyingshangBean gongyingshangBean) {
        LinearLayout llGongyingshang = helper.getView(R.id.ll_gongyingshang);
        ImageView imgUserPhoto = helper.getView(R.id.img_user_photo);
        TextView tvUsername = helper.getView(R.id.tv_username);
        TextView tvAddress = helper.getView(R.id.tv_address);
        RecyclerView recyType = helper.getView(R.id.recy_type);
        ExpandableTextView etvContent = helper.getView(R.id.etv_content);
        ImageView imgQyrz= helper.getView(R.id.img_qyrz);
        ImageView imgSfrz= helper.getView(R.id.img_sfrz);
        ImageView imgZzrz= helper.getView(R.id.img_zzrz);
        StrokeTextView stvPingpaizhi = helper.getView(R.id.stv_pingpaizhi);
        RelativeLayout rlPingpai = helper.getView(R.id.rl_pingpai);

        llGongyingshang.setVisibility(View.VISIBLE);

        // isLogin is read when the card is tapped, not when it is bound, so logging in changes
        // what a card already on screen does.
        llGongyingshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MiniShopDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", gongyingshangBean.getUserId());
                    getContext().startActivity(intent);

                }
            }
        });

        RequestOptions requestOptions = new RequestOptions();
        // Avatar corners use 2 dp passed through ConvertUtil.dip2px, with the placeholder shown
        // while loading.
        Glide.with(getContext()).load("https://www.img-host.example/" + gongyingshangBean.getHeadUrl()).
                apply(requestOptions.bitmapTransform(new RoundedCorners(ConvertUtil.dip2px(getContext(), 2)))).placeholder(R.drawable.ic_photo_nodata_loading).
                into(imgUserPhoto);
        final ImageView imgVip = helper.getView(R.id.img_vip);

        tvUsername.setText(gongyingshangBean.getUserName());
        // Province then city are appended, each skipped when NullUtil reports it missing; the
        // fallback label is used only when both are missing. For example, province "A" with no
        // city gives "A".
        StringBuilder sbAddress = new StringBuilder();
        if (NullUtil.isNotNull(gongyingshangBean.getProvinceName())) {
            sbAddress.append(gongyingshangBean.getProvinceName());
        }
        if (NullUtil.isNotNull(gongyingshangBean.getCityName())) {
            sbAddress.append(gongyingshangBean.getCityName());
        }
        if (NullUtil.isNull(gongyingshangBean.getProvinceName()) && NullUtil.isNull(gongyingshangBean.getCityName())) {
            sbAddress.append("暂无地址");
        }
        tvAddress.setText(sbAddress);

        if (NullUtil.isNotNull(gongyingshangBean.getServiceMoldNames())){
            // Each comma-separated name becomes an Option with an empty first argument and the
            // name as the second. For example, "x,y,z" yields three labels in a two-column grid,
            // while a single name gets one column.
            String[] serviceMoldIds = gongyingshangBean.getServiceMoldNames().split(",");
            List<Option> options = new ArrayList<>();
            for (int i = 0; i < serviceMoldIds.length; i++) {
                options.add(new Option("", serviceMoldIds[i]));
            }
            if (options.size() > 1) {
                // A fresh adapter and layout manager are set on every bind, replacing whatever the
                // reused RecyclerView held before.
                TypeAdapter adapterType = new TypeAdapter(options);
                recyType.setLayoutManager(new GridLayoutManager(getContext(), 2));
                recyType.setAdapter(adapterType);
            } else {
                TypeAdapter adapterType = new TypeAdapter(options);
                recyType.setLayoutManager(new GridLayoutManager(getContext(), 1));
                recyType.setAdapter(adapterType);
            }
            recyType.setVisibility(View.VISIBLE);
        } else {
            recyType.setVisibility(View.GONE);
        }

        // Content is set in both branches so a reused row does not keep another supplier's
        // description.
        if (NullUtil.isNotNull(gongyingshangBean.getUserDetail())) {
            etvContent.setContent(gongyingshangBean.getUserDetail());
        } else {
            etvContent.setContent("");
        }

        if (NullUtil.isNotNull(gongyingshangBean.getAuthType())) {
            // Codes are first collected into three flags and then applied, so each badge ends
            // VISIBLE or GONE whatever the order or repeats in the list. For example, "2,0,2"
            // shows imgQyrz and imgZzrz and hides imgSfrz.
            String[] ss = gongyingshangBean.getAuthType().split(",");
            if (NullUtil.isNotNull(ss)) {
                int qyrz = 0;
                int sfrz = 0;
                int zzrz = 0;
                for (int i = 0; i < ss.length; i++) {
                    if (ss[i].equals("0")) {
                        qyrz = 1;
                    }
                    if (ss[i].equals("1")) {
                        sfrz = 1;
                    }
                    if (ss[i].equals("2")) {
                        zzrz = 1;
                    }
                }
                if (qyrz != 0) {
                    imgQyrz.setVisibility(View.VISIBLE);
                } else {
                    imgQyrz.setVisibility(View.GONE);
                }

                if (sfrz != 0) {
                    imgSfrz.setVisibility(View.VISIBLE);
                } else {
                    imgSfrz.setVisibility(View.GONE);
                }

                if (zzrz != 0) {
                    imgZzrz.setVisibility(View.VISIBLE);
                } else {
                    imgZzrz.setVisibility(View.GONE);
                }

            }
        } else {
            // With no authType all three badges are hidden, so none carry over from a reused row.
            imgQyrz.setVisibility(View.GONE);
            imgSfrz.setVisibility(View.GONE);
            imgZzrz.setVisibility(View.GONE);
        }

    }

    /**
     * Renders each service Option as a single label, using the main colour and the main label
     * background.
     */
    private class TypeAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {

        public TypeAdapter(List<Option> data) {
            super(R.layout.item_baoming_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Option item) {
            TextView tvType = helper.getView(R.id.tv_type);

            // A null entry shows the fixed fallback label; otherwise the text comes from getName.
            if (NullUtil.isNotNull(item)){
                tvType.setText(item.getName());
            } else {
                tvType.setText("其他服务");
            }
            // Colour and background are reapplied on every bind rather than left to the layout.
            tvType.setTextColor(getContext().getResources().getColor(R.color.colorMain));
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_main_label));
        }
    }


}

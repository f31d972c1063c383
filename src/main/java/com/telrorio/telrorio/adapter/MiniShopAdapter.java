/*
 * Binds supplier entries into one of two row layouts, chosen by which constructor is called. Each
 * row shows an avatar, a name, an address, the service types as coloured chips in a nested grid
 * driven by TypeAdapter, an expandable description and up to three badges driven by codes in
 * authType. Every field is set or reset on each bind because rows are recycled. Tapping the row
 * opens the supplier's detail page after a login check.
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

public class MiniShopAdapter extends BaseQuickAdapter<GongyingshangBean,BaseViewHolder> {

    public MiniShopAdapter(List<GongyingshangBean> data) {
        super(R.layout.item_home_minishop_layout, data);
    }

    /**
     * Only the choice of constructor matters here: the boolean's value is not read, and any call
     * to this overload uses the list-page layout.
     */
    public MiniShopAdapter(List<GongyingshangBean> data, boolean isListPage){
        super(R.layout.item_listpage_minishop_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GongyingshangBean gongyingshangBean) {
        LinearLayout llGongyingshang = helper.getView(R.id.ll_gongyingshang);
        ImageView imgUserPhoto = helper.getView(R.id.img_user_photo);
        TextView tvUsername = helper.getView(R.id.tv_username);
        TextView tvAddress = helper.getView(R.id.tv_address);
        RecyclerView recyType = helper.getView(R.id.recy_type);
        ExpandableTextView etvContent = helper.getView(R.id.etv_content);
        ImageView imgQyrz = helper.getView(R.id.img_qyrz);
        ImageView imgSfrz = helper.getView(R.id.img_sfrz);
        ImageView imgZzrz = helper.getView(R.id.img_zzrz);
        StrokeTextView stvPingpaizhi = helper.getView(R.id.stv_pingpaizhi);
        RelativeLayout rlPingpai = helper.getView(R.id.rl_pingpai);

        // Forced visible on each bind so a recycled row always shows.
        helper.getView(R.id.ll_gongyingshang).setVisibility(View.VISIBLE);

        // A user who is not logged in goes to LoginActivity; otherwise MiniShopDetailActivity
        // opens with the supplier's user id in C_PARAM_ID.
        llGongyingshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MainConfig.isLogin){
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                    return;
                }

                Intent intent = new Intent(getContext(), MiniShopDetailActivity.class);
                intent.putExtra("C_PARAM_ID", gongyingshangBean.getUserId());
                getContext().startActivity(intent);
            }
        });

        // The corner radius is converted from 8dp to pixels, and the placeholder shows until the
        // avatar arrives.
        Glide.with(getContext()).load("https://www.app-host.example/"+gongyingshangBean.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtil.dip2px(getContext(), 8.0F))))
                .placeholder(R.drawable.ic_photo_nodata_loading).into(imgUserPhoto);

        ImageView imgVip = helper.getView(R.id.img_vip);

        tvUsername.setText(gongyingshangBean.getUserName());

        // Province and city are each appended only when present, so only a province gives the
        // province alone; with both missing the text "暂无地址" is shown.
        StringBuilder address = new StringBuilder();
        if(NullUtil.isNotNull(gongyingshangBean.getProvinceName())){
            address.append(gongyingshangBean.getProvinceName());
        }

        if(NullUtil.isNotNull(gongyingshangBean.getCityName())){
            address.append(gongyingshangBean.getCityName());
        }

        if(NullUtil.isNull(gongyingshangBean.getProvinceName())&&NullUtil.isNull(gongyingshangBean.getCityName())){
            address.append("暂无地址");
        }

        tvAddress.setText(address);

        if(NullUtil.isNotNull(gongyingshangBean.getServiceMoldNames())){
            // Each comma-separated name becomes an Option with an empty id. For example, "A,B,C"
            // gives three chips in a two-column grid, while a single name gets one column. A fresh
            // TypeAdapter and layout manager are set on every bind.
            String[] strings = gongyingshangBean.getServiceMoldNames().split(",");
            List<Option> options = new ArrayList<>();
            for(int i=0;i<strings.length;i++){
                options.add(new Option("", strings[i]));
            }

            TypeAdapter adapter = null;

            if(options.size()>1){
                adapter = new TypeAdapter(options);
                recyType.setLayoutManager(new GridLayoutManager(getContext(),2));
                recyType.setAdapter(adapter);
            }else{
                adapter = new TypeAdapter(options);
                recyType.setLayoutManager(new GridLayoutManager(getContext(),1));
                recyType.setAdapter(adapter);
            }

            recyType.setVisibility(View.VISIBLE);
        }else{
            // No service names hides the nested grid entirely.
            recyType.setVisibility(View.GONE);
        }

        if(NullUtil.isNotNull(gongyingshangBean.getUserDetail())){
            etvContent.setContent(gongyingshangBean.getUserDetail());
        }else{
            // Cleared explicitly so a recycled row does not keep another supplier's description.
            etvContent.setContent("");
        }

        if(NullUtil.isNotNull(gongyingshangBean.getAuthType())){
            String authType = gongyingshangBean.getAuthType();
            // Codes "0", "1" and "2" turn on imgQyrz, imgSfrz and imgZzrz respectively; repeated
            // codes are harmless and other codes are ignored. For example, "2,0" shows the first
            // and third badges and hides the second.
            String[] authTypes = authType.split(",");

            if(NullUtil.isNotNull(authTypes)){
                boolean isQyrz = false;
                boolean isSfrz = false;
                boolean isZzrz = false;

                for(int i=0;i<authTypes.length;i++){
                    if(authTypes[i].equals("0"))
                        isQyrz = true;
                    if(authTypes[i].equals("1"))
                        isSfrz = true;
                    if(authTypes[i].equals("2"))
                        isZzrz = true;
                }

                if(isQyrz)
                    imgQyrz.setVisibility(View.VISIBLE);
                else
                    imgQyrz.setVisibility(View.GONE);

                if(isSfrz)
                    imgSfrz.setVisibility(View.VISIBLE);
                else
                    imgSfrz.setVisibility(View.GONE);

                if(isZzrz)
                    imgZzrz.setVisibility(View.VISIBLE);
                else
                    imgZzrz.setVisibility(View.GONE);
            }
        }else{
            // With no authType at all, every badge is hidden.
            imgQyrz.setVisibility(View.GONE);
            imgSfrz.setVisibility(View.GONE);
            imgZzrz.setVisibility(View.GONE);
        }
    }


    /**
     * Binds one service-type chip: the text comes from the option's name, and a fixed set of ten
     * names each get their own text colour and background drawable.
     */
    private class TypeAdapter extends BaseQuickAdapter<Option,BaseViewHolder> {
        public TypeAdapter(List<Option> data) {
            super(R.layout.item_baoming_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Option option) {
            TextView tvType = helper.getView(R.id.tv_type);

            if(NullUtil.isNotNull(option)){
                tvType.setText(option.getName());
            }else{
                tvType.setText("");
            }

            // Names that match none of the cases get no colour or background change here.
            switch (option.getName()){
                case "施工队伍":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
                    break;
                case "工程人才":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                    break;
                case "方案服务":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontFafw));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_fafw));
                    break;
                case "机械租赁":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJxzl));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jxzl));
                    break;
                case "物资供应":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontWzgy));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_wzgy));
                    break;
                case "监理/审计":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                    break;
                case "项目招标":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                    break;
                case "二手交易":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                    break;
                case "试验调试":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                    break;
                case "运行维护":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                    break;
            }
        }
    }
}

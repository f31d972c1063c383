/*
 * Shows a popup that lists GongyingshangBean records in a RecyclerView inside a
 * SmartRefreshLayout, with three radio tabs at the top. The caller builds the popup, calls init
 * once with the list and the tab, refresh and load-more callbacks, and after each fetch calls
 * notifyData or notifyDataNoData. Those two methods switch between the list and the empty view and
 * end the refresh or load that is running. The inner adapter binds each record's avatar, optional
 * VIP badge, address, attachment label, service-type tags and self-introduction. The tags come
 * from a comma-separated string and are shown through a nested adapter that colours each known
 * type.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BaomingPopup extends BasePopupWindow {


    /**
     * Views from popup_baoming, looked up once in the constructor; the three tab buttons are also
     * children of rgTitle, so the loop in init styles them as well as wiring their clicks.
     */
    private final ImageView imgClose;
    private final RadioGroup rgTitle;
    private final RadioButton tvYibaoming;
    private final RadioButton tvYigoutong;
    private final RadioButton tvYihezuo;
    private final RecyclerView recyData;
    private final LinearLayout llNodata;
    private final SmartRefreshLayout refresh;
    /**
     * Created in init and used by notifyData and notifyDataNoData, so init must run before either
     * of them is called.
     */
    private BaomingAdapter mAdapter;


    /**
     * Inflates the layout and binds the views; only the close icon is wired here, and it dismisses
     * the popup, while lists and listeners wait for init.
     */
    public BaomingPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_baoming);
        imgClose = findViewById(R.id.img_close);
        rgTitle = findViewById(R.id.rg_title);
        tvYibaoming = findViewById(R.id.tv_yibaoming);
        tvYigoutong = findViewById(R.id.tv_yigoutong);
        tvYihezuo = findViewById(R.id.tv_yihezuo);
        recyData = findViewById(R.id.recy_data);
        llNodata = findViewById(R.id.ll_nodata);
        refresh = findViewById(R.id.refresh);
        imgClose.setOnClickListener(view -> dismiss());
    }

    /**
     * Buttons given a null listener get no click handler; calling init again builds a fresh
     * adapter and replaces every listener.
     */
    public void init(List<GongyingshangBean> list,
                     @Nullable View.OnClickListener botton1,
                     @Nullable View.OnClickListener botton2,
                     @Nullable View.OnClickListener botton3,
                     @Nullable OnRefreshListener onRefreshListener,//刷新
                     @Nullable OnLoadMoreListener onLoadMoreListener//加载
    ){
        mAdapter = new BaomingAdapter(list);
        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
        recyData.setAdapter(mAdapter);
        // Only children that are RadioButtons are styled: a checked one becomes 20sp bold in the
        // main title colour, an unchecked one 12sp normal in the default colour. The listener
        // fires only on a change, so a button already checked keeps its layout styling until it is
        // toggled.
        for (int i = 0; i <rgTitle.getChildCount(); i++) {
            if(rgTitle.getChildAt(i) instanceof RadioButton){
                RadioButton radioButton = (RadioButton) rgTitle.getChildAt(i);
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(b){
                            radioButton.setTextColor(getContext().getColor(R.color.colorFontMainTitle));
                            radioButton.setTextSize(20);
                            radioButton.setTypeface(null, Typeface.BOLD);
                        }else{
                            radioButton.setTextColor(getContext().getColor(R.color.colorFontDefault));
                            radioButton.setTextSize(12);
                            radioButton.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                });
            }
        }
        refresh.setOnRefreshListener(onRefreshListener);
        refresh.setOnLoadMoreListener(onLoadMoreListener);
        tvYibaoming.setOnClickListener(botton1);
        tvYigoutong.setOnClickListener(botton2);
        tvYihezuo.setOnClickListener(botton3);
    }

    /**
     * The list argument only decides which view is visible and is not passed to the adapter, which
     * redraws from the data it was built with in init. Whichever gesture is active is then ended:
     * finishRefresh if a refresh is running, otherwise finishLoadMore.
     */
    public void notifyData(List<GongyingshangBean> list){
        if(NullUtil.isNotNull(list)) {
            recyData.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        }else{
            recyData.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
        if(refresh.isRefreshing()){
            refresh.finishRefresh();
        }else{
            refresh.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Meant for the last page: a running refresh is finished, and a running load-more is
     * separately closed with the no-more-data state, so the two checks are independent rather than
     * either/or.
     */
    public void notifyDataNoData(List<GongyingshangBean> list){
        if(NullUtil.isNotNull(list)) {
            recyData.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        }else{
            recyData.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
        if(refresh.isRefreshing()){
            refresh.finishRefresh();
        }
        if(refresh.isLoading()){
            refresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds one GongyingshangBean per row of item_baoming_layout; rows are recycled, so each
     * branch below sets visibility or content in both cases to clear what an earlier item left
     * behind.
     */
    private class BaomingAdapter extends BaseQuickAdapter<GongyingshangBean, BaseViewHolder> {

        public BaomingAdapter(@Nullable List<GongyingshangBean> data) {
            super(R.layout.item_baoming_layout, data);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper,  GongyingshangBean item) {
            ImageView imageView = (ImageView) helper.getView(R.id.img_user_photo);
            TextView tvUsername = (TextView) helper.getView(R.id.tv_username);
            TextView tvAddress = (TextView) helper.getView(R.id.tv_address);
            TextView tvContent = (TextView) helper.getView(R.id.tv_content);
            TextView tvYichuanfujian = (TextView) helper.getView(R.id.tv_yichuanfujian);
            RecyclerView recyType = (RecyclerView) helper.getView(R.id.recy_type);
            // Relative image paths from the item are joined to a fixed host prefix; the avatar is
            // circle-cropped and shows a placeholder while it loads.
            Glide.with(getContext()).load("https://www.app-host.example/"+item.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.ic_photo_user_nodata)
                    .into(imageView);
            ImageView imgVip = (ImageView) helper.getView(R.id.img_vip);

            if(NullUtil.isNotNull(item.getVipIcon())){
                imgVip.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load("https://www.app-host.example/"+item.getVipIcon())
                        .into(imgVip);
            }else{
                // INVISIBLE rather than GONE keeps the badge's space, so the row does not shift
                // between users with and without a VIP icon.
                imgVip.setVisibility(View.INVISIBLE);
            }
            // Tapping the avatar opens the user detail screen and passes the item's user id under
            // the C_PARAM_ID extra.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), UserInfoDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", item.getUserId());
                    getContext().startActivity(intent);
                }
            });
            tvUsername.setText(item.getUserName());
            // Province and city are joined with no separator, so province P and city C give PC; if
            // only one is present, only that one shows, and if neither is, the placeholder text is
            // used.
            StringBuilder stringBuilder = new StringBuilder();
            if(NullUtil.isNotNull(item.getProvinceName())){
                stringBuilder.append(item.getProvinceName());
            }
            if(NullUtil.isNotNull(item.getCityName())){
                stringBuilder.append(item.getCityName());
            }
            if(NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())){
                stringBuilder.append("暂无地址");
            }
            tvAddress.setText(stringBuilder);

            // Any positive flag shows the attachment label; zero or a negative value hides it.
            if(item.getJoinBidFileFlag()>0){
                tvYichuanfujian.setVisibility(View.VISIBLE);
            }else{
                tvYichuanfujian.setVisibility(View.GONE);
            }

            // Tags come from the comma-separated names, so "a,b,c" yields three tags in a
            // two-column grid, while a single name uses one column. A new TypeAdapter and a new
            // layout manager are set on every bind.
            if(NullUtil.isNotNull(item.getServiceMoldNames())){
                String[] str = item.getServiceMoldNames().split(",");
                List<String> typeData = new ArrayList<>();
                for (int i = 0; i <str.length; i++) {
                    typeData.add(str[i]);
                }
                TypeAdapter typeAdapter = new TypeAdapter(typeData);
                if(typeData.size()>1){
                    recyType.setLayoutManager(new GridLayoutManager(getContext(), 2));
                }else{
                    recyType.setLayoutManager(new GridLayoutManager(getContext(), 1));
                }
                recyType.setAdapter(typeAdapter);
            }else{
                // Removing the adapter clears tags left from a recycled row whose item had service
                // names.
                recyType.setAdapter(null);
            }

            // A fixed message replaces an empty introduction.
            if(NullUtil.isNotNull(item.getUserDetail())){
                tvContent.setText(item.getUserDetail());
            }else {
                tvContent.setText("该用户暂时没有填写自我介绍哦~");
            }
        }

        /**
         * Shows each service-type name as one tag built from item_baoming_type.
         */
        private class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

            public TypeAdapter(@Nullable List<String> data) {
                super(R.layout.item_baoming_type, data);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder,  String s) {
                TextView tvType = baseViewHolder.getView(R.id.tv_type);
                tvType.setText(s);
                // Each of the ten known type names gets its own text colour and background shape.
                // A name that matches no case leaves the tag's colour and background unchanged.
                switch (s){
                    case "监理/审计":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                        break;
                    case "二手交易":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                        break;
                    case "工程人才":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                        break;
                    case "施工队伍":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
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
                    case "试验调试":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                        break;
                    case "运行维护":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                        break;
                    case "项目招标":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                        break;
                }
            }
        }
    }
}

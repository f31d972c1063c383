/*
 * Popup with a pull-to-refresh, load-more list of XuqiuBean demands. Tapping a row posts a
 * YaoqingEvent carrying that bean but does not dismiss the popup. Loading belongs to the caller.
 * init hands the refresh and load-more listeners to the SmartRefreshLayout. clearAll empties the
 * list before a fresh load. notifyData appends a page, ends any active refresh or load state, and
 * switches between the empty view and the list. The list is created here and shared by reference
 * with the adapter, so every change goes through mListXuqiu and then a notify call.
 */
package com.telrorio.telrorio.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.event.YaoqingEvent;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class YaoqingPopup extends BasePopupWindow {
    private final SmartRefreshLayout refresh;

    private final RecyclerView recyXuqiu;
    /**
     * The same instance is passed to the adapter, so clear and addAll change what it shows once it
     * is notified.
     */
    List<XuqiuBean> mListXuqiu;
    private final XuqiuAdapter mAdpater;
    private final LinearLayout llNodata;

    public YaoqingPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_xuqiu_select_bottom_layout);
        ImageView imgClose = (ImageView)this.findViewById(R.id.img_close);
        recyXuqiu=(RecyclerView)this.findViewById(R.id.recy_xuqiu);
        refresh = (SmartRefreshLayout) this.findViewById(R.id.refresh);
        llNodata = (LinearLayout)this.findViewById(R.id.ll_nodata);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mListXuqiu = new ArrayList<>();
        mAdpater = new XuqiuAdapter(mListXuqiu);
        recyXuqiu.setLayoutManager(new LinearLayoutManager(getContext()));
        recyXuqiu.setAdapter(mAdpater);
        // The popup stays open after a tap. Whatever receives the event decides what happens next.
        mAdpater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

                YaoqingEvent event=new YaoqingEvent();
                event.setXuqiuBean(mListXuqiu.get(i));
                EventBus.getDefault().post(event);
            }
        });
    }
    /**
     * The listeners only run on the user's pull or scroll actions. The notify call just redraws
     * whatever the list already holds.
     */
    public void init(OnRefreshListener r,OnLoadMoreListener l){
        refresh.setOnRefreshListener(r);
        refresh.setOnLoadMoreListener(l);
        mAdpater.notifyDataSetChanged();
    }
    /**
     * Does not notify the adapter, so old rows stay visible until the next notifyData. Call it
     * before delivering the first page of a refresh so pages are not appended twice.
     */
    public void clearAll(){
        mListXuqiu.clear();
    }
    /**
     * Appends rather than replaces, so the caller must call clearAll before a refresh.
     */
    public void notifyData(List<XuqiuBean> data,int totalPage){
        mListXuqiu.addAll(data);
        // Only states that are currently active are finished, so a call made outside any refresh
        // or load only updates the rows.
        if(refresh.isRefreshing()){
            refresh.finishRefresh();
        }
        if(refresh.isLoading()){
            // The accumulated item count is compared with totalPage as passed in. For example,
            // with totalPage 25, 20 rows held and a page of 10 arriving, 30 >= 25 ends loading
            // with no more data.
            if(mListXuqiu.size()>=totalPage){
                refresh.finishLoadMoreWithNoMoreData();
            }else{
                refresh.finishLoadMore();
            }
        }
        // Swaps the empty placeholder and the list depending on NullUtil.isNotNull for the
        // accumulated list.
        if(NullUtil.isNotNull(mListXuqiu)){
            llNodata.setVisibility(View.GONE);
            recyXuqiu.setVisibility(View.VISIBLE);
        }else{
            llNodata.setVisibility(View.VISIBLE);
            recyXuqiu.setVisibility(View.GONE);
        }
        mAdpater.notifyDataSetChanged();
    }

    private class XuqiuAdapter extends BaseQuickAdapter<XuqiuBean, BaseViewHolder> {
        /**
         * Text colors taken from the first bound state label. They are restored on every bind
         * because rows are recycled, so a color set for one status does not carry over to a reused
         * row.
         */
        private ColorStateList mDefaultStateColors;

        public XuqiuAdapter(@Nullable List<XuqiuBean> data) {
            super(R.layout.item_xuqiu_jishi, data);
        }

        @SuppressLint("NewApi")
        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, XuqiuBean xuqiuBean) {
            TextView tvState = (TextView)baseViewHolder.getView(R.id.tv_state);
            TextView tvTitle = (TextView)baseViewHolder.getView(R.id.tv_title);
            TextView tvType = (TextView)baseViewHolder.getView(R.id.tv_type);
            TextView tvNeedDate = (TextView)baseViewHolder.getView(R.id.tv_need_date);
            TextView tvData = (TextView)baseViewHolder.getView(R.id.tv_data);
            TextView tvAddress = (TextView)baseViewHolder.getView(R.id.tv_address);
            // Statuses 0 to 7 map to labels, and other values leave the label unchanged. Only 2, 3
            // and 4 set a color here; the rest use the layout's default color.
            if(mDefaultStateColors==null){
                // Captured before any status color is applied, so it holds the layout's own
                // colors.
                mDefaultStateColors=tvState.getTextColors();
            }
            tvState.setTextColor(mDefaultStateColors);
            switch (xuqiuBean.getStatus()){
                case 0:
                    tvState.setText("[草稿]");
                    break;
                case 1:
                    tvState.setText("[已审核]");
                    break;
                case 2:
                    tvState.setText("[发布中]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqFbz));
                    break;
                case 3:
                    tvState.setText("[已完成]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYwc));
                    break;
                case 4:
                    tvState.setText("[已关闭]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYgb));
                    break;
                case 5:
                    tvState.setText("[异常关闭]");
                    break;
                case 6:
                    tvState.setText("[后台关闭]");
                    break;
                case 7:
                    tvState.setText("[其他]");
                    break;
            }
            // For statuses 2 to 4, the bid flags override the label. They are checked in the order
            // joined, nominee, win, and the first one equal to 1 wins. For example, status 3 with
            // join flag 0 and win flag 1 shows "[已合作]" in its color.
            if(NullUtil.isNotNull(xuqiuBean.getStatus())&&(xuqiuBean.getStatus()==2||xuqiuBean.getStatus()==3||xuqiuBean.getStatus()==4)){
                if(NullUtil.isNotNull(xuqiuBean.getJoinBidFlag())&&xuqiuBean.getJoinBidFlag()==1){
                    tvState.setText("[已报名]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYbm));
                }else if(NullUtil.isNotNull(xuqiuBean.getNomineeBidFlag())&&xuqiuBean.getNomineeBidFlag()==1){
                    tvState.setText("[已沟通]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYrw));
                }else if(NullUtil.isNotNull(xuqiuBean.getWinBidFlag())&&xuqiuBean.getWinBidFlag()==1){
                    tvState.setText("[已合作]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYzb));
                }
            }

            ImageView imgPinpai = (ImageView)baseViewHolder.getView(R.id.img_pinpai_xuqiu);
            // The brand badge shows only when the flag is present and true, and is hidden
            // otherwise.
            if(NullUtil.isNotNull(xuqiuBean.isBrandMust())&&xuqiuBean.isBrandMust()){
                imgPinpai.setVisibility(View.VISIBLE);
            }else{
                imgPinpai.setVisibility(View.GONE);
            }
            tvTitle.setText(xuqiuBean.getDemandName());
            if(NullUtil.isNotNull(xuqiuBean.getDemandTypeName())){
                // Each known type name picks its matching text color and background shape. A name
                // not listed sets no color or background here.
                switch (xuqiuBean.getDemandTypeName()) {
                    case "施工队伍":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
                        break;
                    case "工程人才":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                        break;
                    case "机械租赁":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJxzl));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jxzl));
                        break;
                    case "二手交易":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                        break;
                    case "试验调试":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                        break;
                    case "物资供应":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontWzgy));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_wzgy));
                        break;
                    case "方案服务":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontFafw));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_fafw));
                        break;
                    case "运行维护":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                        break;
                    case "监理/审计":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                        break;
                    case "项目招标":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                        break;
                }
            }
            tvType.setText(xuqiuBean.getDemandTypeName());
            // The start and end times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern and shown
            // as dates only. With both present the line shows a range. With only a start it shows
            // that date. With no start it says the time is negotiable.
            if(NullUtil.isNotNull(xuqiuBean.getStartTime())&&NullUtil.isNotNull(xuqiuBean.getEndTime())) {
                tvNeedDate.setText("进场时间:"+ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(xuqiuBean.getStartTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd")
                +"至"+ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(xuqiuBean.getEndTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd"));
            }else if(NullUtil.isNotNull(xuqiuBean.getStartTime())) {
                tvNeedDate.setText("进场时间:"+ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(xuqiuBean.getStartTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd"));
            }else if(NullUtil.isNull(xuqiuBean.getStartTime())) {
                tvNeedDate.setText("进场时间: 商议");
            }
            // The creation time is shown exactly as received, without reformatting.
            tvData.setText(xuqiuBean.getCreateTime());

            // Province and city are joined with no separator. When both are absent, the
            // placeholder text is shown instead.
            StringBuilder builder = new StringBuilder();
            if(NullUtil.isNotNull(xuqiuBean.getProvinceName())){
                builder.append(xuqiuBean.getProvinceName());
            }
            if(NullUtil.isNotNull(xuqiuBean.getCityName())){
                builder.append(xuqiuBean.getCityName());
            }
            if(NullUtil.isNull(xuqiuBean.getProvinceName())&&NullUtil.isNull(xuqiuBean.getCityName())){
                builder.append("暂无地址");
            }
            tvAddress.setText(builder);
        }
    }

}

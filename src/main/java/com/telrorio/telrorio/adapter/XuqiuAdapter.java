/*
 * Binds XuqiuBean rows that are either an ad banner or a demand card, depending on whether
 * getGuanggaoItems() is non-null. The layout holds both, and one is hidden. Banner clicks first
 * pass the ad's uri to the optional BannerOnclickListener, then hand the item to GuanggaoUtil.
 * Demand cards show a status label built from the status code and the bid flags, plus the title,
 * type, entry dates, display date and address. Tapping a card opens XuqiuDetailActivity, or
 * LoginActivity when MainConfig.isLogin is false at click time.
 */
package com.telrorio.telrorio.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 需求适配器
 */
public class XuqiuAdapter extends BaseQuickAdapter<XuqiuBean, BaseViewHolder> {

    /**
     * Stays null when the one-argument constructor is used. In that case banner clicks only go
     * through GuanggaoUtil.
     */
    private BannerOnclickListener bannerOnclickListener;

    /**
     * Called with GuanggaoItem.getUri() of the tapped ad, before GuanggaoUtil opens it.
     */
    public interface BannerOnclickListener {
        void onClick(String goodId);
    }

    public XuqiuAdapter(@Nullable List<XuqiuBean> data) {
        super(R.layout.item_xuqiu_jishi, data);
    }

    public XuqiuAdapter(@Nullable List<XuqiuBean> data, BannerOnclickListener bannerOnclickListener) {
        super(R.layout.item_xuqiu_jishi, data);
        this.bannerOnclickListener = bannerOnclickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, XuqiuBean item) {
        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvNeedDate = helper.getView(R.id.tv_need_date);
        TextView tvData = helper.getView(R.id.tv_data);
        TextView tvAddress = helper.getView(R.id.tv_address);
        Banner banner = helper.getView(R.id.banner_guanggao);
        LinearLayout llXuqiu = helper.getView(R.id.ll_xuqiu);

        // Ad rows show the banner and hide the demand card. A fresh ImageBannerAdapter is attached
        // on every bind.
        if (item.getGuanggaoItems() != null) {
            banner.setVisibility(View.VISIBLE);
            llXuqiu.setVisibility(View.GONE);
            banner.setAdapter(new ImageBannerAdapter(item.getGuanggaoItems(), getContext()));
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Only GuanggaoItem payloads are handled; other click data is ignored.
                    if (data instanceof GuanggaoBean.GuanggaoItem) {
                        if (bannerOnclickListener != null) {
                            bannerOnclickListener.onClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                        }
                        GuanggaoUtil.OpenGuanggao(UMSLEnvelopeBuild.mContext, data);
                    }
                }
            });
            banner.isAutoLoop(true);
            banner.start();
        } else {
            llXuqiu.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);

            ImageView imgPinpai = helper.getView(R.id.img_pinpai_xuqiu);
            // The brand badge shows only when NullUtil.isNotNull accepts isBrandMust() and the
            // value is true. Otherwise it is set to GONE, which also clears a badge left by a
            // recycled row.
            if (NullUtil.isNotNull(item.isBrandMust()) && item.isBrandMust()) {
                imgPinpai.setVisibility(View.VISIBLE);
            } else {
                imgPinpai.setVisibility(View.GONE);
            }
            llXuqiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login state is read when the card is tapped, not when it is bound. A login
                    // that happens after binding therefore takes effect without a rebind.
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), XuqiuDetailActivity.class);
                        intent.putExtra("C_PARAM_ID", item.getDemandId());
                        getContext().startActivity(intent);
                    }
                }
            });
            // The view's original text colours are stored once, on its first bind, using the
            // tv_state id as the tag key. Restoring them before the switch stops a recycled view
            // from keeping another row's colour. A view that showed status 2 in colorFontXqFbz
            // returns to the layout colour when reused for status 0.
            if (tvState.getTag(R.id.tv_state) == null) {
                tvState.setTag(R.id.tv_state, tvState.getTextColors());
            }
            tvState.setTextColor((ColorStateList) tvState.getTag(R.id.tv_state));
            // Maps codes 0–7 to labels, and only 2, 3 and 4 also change the colour. Any other code
            // sets no text, so the view keeps its previous text.
            switch (item.getStatus()) {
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

            // For statuses 2–4 the bid flags override the label. They are checked in the order
            // joined, nominated, won, so only the first flag equal to 1 counts. For example,
            // status 2 with joinBidFlag 1 and winBidFlag 1 shows [已报名], not [已完成].
            if (NullUtil.isNotNull(item.getStatus()) && (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4)) {
                if (NullUtil.isNotNull(item.getJoinBidFlag()) && item.getJoinBidFlag() == 1) {
                    tvState.setText("[已报名]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYbm));
                } else if (NullUtil.isNotNull(item.getNomineeBidFlag()) && item.getNomineeBidFlag() == 1) {
                    tvState.setText("[已沟通]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYrw));
                } else if (NullUtil.isNotNull(item.getWinBidFlag()) && item.getWinBidFlag() == 1) {
                    tvState.setText("[已完成]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYzb));
                }
            }

            tvTitle.setText(item.getDemandName());

            // The type falls back to a fixed label when absent. Its colour and background are set
            // on every bind.
            if (NullUtil.isNotNull(item.getDemandTypeName())) {
                tvType.setText(item.getDemandTypeName());
            } else {
                tvType.setText("其他类型");
            }
            tvType.setTextColor(getContext().getResources().getColor(R.color.colorMain));
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_main_label));

            // Start and end are parsed with the full timestamp pattern and reformatted to the date
            // only. An end time on its own is ignored: with no start time, the text becomes the
            // negotiated label.
            if (NullUtil.isNotNull(item.getStartTime()) && NullUtil.isNotNull(item.getEndTime())) {
                String startTime = item.getStartTime();
                String endTime = item.getEndTime();
                Long startDate = ConvertUtil.strDateToLongDate(startTime, "yyyy-MM-dd HH:mm:ss");
                Long endDate = ConvertUtil.strDateToLongDate(endTime, "yyyy-MM-dd HH:mm:ss");
                String bgTime = ConvertUtil.longDateToStrDate(startDate, "yyyy-MM-dd");
                String endStr = ConvertUtil.longDateToStrDate(endDate, "yyyy-MM-dd");
                tvNeedDate.setText("进场时间:" + bgTime + "至" + endStr);
            } else if (NullUtil.isNotNull(item.getStartTime())) {
                String startTime = item.getStartTime();
                Long startDate = ConvertUtil.strDateToLongDate(startTime, "yyyy-MM-dd HH:mm:ss");
                String bgTime = ConvertUtil.longDateToStrDate(startDate, "yyyy-MM-dd");
                tvNeedDate.setText("进场时间:" + bgTime);
            } else if (NullUtil.isNull(item.getStartTime())) {
                tvNeedDate.setText("进场时间: 商议");
            }

            // The view date is preferred, and createTime is the fallback.
            if (NullUtil.isNotNull(item.getViewDate())) {
                tvData.setText(item.getViewDate());
            } else {
                tvData.setText(item.getCreateTime());
            }

            // Province and city are joined with no separator, each only if present, so a row with
            // only a city shows just the city. The fallback text appears only when both are
            // absent.
            StringBuilder address = new StringBuilder();
            if (NullUtil.isNotNull(item.getProvinceName())) {
                address.append(item.getProvinceName());
            }
            if (NullUtil.isNotNull(item.getCityName())) {
                address.append(item.getCityName());
            }
            if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                address.append("暂无地址");
            }
            tvAddress.setText(address);
        }

    }

}

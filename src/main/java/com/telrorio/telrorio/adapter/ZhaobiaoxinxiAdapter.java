/*
 * Binds ZhaobiaoXinxiBean rows: a chip list with the item's type name and an optional money chip,
 * the address, the publish date as yyyy-MM-dd, and the title with an optional clickable tag and
 * red hot-word highlighting. Type names come from the mListOption list given at construction. The
 * hot word comes from setHotWord, and both are read on each bind. Tapping the tag or the rest of
 * the title opens ZhaobiaoXinxiDetailNewActivity with the item's article id under "C_PARAM_ID".
 * Chips use XunshangjiBean.TerritoryDTO as their data type and are styled by the private
 * LabelAdapter.
 */
package com.telrorio.telrorio.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiDetailNewActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.quaranex.basemodule.util.ConvertUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 招标信息适配器
 */
public class ZhaobiaoxinxiAdapter extends BaseQuickAdapter<ZhaobiaoXinxiBean, BaseViewHolder> {
    /**
     * Lookup table from option id to display name for item types. It must be non-null, because
     * every bind iterates it.
     */
    List<Option> mListOption;

    /**
     * Read on each bind and not followed by any refresh, so a new value only reaches rows bound
     * later. When NullUtil.isNotNull rejects it, titles are shown plain.
     */
    private String hotWord;

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    public ZhaobiaoxinxiAdapter(@Nullable List<ZhaobiaoXinxiBean> data,List<Option> mListOption) {
        super(R.layout.item_zhaobiaoxinxi, data);
        this.mListOption = mListOption;
    }

    /**
     * Rebuilds the chips, address, date and title for the item on each bind. A recycled holder
     * gets a new chip layout manager and chip adapter every time.
     */
    @Override
    protected void convert(BaseViewHolder helper, ZhaobiaoXinxiBean item) {
        Banner banner = helper.getView(R.id.banner_guanggao);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvYusaunPrice = helper.getView(R.id.tv_yusuan_price);
        TextView tvShuiyun = helper.getView(R.id.tv_shuiyun);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvDate = helper.getView(R.id.tv_date);
        LinearLayout llXuqiu = helper.getView(R.id.ll_xuqiu);
        RecyclerView recyLabel = helper.getView(R.id.recy_label);

        // Each bind builds its own chip layout manager, and the gravity resolver centres every
        // chip within its row.
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.LEFT)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int i) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(1)
                .setRowStrategy(1)
                .withLastRow(true)
                .build();
        // The type chip starts as "其他" and is renamed by each option whose id equals the type
        // written as a string. The loop does not stop at a match, so the last matching option
        // wins. With type 3 it shows the name of the option with id "3"; with no matching id it
        // stays "其他".
        List<XunshangjiBean.TerritoryDTO> list = new ArrayList<>();
        XunshangjiBean.TerritoryDTO territoryDTO = new XunshangjiBean.TerritoryDTO();
        territoryDTO.setName("其他");
        for (int i = 0; i < mListOption.size(); i++) {
            if(mListOption.get(i).getId().equals(""+item.getType())){
                territoryDTO.setName(mListOption.get(i).getName());
            }
        }
        list.add(territoryDTO);
        // Money chip in price style. winMoney is preferred over budget, so with both present only
        // winMoney shows. With neither, the chip is left out and the row has just the type chip.
        XunshangjiBean.TerritoryDTO territoryDTO1 = new XunshangjiBean.TerritoryDTO();
        territoryDTO1.setPrice(true);
        if(NullUtil.isNotNull(item.getWinMoney())){
            territoryDTO1.setName(""+NullUtil.nullTohengxian(item.getWinMoney()));
            list.add(territoryDTO1);
        }else if(NullUtil.isNotNull(item.getBudget())){
            territoryDTO1.setName(""+NullUtil.nullTohengxian(item.getBudget()));
            list.add(territoryDTO1);
        }

        ZhaobiaoxinxiAdapter.LabelAdapter labelAdapter = new ZhaobiaoxinxiAdapter.LabelAdapter(list);
        recyLabel.setLayoutManager(layoutManager);
        recyLabel.setAdapter(labelAdapter);

        // Province and city go through nullToStr, so a missing part drops out. The fallback text
        // appears only when both are absent.
        if(NullUtil.isNotNull(item.getProvinceName())||NullUtil.isNotNull(item.getCityName())){
            tvAddress.setText(NullUtil.nullToStr(item.getProvinceName()) +NullUtil.nullToStr( item.getCityName()));
        }else {
            tvAddress.setText("暂无地址");
        }
        // publishTime is parsed with the full timestamp pattern and reformatted to the date only.
        tvDate.setText(ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getPublishTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));

        // The 5-character tag starts at index 0, so end is 5 and only the tag is clickable, not
        // the tab or the title.
        if (item.isPossess()) {
            String details = "[已兑换]\t" + item.getTitle();
            int first = details.indexOf("[已兑换]");
            int end = first + 5;
            SpannableString ss = new SpannableString(details);
            // The tag opens the same detail screen as the title listener below, in
            // colorFontFanganTitlePrice.
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent_detail = new Intent(getContext(), ZhaobiaoXinxiDetailNewActivity.class);
                    intent_detail.putExtra("C_PARAM_ID", item.getArticleId());
                    getContext().startActivity(intent_detail);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.colorFontFanganTitlePrice));
                    ds.setUnderlineText(false);  // 去掉下划线
                }
            };
            // With a matching hot word, the red spans and the tag span go onto one new
            // SpannableString. ss is used when nothing matches.
            if (NullUtil.isNotNull(hotWord)) {
                if (details.contains(hotWord)) {
                    SpannableString spannableString = new SpannableString(details);
                    int ff = details.indexOf(hotWord);//获得起始点的位置
                    // Marks non-overlapping matches by resuming the search after each one. "ab" in
                    // "abab" gives spans 0–2 and 2–4. A hot word can also match inside the tag.
                    while (ff != -1) {
                        int end1 = ff + hotWord.length();
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), ff, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ff = details.indexOf(hotWord, end1);
                    }
                    spannableString.setSpan(span, first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.setMovementMethod(LinkMovementMethod.getInstance());//必须设置setMovementMethod文本点击时间才生效
                    tvTitle.setText(spannableString);
                } else {
                    ss.setSpan(span, first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.setMovementMethod(LinkMovementMethod.getInstance());//必须设置setMovementMethod文本点击时间才生效
                    tvTitle.setText(ss);
                }
            } else {
                ss.setSpan(span, first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setMovementMethod(LinkMovementMethod.getInstance());//必须设置setMovementMethod文本点击时间才生效
                tvTitle.setText(ss);
            }
        } else {
            // Untagged titles only get highlighting. getTitle() must be non-null here, because
            // contains is called on it.
            if (NullUtil.isNotNull(hotWord)) {
                if (item.getTitle().contains(hotWord)) {
                    SpannableString spannableString = new SpannableString(item.getTitle());
                    int ff = item.getTitle().indexOf(hotWord);//获得起始点的位置
                    while (ff != -1) {
                        int end = ff + hotWord.length();
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), ff, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ff = item.getTitle().indexOf(hotWord, end);
                    }
                    tvTitle.setMovementMethod(LinkMovementMethod.getInstance());//必须设置setMovementMethod文本点击时间才生效
                    tvTitle.setText(spannableString);
                } else {
                    tvTitle.setText(item.getTitle());
                }
            } else {
                tvTitle.setText(item.getTitle());
            }
        }


        // Covers taps on untagged titles and on the part of a tagged title outside the tag. It
        // opens the same screen as the span.
        tvTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // A tap on the tag link is already handled by its span, which leaves the link selected.
                if (tvTitle.getSelectionStart() != -1) {
                    return;
                }
                Intent intent_detail = new Intent(getContext(), ZhaobiaoXinxiDetailNewActivity.class);
                intent_detail.putExtra("C_PARAM_ID", item.getArticleId());
                getContext().startActivity(intent_detail);
            }
        });
    }

    /**
     * Chip renderer. Both branches set the text colour and the background, so a recycled chip
     * never keeps the other style.
     */
    private class LabelAdapter extends BaseQuickAdapter<XunshangjiBean.TerritoryDTO, BaseViewHolder> {

        public LabelAdapter(@Nullable List<XunshangjiBean.TerritoryDTO> data) {
            super(R.layout.item_label, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, XunshangjiBean.TerritoryDTO item) {
            TextView tvLabel = helper.getView(R.id.tv_label);
            tvLabel.setText(item.getName());
            if (item.isPrice()) {
                tvLabel.setTextColor(getContext().getResources().getColor(R.color.colorFontMainTitle));
                tvLabel.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yusuanjine));
            } else {
                tvLabel.setTextColor(getContext().getResources().getColor(R.color.colorMain));
                tvLabel.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
            }
        }
    }

}

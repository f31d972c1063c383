/*
 * Binds each XunshangjiBean to an item_xunshangji row: the title (with an optional clickable tag
 * and hot-word matches in red), the investment amount, the address, the post time and a chip list
 * of territories followed by the amount. The hot word is adapter state set through setHotWord and
 * read on every convert call. Taps on the tag span or on the rest of the title open
 * XunshangjiDetailActivity with the item's id under "C_PARAM_ID". The nested LabelAdapter styles
 * chips by their price flag.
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
import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.ui.xunshangji.XunshangjiDetailActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class XunshangjiAdapter extends BaseQuickAdapter<XunshangjiBean, BaseViewHolder> {

    /**
     * Search term highlighted in titles. When NullUtil.isNotNull rejects it, titles are shown
     * without highlighting. setHotWord triggers no refresh, so a new value only reaches rows bound
     * after it.
     */
    private String hotWord;

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    public XunshangjiAdapter(@Nullable List<XunshangjiBean> data) {
        super(R.layout.item_xunshangji, data);
    }

    /**
     * Called by BaseQuickAdapter for each position as it is bound, so a recycled holder gets new
     * title text, a new click listener and a new chip adapter every time.
     */
    @Override
    protected void convert(BaseViewHolder helper, XunshangjiBean item) {
        Banner banner = helper.getView(R.id.banner_guanggao);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvYusaunPrice = helper.getView(R.id.tv_yusuan_price);
        TextView tvShuiyun = helper.getView(R.id.tv_shuiyun);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvDate = helper.getView(R.id.tv_date);
        LinearLayout llXuqiu = helper.getView(R.id.ll_xuqiu);
        RecyclerView recyLabel = helper.getView(R.id.recy_label);

        // Owned items get the tag prefix. The tag is 5 characters long and starts the string, so
        // first is 0 and end is 5. For the title "Pump", only indices 0–4 become clickable, not
        // the tab at index 5 or the title.
        if (item.isPossess()) {
            String details = "[已兑换]\t" + item.getTitle();
            int first = details.indexOf("[已兑换]");
            int end = first + 5;
            SpannableString ss = new SpannableString(details);
            // Clicking the tag opens the same detail screen as the title listener below.
            // updateDrawState replaces the default link colour with colorFontFanganTitlePrice.
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent_detail = new Intent(getContext(), XunshangjiDetailActivity.class);
                    intent_detail.putExtra("C_PARAM_ID", item.getId());
                    getContext().startActivity(intent_detail);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.colorFontFanganTitlePrice));
                    ds.setUnderlineText(false);  // 去掉下划线
                }
            };
            // With a matching hot word, a fresh SpannableString carries both the red spans and the
            // tag span. ss is used only when there is nothing to highlight.
            if (NullUtil.isNotNull(hotWord)) {
                if (details.contains(hotWord)) {
                    SpannableString spannableString = new SpannableString(details);
                    int ff = details.indexOf(hotWord);//获得起始点的位置
                    // Marks non-overlapping matches, because each search resumes at the end of the
                    // previous match. With "aa" in "aaaa", the spans are 0–2 and 2–4. In "aaa"
                    // only 0–2 is marked. A hot word can also match inside the tag text.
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
            // Untagged items only get highlighting and no clickable span. getTitle() must be
            // non-null here, because contains and indexOf are called on it.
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


        // Handles taps on plain titles and on the part of a tagged title outside the tag. It
        // builds the same intent as the tag span.
        tvTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // A tap on the tag link is already handled by its span, which leaves the link selected.
                if (tvTitle.getSelectionStart() != -1) {
                    return;
                }
                Intent intent_detail = new Intent(getContext(), XunshangjiDetailActivity.class);
                intent_detail.putExtra("C_PARAM_ID", item.getId());
                getContext().startActivity(intent_detail);
            }
        });
        // Shows the raw amount followed by the unit, so 50 becomes "50万". The same text is reused
        // as the last chip below.
        tvYusaunPrice.setText(item.getInvestmentAmount() + "万");
        tvAddress.setText(item.getAddress());
        tvDate.setText(item.getPostTime());
        // A new chip layout manager is built on each bind, and the gravity resolver centres every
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

        // Chip data is every territory of the item in order, then one synthetic entry flagged as
        // price. For territories A and B with amount 50, the chips read A, B, 50万, with the last
        // one in price style. getTerritory() must return a list, because addAll does not accept
        // null.
        List<XunshangjiBean.TerritoryDTO> list = new ArrayList<>();
        XunshangjiBean.TerritoryDTO territoryDTO = new XunshangjiBean.TerritoryDTO();
        territoryDTO.setName(item.getInvestmentAmount() + "万");
        territoryDTO.setPrice(true);
        list.addAll(item.getTerritory());
        list.add(territoryDTO);

        LabelAdapter labelAdapter = new LabelAdapter(list);
        recyLabel.setLayoutManager(layoutManager);
        recyLabel.setAdapter(labelAdapter);
    }

    /**
     * Renders one chip per TerritoryDTO. Both branches set the text colour and the background, so
     * a recycled chip never keeps the other style.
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

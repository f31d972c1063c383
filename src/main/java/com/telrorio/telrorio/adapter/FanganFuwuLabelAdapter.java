/*
 * Shows each FanganLeixingBean as a label using item_fangan_leixing_label, putting only its
 * service item name into tv_label. BaseQuickAdapter holds the list and calls convert for each
 * position it displays.
 */
package com.telrorio.telrorio.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.FanganLeixingBean;

import java.util.List;

public class FanganFuwuLabelAdapter extends BaseQuickAdapter<FanganLeixingBean, BaseViewHolder> {
    public FanganFuwuLabelAdapter(@Nullable List<FanganLeixingBean> data) {
        super(R.layout.item_fangan_leixing_label, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FanganLeixingBean item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.getServiceItemName());
    }
}

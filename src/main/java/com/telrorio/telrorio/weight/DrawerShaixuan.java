/*
 * Shows a drawer popup that lists a three-level tree of TypeV4Bean entries as nested lists. Each
 * top entry gets a titled row, each of its group items a sub-list, and each group item's values a
 * three-column grid of toggle labels. Tapping a label flips that value's check flag, so the
 * selection is kept in the bean objects and not in the adapters. The reset view clears every check
 * flag on all three levels and redraws, while the submit view runs the caller's listener as given.
 * The views are only wired in onCreate.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.quaranex.basemodule.util.NullUtil;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

public class DrawerShaixuan extends DrawerPopupView {

    /**
     * The caller's list, also handed to the top adapter; the reset loop and the label clicks
     * change check flags on objects reached through it.
     */
    private List<TypeV4Bean> mListData;
    private ShaoxuanAdapter mAdapter;
    private RecyclerView mRecy;
    private TextView tvChongzhi;
    private TextView tvSubmit;

    /**
     * Attached as-is to the submit view in onCreate; this popup gathers no selection for it.
     */
    private OnClickListener listenerOk;

    public DrawerShaixuan(@NonNull Context context, List<TypeV4Bean> mListData, OnClickListener listenerOk) {
        super(context);
        this.mListData = mListData;
        this.listenerOk = listenerOk;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecy = findViewById(R.id.recy);
        tvChongzhi = findViewById(R.id.tv_chongzhi);
        tvSubmit = findViewById(R.id.tv_submit);
        // The top adapter is built from mListData, the same list the reset loop walks, so both
        // work on the same beans.
        mAdapter = new ShaoxuanAdapter(mListData);
        mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecy.setAdapter(mAdapter);

        tvSubmit.setOnClickListener(listenerOk);
        tvChongzhi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clears flags on every level, e.g. 2 entries with 3 groups of 4 values each means
                // 24 flags set to false.
                for (int i = 0; i < mListData.size(); i++) {
                    for (int j = 0; j < mListData.get(i).getGroupItems().size(); j++) {
                        for (int k = 0; k < mListData.get(i).getGroupItems().get(j).getValue().size(); k++) {
                            mListData.get(i).getGroupItems().get(j).getValue().get(k).setCheck(false);
                        }
                    }
                }
                // Only the top adapter is notified; its rows rebind and convert builds fresh child
                // adapters from the cleared data.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "PagerDrawerPopup onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "PagerDrawerPopup onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.drawer_shaixuan;
    }

    /**
     * Binds one row per top entry: the service name as title and, when group items exist, a nested
     * list of them.
     */
    private class ShaoxuanAdapter extends BaseQuickAdapter<TypeV4Bean, BaseViewHolder> {

        public ShaoxuanAdapter(@Nullable List<TypeV4Bean> data) {
            super(R.layout.item_drawer_shaixuan, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TypeV4Bean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            RecyclerView recy = helper.getView(R.id.recy);
            tvTitle.setText(item.getServiceName());
            if (NullUtil.isNotNull(item.getGroupItems())) {
                // A new child adapter and layout manager are made on each bind, so a rebound row
                // shows the current item's groups.
                ShaxuanItem2Adapter adapter = new ShaxuanItem2Adapter(item.getGroupItems());
                recy.setLayoutManager(new LinearLayoutManager(getContext()));
                recy.setAdapter(adapter);
            }
        }

        private class ShaxuanItem2Adapter extends BaseQuickAdapter<TypeV4Bean.GroupItemsDTO, BaseViewHolder> {

            /**
             * Reassigned on every bind, so it holds only the adapter of the group bound last.
             */
            private ShaxuanItem3Adapter mAdapter3;

            public ShaxuanItem2Adapter(@Nullable List<TypeV4Bean.GroupItemsDTO> data) {
                super(R.layout.item_item_shaixuan, data);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, TypeV4Bean.GroupItemsDTO item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                RecyclerView recy = helper.getView(R.id.recy);
                // The group title is hidden when the group is null, "no_group" or the other fixed
                // label, and shown otherwise.
                if (NullUtil.isNull(item.getGroup()) || item.getGroup().equals("no_group") || item.getGroup().equals("认证信息")) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(item.getGroup());
                }

                if (NullUtil.isNotNull(item.getValue())) {
                    mAdapter3 = new ShaxuanItem3Adapter(item.getValue());
                    // Values are laid out three per row, so 7 values fill rows of 3, 3 and 1.
                    recy.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    recy.setAdapter(mAdapter3);
                }
            }

            private class ShaxuanItem3Adapter extends BaseQuickAdapter<TypeV4Bean.GroupItemsDTO.ValueDTO, BaseViewHolder> {

                public ShaxuanItem3Adapter(@Nullable List<TypeV4Bean.GroupItemsDTO.ValueDTO> data) {
                    super(R.layout.item_shaixuan_label, data);
                }

                @Override
                protected void convert(@NonNull BaseViewHolder helper, TypeV4Bean.GroupItemsDTO.ValueDTO item) {
                    TextView tvName = helper.getView(R.id.tv_name);
                    RelativeLayout rlBg = helper.getView(R.id.rl_bg);
                    tvName.setText(item.getServiceItemName());

                    // Checked labels get the main color and bordered background, and unchecked
                    // ones get the title font color and plain background.
                    if (item.isCheck()) {
                        tvName.setTextColor(getContext().getResources().getColor(R.color.colorMain));
                        rlBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_cricle_border_r2_bg));
                    } else {
                        tvName.setTextColor(getContext().getResources().getColor(R.color.colorFontMainTitle));
                        rlBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f6f9fb_r2_bg));
                    }

                    rlBg.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Toggles the flag on the value object, then redraws this grid so its
                            // colors match the new state.
                            item.setCheck(!item.isCheck());
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }
}

/*
 * Shows a bottom popup for choosing from a list of FanganLeixingBean items that the caller passes
 * in. It has two modes that share the list and its check flags. init sets up single choice in a
 * three-column grid and reports the first checked item through loadItem. initItem followed by
 * setSubmitListener sets up multiple choice in a wrapping chip layout and reports every checked
 * item through loadItems. The constructor only wires the close button, so one of the setup methods
 * must run before the popup is shown.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.FanganLeixingBean;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

//类型选择
public class TypeItemPopupBottomView extends BasePopupWindow {
    private TypeAdapter mAdapter;
    private RecyclerView recyType;
    private final LinearLayout llSubmit;
    private final ImageView imgClose;
    /**
     * This is the caller's own list, so check flags set here stay on the caller's beans after the
     * popup closes.
     */
    private List<FanganLeixingBean> mListOption;
    private FanganLeixingBean mBeanNew, mBeanRemove;

    public TypeItemPopupBottomView(Context context, List<FanganLeixingBean> mList) {
        super(context);
        setContentView(R.layout.popup_type_select_bottom_layout);
        recyType = findViewById(R.id.recy_type);
        llSubmit = findViewById(R.id.ll_submit);
        imgClose = findViewById(R.id.img_close);
        mListOption = mList;
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void init(ItemSelectListener listener) {
        // Each setup method builds a new adapter over the same list, and the one called last
        // decides the layout and the click behaviour.
        mAdapter = new TypeAdapter(mListOption);
        //三列网格
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        //按名称长度决定每项所占列数
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Names longer than six characters take two of the three columns. For example, a
            // 7-character name followed by a 2-character name fill one row, while two long names
            // in a row cannot share one, so the second moves to the next row.
            @Override
            public int getSpanSize(int position) {
                //名称超过6个字
                if (mListOption.get(position).getServiceItemName().length() > 6) {
                    //占有两个位置
                    return 2;
                } else {
                    //只占有一个位置
                    return 1;
                }
            }
        });
        recyType.setLayoutManager(layoutManager);
        recyType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears whichever item is checked. If that item is the one tapped, the handler
                // returns early, so tapping a selected item deselects it. For example, with item 2
                // checked, tapping 2 leaves nothing checked, and tapping 4 clears 2 and checks 4.
                for (int i = 0; i < mListOption.size(); i++) {
                    if (mListOption.get(i).isCheck()) {
                        mListOption.get(i).setCheck(false);
                        mAdapter.notifyItemChanged(i);
                        if (i == position)
                            return;
                    }
                }
                mListOption.get(position).setCheck(true);
                mAdapter.notifyItemChanged(position);
            }
        });
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only the first checked item in list order is reported. If none is checked, the
                // popup stays open and shows a toast.
                boolean isSel = false;
                for (int i = 0; i < mListOption.size(); i++) {
                    if (mListOption.get(i).isCheck()) {
                        listener.loadItem(mListOption.get(i));
                        dismiss();
                        isSel = true;
                        break;
                    }
                }
                if (!isSel) {
                    Toast.makeText(getContext(), "请选择需求类型", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets up multiple choice, in which each tap toggles one item independently. setSubmitListener
     * must still be called to install the matching submit handler.
     */
    public void initItem() {
        mBeanRemove = new FanganLeixingBean();
        mAdapter = new TypeAdapter(mListOption);
        //可以自动折行的容器
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                //set gravity for all items in a row
                .setChildGravity(Gravity.LEFT)
                //whether the RecyclerView can scroll
                .setScrollingEnabled(true)
                //set maximum views count in row
                .setMaxViewsInRow(5)
                //set gravity resolver where you can determine gravity for item in position.
                //This method will be called for each item in layout.
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                //set items orientation (horizontal)
                .setOrientation(1)
                //row strategy (default)
                .setRowStrategy(1)
                // whether strategy is applied to last row
                .withLastRow(true)
                .build();
        // Replaces any grid layout manager that an earlier call to init installed.
        recyType.setLayoutManager(chipsLayoutManager);
        recyType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // No other item is touched here, so any number of items may be checked at once.
                mListOption.get(position).setCheck(!mListOption.get(position).isCheck());
                mAdapter.notifyItemChanged(position);
            }
        });

    }

    public void setSubmitListener(ItemSelectListener listener) {
        // mAdapter must already exist from init or initItem. The full refresh redraws flags that
        // were changed on the shared beans since the adapter was bound.
        mAdapter.notifyDataSetChanged();
        // Replaces any single-choice submit handler that init installed.
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                List<FanganLeixingBean> mListReturn = new ArrayList<>();
                for (int i = 0; i < mListOption.size(); i++) {
                    if (mListOption.get(i).isCheck()) {
                        mListReturn.add(mListOption.get(i));
                    }
                }
                // With at least one checked item, the whole list goes to loadItems in list order.
                // Otherwise a toast is shown and the popup stays open.
                if (NullUtil.isNotNull(mListReturn)) {
                    listener.loadItems(mListReturn);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "请选择类型", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Checked items show white text on one rounded background, and unchecked items use another
     * text color and background.
     */
    private class TypeAdapter extends BaseQuickAdapter<FanganLeixingBean, BaseViewHolder> {
        public TypeAdapter(List<FanganLeixingBean> list) {
            super(R.layout.item_type_bottom_items_layout, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, FanganLeixingBean bean) {
            final TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(bean.getServiceItemName());
            if (bean.isCheck()) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.white));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle));
            } else {
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle_def));

            }
        }
    }

    /**
     * loadItem is called only by the handler that init installs, and loadItems only by the one
     * that setSubmitListener installs.
     */
    public interface ItemSelectListener {
        void loadItem(FanganLeixingBean bean);

        void loadItems(List<FanganLeixingBean> mListReturn);
    }
}

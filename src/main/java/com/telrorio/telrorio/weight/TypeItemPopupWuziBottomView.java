/*
 * Shows a bottom popup that lists grouped service values and reports the checked ones to an
 * ItemSelectListener; each group is a row of a RecyclerView with its own nested chip list. The
 * caller passes the group list to the constructor and then calls one of two setups. init gives a
 * three-column grid whose submit returns the first checked value through loadItem. initItem
 * followed by setSubmitListener gives chip rows whose submit returns every checked value through
 * loadItems. Selection lives only in each value's check flag, which the adapters draw from and the
 * submit handlers read.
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
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TypeItemPopupWuziBottomView extends BasePopupWindow {


    private BiaoqianGroupAdapter mAdapter;
    private RecyclerView recyType;
    private final LinearLayout llSubmit;
    private final ImageView imgClose;
    /**
     * Holds the caller's list reference, so check flags changed by taps remain on the caller's
     * objects after the popup closes.
     */
    private List<TypeV4Bean.GroupItemsDTO> mListOption;

    public TypeItemPopupWuziBottomView(Context context,List<TypeV4Bean.GroupItemsDTO> list) {
        super(context);
        setContentView(R.layout.popup_type_select_bottom_wuzi_layout);
        recyType = (RecyclerView) findViewById(R.id.recy_type);
        llSubmit = (LinearLayout) findViewById(R.id.ll_submit);
        imgClose = (ImageView) findViewById(R.id.img_close);
        this.mListOption = list;
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Sets up the grid variant; the listener is captured by the submit handler, so it must not be
     * null when the user submits.
     */
    public void init(ItemSelectListener listener){
        mAdapter = new BiaoqianGroupAdapter(mListOption);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        recyType.setLayoutManager(gridLayoutManager);
        recyType.setAdapter(mAdapter);
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The outer loop also tests isSelect because break only leaves the inner loop, so
                // the first checked value in group order wins. With no checked values in group 0
                // and checked values at j = 1 and j = 3 in group 1, only the value at j = 1
                // reaches loadItem.
                boolean isSelect = false;
                for (int i = 0; i < mListOption.size() && !isSelect; i++) {
                    for (int j = 0; j < mListOption.get(i).getValue().size(); j++) {

                        if (mListOption.get(i).getValue().get(j).isCheck()) {
                            listener.loadItem(mListOption.get(i).getValue().get(j));
                            dismiss();
                            isSelect = true;
                            break;
                        }

                    }
                }
                // Reached when no value in any group is checked; the popup stays open and a toast
                // prompts for a choice.
                if (!isSelect){
                    Toast.makeText(getContext(),"请选择需求类型",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets up the chip variant, with up to five group views per row; no submit handler is attached
     * here, so setSubmitListener must follow.
     */
    public void initItem(){
        mAdapter = new BiaoqianGroupAdapter(mListOption);

        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
        .setChildGravity(Gravity.LEFT)
        .setScrollingEnabled(true)
        .setMaxViewsInRow(5)
        .setGravityResolver(new IChildGravityResolver() {
        // Every child is centred within its row, whatever its position.
        @Override
        public int getItemGravity(int position) {
            return Gravity.CENTER;
        }
        })
        .setOrientation(ChipsLayoutManager.HORIZONTAL)
        .setRowStrategy(1)
        .withLastRow(true)
        .build();

        recyType.setLayoutManager(chipsLayoutManager);
        recyType.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    /**
     * Must run after init or initItem, because it refreshes mAdapter, which only those methods
     * create; it replaces any submit handler set by init.
     */
    public void setSubmitListener(ItemSelectListener listener) {
        mAdapter.notifyDataSetChanged();
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // Collects every checked value in group order, then value order; two checked
                // values in group 0 and one in group 2 give a list of three.
                List<TypeV4Bean.GroupItemsDTO.ValueDTO> optionList = new ArrayList<>();
                for (int i = 0; i < mListOption.size(); i++) {
                    for (int j = 0; j < mListOption.get(i).getValue().size(); j++) {
                        if (mListOption.get(i).getValue().get(j).isCheck()){
                            optionList.add(mListOption.get(i).getValue().get(j));
                        }

                    }
                }
                // On the other branch the popup stays open and a toast prompts for a choice.
                if (NullUtil.isNotNull(optionList)) {
                    listener.loadItems(optionList);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "请选择类型", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Binds one group's values as chips; a checked value gets white text on the filled main
     * drawable, an unchecked one the default colour and drawable.
     */
    private class TypeAdapter extends BaseQuickAdapter<TypeV4Bean.GroupItemsDTO.ValueDTO, BaseViewHolder> {


        public TypeAdapter(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
            super(R.layout.item_type_bottom_items_layout, list);

        }

        @Override
        protected void convert(BaseViewHolder helper, TypeV4Bean.GroupItemsDTO.ValueDTO item) {

            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getServiceItemName());

            if (item.isCheck()) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.white));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle));

            } else {
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle_def));

            }

            tvName.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // mAdapter here is the outer group adapter, not this chip adapter, so the
                    // whole group list rebinds and each group's convert builds a fresh TypeAdapter
                    // that draws the new flag.
                    item.setCheck(!item.isCheck());
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds one group as an optional header above a nested chip RecyclerView of its values.
     */
    private class BiaoqianGroupAdapter extends BaseQuickAdapter<TypeV4Bean.GroupItemsDTO, BaseViewHolder> {

        public BiaoqianGroupAdapter(List<TypeV4Bean.GroupItemsDTO> list) {
            super(R.layout.item_biaoqian_v4, list);

        }

        @Override
        protected void convert(BaseViewHolder helper, TypeV4Bean.GroupItemsDTO item) {

            TextView tvName = helper.getView(R.id.tv_name);
            RecyclerView recy = helper.getView(R.id.recy);
            // The header is hidden when NullUtil.isNull reports the group name absent or the name
            // is the literal no_group marker.
            if (NullUtil.isNull(item.getGroup()) || item.getGroup().equals("no_group")) {

                tvName.setVisibility(View.GONE);
            } else {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(item.getGroup());

            }

            // A new chip adapter and layout manager, with four chips per row, are created on every
            // bind, which is how a rebind after a chip tap shows the new colours.
            TypeAdapter mAdapter = new TypeAdapter(item.getValue());
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                    .setChildGravity(Gravity.LEFT)
                    .setScrollingEnabled(true)
                    .setMaxViewsInRow(4)
                    .setGravityResolver(new IChildGravityResolver() {
                        @Override
                        public int getItemGravity(int position) {
                            return Gravity.CENTER;
                        }
                    })
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setRowStrategy(1)
                    .withLastRow(true)
                    .build();
            recy.setLayoutManager(chipsLayoutManager);
            recy.setAdapter(mAdapter);
        }
    }

    /**
     * loadItem serves the init submit path with a single value; loadItems serves the
     * setSubmitListener path with the full checked list.
     */
    public interface ItemSelectListener{
        void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item);
        void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> items);
    }
}

/*
 * Shows a list of options headed by an added all-types entry, marks the chosen option with a check
 * image, and reports the tapped option to a SelectListener before dismissing. init or initDuihuan
 * must run first; they differ only in the label of the added first entry. Each builds a fresh
 * list, so calling either again resets the entries, and clearSelect moves the mark back to that
 * first entry. Selection is kept in the check flags of the Option objects, which, apart from the
 * added entry, are the caller's own.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.Option;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TypeNewPopup extends BasePopupWindow {


    private TypeAdapter mAdapter;
    private RecyclerView recyType;
    /**
     * Index 0 always holds the entry added by init or initDuihuan; the caller's options follow
     * from index 1.
     */
    private List<Option> mListOption;
    private SelectListener listener;

    public TypeNewPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_type_select_layout);
        recyType = (RecyclerView) findViewById(R.id.recy_type);
        // A tap on the v_dismis view closes the popup without changing the selection.
        findViewById(R.id.v_dismis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void init(List<Option> list, SelectListener listener) {
        // The caller's list is copied into a new ArrayList, so inserting the extra entry at index
        // 0 leaves the caller's list unshifted, but the Option objects are shared. With caller
        // options [A, B] the adapter shows [all, A, B], so a tap on B arrives as position 2.
        mListOption = new ArrayList<>();
        Option option = new Option();
        option.setName("全部类型");
        option.setCheck(true);
        mListOption.addAll(list);
        mListOption.add(0, option);
        mAdapter = new TypeAdapter(mListOption);
        recyType.setLayoutManager(new LinearLayoutManager(getContext()));
        recyType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every checked entry, notifying only those rows, so exactly one entry is
                // checked after the tap even if several were checked before.
                for (int i = 0; i < mListOption.size(); i++) {
                    if (mListOption.get(i).isCheck()) {
                        mListOption.get(i).setCheck(false);
                        mAdapter.notifyItemChanged(i);
                    }
                }
                mListOption.get(position).setCheck(true);
                mAdapter.notifyItemChanged(position);
                // A tap on position 0 hands the listener the added entry, whose only fields set
                // here are its name and check flag.
                listener.selectOption(mListOption.get(position));
                dismiss();
            }
        });
    }
    public void initDuihuan(List<Option> list, SelectListener listener) {
        mListOption = new ArrayList<>();
        Option option = new Option();
        option.setName("全部");
        option.setCheck(true);
        mListOption.addAll(list);
        mListOption.add(0, option);
        mAdapter = new TypeAdapter(mListOption);
        recyType.setLayoutManager(new LinearLayoutManager(getContext()));
        recyType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < mListOption.size(); i++) {
                    if (mListOption.get(i).isCheck()) {
                        mListOption.get(i).setCheck(false);
                        mAdapter.notifyItemChanged(i);
                    }
                }
                mListOption.get(position).setCheck(true);
                mAdapter.notifyItemChanged(position);
                listener.selectOption(mListOption.get(position));
                dismiss();
            }
        });
    }

    /**
     * Moves the mark back to the first entry; the size check makes this a no-op before init, which
     * is also when mAdapter is still null.
     */
    public void clearSelect(){
        if (mListOption!=null&&mListOption.size()>0){
            for (int i = 0; i < mListOption.size(); i++) {
                if (mListOption.get(i).isCheck()){
                    mListOption.get(i).setCheck(false);
                    mAdapter.notifyItemChanged(i);
                }
            }
            mListOption.get(0).setCheck(true);
            mAdapter.notifyItemChanged(0);
        }
    }
    /**
     * A checked row gets the selected text colour and a visible check image, an unchecked one
     * loses both, so recycled views never keep a stale mark.
     */
    private class TypeAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {


        public TypeAdapter(List<Option> list) {
            super(R.layout.item_type_layout, list);

        }

        @Override
        protected void convert(BaseViewHolder helper, Option item) {

            TextView tvName = helper.getView(R.id.tv_name);
            ImageView imgDuigou = helper.getView(R.id.img_duigou);
            tvName.setText(item.getName());

            if (item.isCheck()) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontSelBg));
                imgDuigou.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
                imgDuigou.setVisibility(View.GONE);
            }
        }
    }

    public interface SelectListener {
        void selectOption(Option option);
    }
}

/*
 * Shows FuwuBean options as a single-column list with an extra "全部类型" entry at index 0 that starts
 * checked. Tapping a row makes it the only checked row, posts a PickerMsg holding that bean, and
 * dismisses. The type string of the message depends on the mode passed to the constructor. Call
 * init after construction, because init creates the adapter that clearSelect also uses.
 * clearSelect resets the choice to the leading entry.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.event.PickerMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 类型选择
 */
public class TypePopupView extends BasePopupWindow {
    private TypeAdapter mAdapter;
    private RecyclerView recyType;
    /**
     * Mode values for the type field. Each one selects a different event type string in the click
     * handler.
     */
    public static final String TYPE_GONGYINGSHANG = "TYPE_GONGYINGSHANG";
    /**
     * A new list holding the caller's beans plus the prepended entry. The bean objects are shared
     * with the caller, so check flags set here show on them too.
     */
    private List<FuwuBean> mListOption;
    public static final String TYPE_FABU = "TYPE_FABU";

    /**
     * Defaults to TYPE_FABU, which the two-argument constructor keeps.
     */
    private String type = TYPE_FABU;

    public TypePopupView(Context context, List<FuwuBean> list) {
        super(context);
        setContentView(R.layout.popup_type_select_layout);
        recyType=(RecyclerView)this.findViewById(R.id.recy_type);
        mListOption = new ArrayList<>();
        mListOption.addAll(list);
        // The prepended entry starts checked, so the initial choice is all types.
        FuwuBean fb = new FuwuBean();
        fb.setServiceName("全部类型");
        fb.setCheck(true);
        mListOption.add(0,fb);
        this.findViewById(R.id.v_dismis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Same setup as the other constructor, plus a mode. A value other than the two constants
     * leaves the posted message with no type set.
     */
    public TypePopupView(Context context, List<FuwuBean> list,String type) {
        super(context);
        setContentView(R.layout.popup_type_select_layout);
        recyType=(RecyclerView)this.findViewById(R.id.recy_type);
        this.findViewById(R.id.v_dismis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mListOption = new ArrayList<>();
        mListOption.addAll(list);
        FuwuBean fb = new FuwuBean();
        fb.setServiceName("全部类型");
        fb.setCheck(true);
        mListOption.add(0,fb);
        this.type = type;
    }


    public void init(){
        mAdapter = new TypeAdapter(mListOption);
        recyType.setLayoutManager(new LinearLayoutManager(getContext()));
        recyType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Unlike the V4 grid, tapping the already checked row keeps it checked and still
                // posts and dismisses.
                for (int j = 0;j < mListOption.size(); j++) {
                    if(mListOption.get(j).isCheck()){
                        mListOption.get(j).setCheck(false);
                        mAdapter.notifyItemChanged(j);
                    }
                }
                mListOption.get(i).setCheck(true);
                mAdapter.notifyItemChanged(i);
                PickerMsg msg=new PickerMsg<FuwuBean>();
                // The mode is compared against the constants, so it must not be null here.
                if(type.equals(TYPE_FABU))
                    msg.setType("TYPE_JISHI_OPTION");
                else if(type.equals(TYPE_GONGYINGSHANG))
                    msg.setType("TYPE_GONGYINGSHANG_OPTION");
                msg.setData(mListOption.get(i));
                EventBus.getDefault().post(msg);
                dismiss();
            }
        });
    }
    /**
     * Puts the selection back on index 0, the all-types entry. The size check always passes after
     * construction, because the constructor prepends that entry. init must already have created
     * mAdapter.
     */
    public void clearSelect(){
        if(mListOption!=null && mListOption.size()>0){
            for(int i=0;i<mListOption.size();i++){
                if(mListOption.get(i).isCheck()) {
                    mListOption.get(i).setCheck(false);
                    mAdapter.notifyItemChanged(i);
                }
            }
            mListOption.get(0).setCheck(true);
            mAdapter.notifyItemChanged(0);
        }
    }
    private class TypeAdapter extends BaseQuickAdapter<FuwuBean, BaseViewHolder> {

        public TypeAdapter(@Nullable List<FuwuBean> data) {
            super(R.layout.item_type_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, FuwuBean item) {
            TextView tvName = (TextView)baseViewHolder.getView(R.id.tv_name);
            ImageView imgQgou = (ImageView) baseViewHolder.getView(R.id.img_duigou);
            tvName.setText(item.getServiceName());
            // Checked rows get the highlight color and a visible tick, and other rows get the
            // default color and a hidden tick.
            if(item.isCheck()){
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontSelBg));
                imgQgou.setVisibility(View.VISIBLE);
            }else{
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
                imgQgou.setVisibility(View.GONE);
            }
        }
    }
}

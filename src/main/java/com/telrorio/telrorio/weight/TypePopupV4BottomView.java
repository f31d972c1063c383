/*
 * Shows TypeV4Bean options as a three-column grid in a bottom popup, lets the user check at most
 * one, and on submit posts the checked option through EventBus with type "TYPE_FABU_JISHI_OPTION",
 * then closes. The selection is held only in each bean's check flag, which the click handler sets
 * and the adapter reads when drawing a cell. The constructor only wires the views and the close
 * icon. init must run before notifyData, because the adapter is created there.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.util.NoDoubleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class TypePopupV4BottomView extends BasePopupWindow {

    /**
     * Stays null until init runs, so notifyData needs init to have been called first.
     */
    private TypeAdapter mAdapter;
    private RecyclerView recyType;
    private final LinearLayout llSubmit;
    private final ImageView imgClose;

    public TypePopupV4BottomView(Context context) {
        super(context);
        setContentView(R.layout.popup_type_select_bottom_layout);
        recyType=(RecyclerView)this.findViewById(R.id.recy_type);
        llSubmit = (LinearLayout)this.findViewById(R.id.ll_submit);
        imgClose = (ImageView)this.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The caller's list is used as it is, not copied, so its check flags are the selection state.
     * Changes the caller makes to it appear after notifyData.
     */
    public void init(List<TypeV4Bean> mListOption){
        mAdapter = new TypeAdapter(mListOption);
        recyType.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Unchecking every checked item first keeps at most one item checked. For example,
                // if item 2 is checked and the user taps 5, item 2 is unchecked and 5 is checked.
                // If the user taps 2 again, it is unchecked and the return leaves nothing checked.
                for (int j = 0;j < mListOption.size(); j++) {
                    if(mListOption.get(j).isCheck()){
                        mListOption.get(j).setCheck(false);
                        mAdapter.notifyItemChanged(j);
                        if(j==i){ //如果重复点击 就只执行取消
                            return;
                        }
                    }
                }
                mListOption.get(i).setCheck(true);
                mAdapter.notifyItemChanged(i);
            }
        });
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only the first checked item found is posted. Because the grid keeps at most one
                // checked, that is the current choice.
                boolean hasOneItemChecked = false;
                for (int k = 0;k < mListOption.size(); k++) {
                    if(mListOption.get(k).isCheck()){
                        hasOneItemChecked = true;
                        PickerMsg msg=new PickerMsg<TypeV4Bean>();
                        msg.setType("TYPE_FABU_JISHI_OPTION");
                        msg.setData(mListOption.get(k));
                        EventBus.getDefault().post(msg);
                        dismiss();
                        break;
                    }
                }
                // If nothing is checked, the popup stays open and the user sees the toast instead.
                if(!hasOneItemChecked){
                    Toast.makeText(getContext(),"请选择需求类型",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    public void notifyData(){
        mAdapter.notifyDataSetChanged();
    }

    private class TypeAdapter extends BaseQuickAdapter<TypeV4Bean, BaseViewHolder> {

        public TypeAdapter(@Nullable List<TypeV4Bean> data) {
            super(R.layout.item_type_bottom_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, TypeV4Bean item) {
            TextView tvName = (TextView)baseViewHolder.getView(R.id.tv_name);
            tvName.setText(item.getServiceName());
            // Checked cells get white text on the filled shape, and unchecked cells get the
            // default color and outline shape.
            if(item.isCheck()){
                tvName.setTextColor(getContext().getResources().getColor(R.color.white));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle));
            }else{
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle_def));
            }
        }
    }
}

/*
 * Shows a bottom popup with a three-column grid of service entries, where a tap checks one entry
 * or clears it. On submit it broadcasts the checked entry over the default EventBus rather than
 * through a listener. init must run before use and before notifyData, and selection is kept only
 * in the check flags of the caller's FuwuBean objects. Subscribers to PickerMsg receive the result
 * and tell it apart by its type string.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.util.NoDoubleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class TypePopupBottomView extends BasePopupWindow {


    private TypeAdapter mAdapter;
    private RecyclerView recyType;
    private final LinearLayout llSubmit;
    private final ImageView imgClose;

    public TypePopupBottomView(Context context) {
        super(context);
        setContentView(R.layout.popup_type_select_bottom_layout);
        recyType = (RecyclerView) findViewById(R.id.recy_type);
        llSubmit = (LinearLayout) findViewById(R.id.ll_submit);
        imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Takes the caller's list by reference, so flags set here remain on those objects after
     * dismissal.
     */
    public void init(List<FuwuBean> mListOption){
        mAdapter = new TypeAdapter(mListOption);
        recyType.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the checked entry clears it and stops, leaving none checked; a tap
                // elsewhere clears the old entry and checks the new one. With entries 0 to 5 and
                // entry 4 checked, tapping 0 clears 4 and leaves only 0 checked.
                for (int i = 0; i < mListOption.size(); i++) {
                    if (mListOption.get(i).isCheck()) {
                        mListOption.get(i).setCheck(false);
                        mAdapter.notifyItemChanged(i);
                        if (i == position) { //如果已经选中了 则清空
                            return;
                        }
                    }
                }
                mListOption.get(position).setCheck(true);
                mAdapter.notifyItemChanged(position);
            }
        });
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                boolean isSelect = false;
                for (int i = 0; i < mListOption.size(); i++) {
                    if (mListOption.get(i).isCheck()) {
                        isSelect = true;
                        // The message carries the FuwuBean itself as data under the fixed type
                        // TYPE_FABU_JISHI_OPTION, which subscribers match on; it is posted before
                        // dismiss, and only the first checked entry is sent.
                        PickerMsg msg = new PickerMsg();
                        msg.setType("TYPE_FABU_JISHI_OPTION");
                        msg.setData(mListOption.get(i));
                        EventBus.getDefault().post(msg);
                        dismiss();
                        break;
                    }
                }
                // No entry is checked: the popup stays open and a toast prompts for a choice.
                if (!isSelect){
                    Toast.makeText(getContext(),"请选择需求类型",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void notifyData(){
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows each entry's service name with the same checked and unchecked styling as the option
     * grid, so every rebind reflects the current flag.
     */
    private class TypeAdapter extends BaseQuickAdapter<FuwuBean, BaseViewHolder> {


        public TypeAdapter(List<FuwuBean> list) {
            super(R.layout.item_type_bottom_layout, list);

        }

        @Override
        protected void convert(BaseViewHolder helper, FuwuBean item) {

            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getServiceName());

            if (item.isCheck()) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.white));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle));

            } else {
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle_def));

            }
        }
    }
}

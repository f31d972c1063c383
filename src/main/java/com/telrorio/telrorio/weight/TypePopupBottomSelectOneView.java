/*
 * Shows a bottom popup with a three-column grid of options, where a tap checks one option or
 * clears it, and hands the checked option to an ItemSelectListener when the submit bar is pressed.
 * init wires both the grid taps and the submit bar, so it must run before the popup is used or
 * notifyData is called. The list is the caller's own, and the check flags on its Option objects
 * are the only selection state; the adapter reads them when drawing and the submit handler reads
 * them when reporting.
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
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.util.NoDoubleClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TypePopupBottomSelectOneView extends BasePopupWindow {


    private TypeAdapter mAdapter;
    private RecyclerView recyType;
    private final LinearLayout llSubmit;
    private final ImageView imgClose;

    public TypePopupBottomSelectOneView(Context context) {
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

    public void init(List<Option> mListOption,ItemSelectListener listener){
        mAdapter = new TypeAdapter(mListOption);
        recyType.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears each checked option as the loop passes it; if the tapped one was already
                // checked, returning right after clearing it leaves nothing checked, so a second
                // tap deselects. Example: with option 1 checked, tapping 1 clears it and returns,
                // while tapping 2 clears 1, reaches no return, and then checks 2.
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
                // Only the first checked option is reported, and the popup closes after it; with
                // none checked a toast prompts and the popup stays open.
                for (int i = 0; i < mListOption.size(); i++) {
                    if (mListOption.get(i).isCheck()) {
                        isSelect = true;
                        listener.loadItem(mListOption.get(i));
                        dismiss();
                        break;
                    }
                }
                if (!isSelect){
                    Toast.makeText(getContext(),"请选择类型",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Redraws all cells after the caller changes the list or its flags; mAdapter is null until
     * init runs.
     */
    public void notifyData(){
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A checked option gets white text on the filled main drawable, an unchecked one the default
     * colour and drawable; both branches set both properties, so recycled cells show the current
     * flag.
     */
    private class TypeAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {


        public TypeAdapter(List<Option> list) {
            super(R.layout.item_type_bottom_layout, list);

        }

        @Override
        protected void convert(BaseViewHolder helper, Option item) {

            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getName());

            if (item.isCheck()) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.white));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle));

            } else {
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle_def));

            }
        }
    }

    public interface ItemSelectListener{
        void loadItem(Option option);
    }
}

/*
 * Shows a bottom popup that lists provinces read from the bundled city.json asset and reports the
 * one tapped to a caller. The constructor only inflates the layout and finds its views, so
 * initProvince must run before the popup is shown. initProvince parses the asset through initMaps,
 * which replaces mListProvince, then drops the first parsed entry, binds ProvinceAdapter to that
 * same list and installs the tap handler. A tap moves the check flags to the chosen province and
 * its first child, refills mListCity, hands an AddressBean carrying the province label and value
 * to the AddressListener, and closes the popup.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.AddressBean;
import com.telrorio.telrorio.bean.CityJsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaranex.basemodule.util.NullUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

//省份选择
public class ProvincePopupBottomView extends BasePopupWindow {

    /**
     * Bound to mListProvince itself, so check flags set on the beans appear once a row is
     * notified.
     */
    private ProvinceAdapter mAdapterPrivince;
    private RecyclerView recyProvince;
    /**
     * The empty list made in the constructor is replaced by the list parsed in initMaps.
     */
    private List<CityJsonBean> mListProvince;
    /**
     * Holds the children of the province most recently chosen; it is cleared and refilled on each
     * tap.
     */
    private List<CityJsonBean.ChildrenDTO> mListCity;
    private final ImageView imgClose;

    public ProvincePopupBottomView(Context context) {
        super(context);
        setContentView(R.layout.popup_province_select_buttom_layout);
        recyProvince = findViewById(R.id.recy_province);
        imgClose = findViewById(R.id.img_close);
        mListProvince = new ArrayList<>();
        mListCity = new ArrayList<>();
    }

    public void initProvince(AddressListener listener) {
        // Must run first: every later step reads the list this call assigns.
        initMaps();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (NullUtil.isNotNull(mListProvince)) {
            // Index 0 of the parsed asset is removed, so the asset's first entry is never listed.
            mListProvince.remove(0);
        }
        recyProvince.setBackgroundColor(Color.WHITE);
        mAdapterPrivince = new ProvinceAdapter(mListProvince);
        recyProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        recyProvince.setAdapter(mAdapterPrivince);
        if (NullUtil.isNotNull(mListProvince)) {
            // Seeds the city list with the children of what is now the first province, the former
            // second entry of the asset.
            mListCity.addAll(mListProvince.get(0).getChildren());
            if (NullUtil.isNotNull(mListProvince.get(0).getChildren()))
                mListProvince.get(0).getChildren().get(0).setCheck(true);
        }
        mAdapterPrivince.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every checked province and any checked children, so at most the tapped
                // province stays checked afterwards, and redraws each cleared row.
                for (int i = 0; i < mListProvince.size(); i++) {
                    if (mListProvince.get(i).isCheck()) {
                        mListProvince.get(i).setCheck(false);
                        for (int j = 0; j < mListProvince.get(i).getChildren().size(); j++) {
                            if (mListProvince.get(i).getChildren().get(j).isCheck()) {
                                mListProvince.get(i).getChildren().get(j).setCheck(false);
                            }
                        }
                        mAdapterPrivince.notifyItemChanged(i);
                    }
                }
                mListProvince.get(position).setCheck(true);
                mAdapterPrivince.notifyItemChanged(position);
                // This redraws every row, which already covers the two single-row notifications
                // before it.
                mAdapterPrivince.notifyDataSetChanged();
                if (NullUtil.isNotNull(mListProvince.get(position).getChildren()))
                    mListProvince.get(position).getChildren().get(0).setCheck(true);
                mListCity.clear();
                mListCity.addAll(mListProvince.get(position).getChildren());
                //回调选中的省份
                AddressBean bean = new AddressBean();
                bean.setAddress(mListProvince.get(position).getLabel());
                bean.setProvinceId(mListProvince.get(position).getValue());
                // The listener is called before dismiss, so it receives the bean while the popup
                // is still showing.
                listener.selectAddress(bean);
                dismiss();
            }
        });
    }

    /**
     * Reads the asset line by line into one string with no separators, which is fine for JSON. On
     * IOException the trace is printed and parsing still runs on whatever text was read.
     */
    private void initMaps() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = getContext().getResources().getAssets().open("city.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String jsonLine;
            while ((jsonLine = reader.readLine()) != null) {
                stringBuilder.append(jsonLine);
            }
            reader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String json = stringBuilder.toString();
        // The TypeToken keeps the element type, so Gson builds CityJsonBean objects rather than
        // generic maps.
        mListProvince = new Gson().fromJson(json, new TypeToken<ArrayList<CityJsonBean>>() {
        }.getType());
    }

    /**
     * Draws each province label and uses one text color for checked rows and another for unchecked
     * ones, with a white background in both cases.
     */
    private class ProvinceAdapter extends BaseQuickAdapter<CityJsonBean, BaseViewHolder> {
        public ProvinceAdapter(List<CityJsonBean> list) {
            super(R.layout.item_provinces_layout_only, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CityJsonBean mListBean) {
            final TextView tvName = holder.getView(R.id.tv_name);
            LinearLayout llBg = holder.getView(R.id.ll_bg);
            tvName.setText(mListBean.getLabel());
            if (mListBean.isCheck()) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontSelBg));
                llBg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            } else {
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontProvinceDefBg));
                llBg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            }
        }
    }

    public interface AddressListener {
        void selectAddress(AddressBean bean);
    }

}

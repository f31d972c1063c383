/*
 * Shows a two-column province and city picker as a popup. initMaps parses the city.json asset with
 * Gson into provinces that each hold child cities. init builds the left province list and the
 * right city list from that data, pre-checking the first province and its first city. Selection
 * lives in the isCheck flags of the beans themselves: a province click moves the flag and refills
 * the shared city list in place, and a city click builds a PickerMsg for the AddressClickListener
 * and dismisses the popup. init must run before the popup is used or clearSelece is called,
 * because it loads the data and creates both adapters.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.CityJsonBean;
import com.telrorio.telrorio.event.PickerMsg;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaranex.basemodule.util.NullUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @类名: AddressNewPopup
 * @包名: com.telrorio.telrorio.weight
 * @描述: 省市选择弹窗
 */

public class AddressNewPopup extends BasePopupWindow {
    private RecyclerView recyProvince, recyCity;
    /**
     * Replaced by the parsed list in initMaps; the empty list created in the constructor only
     * holds until then.
     */
    private List<CityJsonBean> mListProvince;
    /**
     * Backs CityAdapter directly and is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged is enough for the adapter to see a new province's cities.
     */
    private List<CityJsonBean.ChildrenDTO> mListCity;
    private ProvinceAdapter mAdapterPrivince;
    private CityAdapter mAdapterCity;
    public AddressNewPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_city_select_layout);

        recyProvince = findViewById(R.id.recy_province);
        recyCity = findViewById(R.id.recy_citiy);
        mListProvince = new ArrayList<>();
        mListCity = new ArrayList<>();
        // Tapping the v_dismis view closes the popup without notifying the listener.
        findViewById(R.id.v_dismis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void init(AddressClickListener addressClickListener) {
        // 初始化 数据集合
        initMaps();
        // The province and city lists depend on data loaded by initMaps, so that call must come
        // first; the checks here guard each get(0).
        if (NullUtil.isNotNull(mListProvince)) {
            mListProvince.get(0).setCheck(true);
        }
        mAdapterPrivince = new ProvinceAdapter(mListProvince);
        recyProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        recyProvince.setAdapter(mAdapterPrivince);

        if (NullUtil.isNotNull(mListProvince)) {
            // Copies the first province's cities into the shared list by reference, so the city
            // checked on the province's children is the same object the city adapter shows as
            // checked.
            mListCity.addAll(mListProvince.get(0).getChildren());
            if (NullUtil.isNotNull(mListProvince.get(0).getChildren())) {
                mListProvince.get(0).getChildren().get(0).setCheck(true);
            }
            mAdapterCity = new CityAdapter(mListCity);
            recyCity.setLayoutManager(new LinearLayoutManager(getContext()));
            recyCity.setAdapter(mAdapterCity);
        }

        mAdapterPrivince.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Unchecks the previously checked province and every city under it, so a city
                // picked earlier does not stay checked when its province is revisited. For
                // example, with province 0 and its city 2 checked, clicking province 3 clears
                // both, then checks province 3 and its first city.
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
                // The full refresh redraws every row after the per-item notifications.
                mAdapterPrivince.notifyDataSetChanged();

                if (NullUtil.isNotNull(mListProvince.get(position).getChildren())) {
                    mListProvince.get(position).getChildren().get(0).setCheck(true);
                }
                // Refills the shared list in place with the clicked province's cities.
                mListCity.clear();
                mListCity.addAll(mListProvince.get(position).getChildren());
                mAdapterCity.notifyDataSetChanged();
            }
        });

        mAdapterCity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the old city check only among the cities on screen, which belong to the
                // only province whose cities can be checked at this point.
                for (int i = 0; i < mListCity.size(); i++) {
                    if (mListCity.get(i).isCheck()) {
                        mListCity.get(i).setCheck(false);
                        mAdapterCity.notifyItemChanged(i);
                    }
                }
                mListCity.get(position).setCheck(true);
                mAdapterCity.notifyItemChanged(position);
                mAdapterCity.notifyDataSetChanged();

                PickerMsg pickerMsg = new PickerMsg();
                CityJsonBean cityJsonBean = null;
                // Finds the province that holds the check flag; the province click handler keeps
                // exactly one checked, so this is the province whose cities are on screen.
                for (int j = 0; j < mListProvince.size(); j++) {
                    if (mListProvince.get(j).isCheck()) {
                        cityJsonBean = mListProvince.get(j);
                        break;
                    }
                }
                if (NullUtil.isNotNull(cityJsonBean)) {
                    // Three outcomes. A city with a value yields province plus city, with the two
                    // labels joined as the address, such as 广东 and 广州 giving 广东广州. A city without
                    // a value under the 全部省 province clears every field and uses the fixed
                    // all-provinces text. Otherwise only the province fields are filled. If no
                    // province was checked, the PickerMsg is passed on with nothing set.
                    if (NullUtil.isNotNull(mListCity.get(position).getValue())) {
                        // 市不为空 取市的返回
                        pickerMsg.setAddress(cityJsonBean.getLabel()+mListCity.get(position).getLabel());
                        pickerMsg.setProvinceId(cityJsonBean.getValue());
                        pickerMsg.setCityId(mListCity.get(position).getValue());
                        pickerMsg.setProvince(cityJsonBean.getLabel());
                        pickerMsg.setCity(mListCity.get(position).getLabel());
                    } else {
                        if (cityJsonBean.getLabel().equals("全部省")) {
                            // 获取全部 则返回全部省 市
                            pickerMsg.setAddress("全部省全部市");
                            pickerMsg.setProvinceId(null);
                            pickerMsg.setCityId(null);
                            pickerMsg.setProvince(null);
                            pickerMsg.setCity(null);
                        } else {
                            // 市为空  按照省来查询
                            pickerMsg.setAddress(cityJsonBean.getLabel());
                            pickerMsg.setProvinceId(cityJsonBean.getValue());
                            pickerMsg.setProvince(cityJsonBean.getLabel());
                            pickerMsg.setCityId(null);
                            pickerMsg.setCity(null);
                        }
                    }
                }
                // The listener receives the message before the popup is dismissed.
                addressClickListener.selectAddress(pickerMsg);
                dismiss();
            }
        });
    }


    /**
     * Reads the whole asset into one string, joining lines without separators, which does not
     * change the parsed JSON. An IOException is only printed, leaving whatever was read; an empty
     * string makes Gson return null, and that null becomes mListProvince.
     */
    private void initMaps() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = getContext().getResources().getAssets().open("city.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bf = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = stringBuilder.toString();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the ArrayList<CityJsonBean> element type, which a
        // plain class literal would lose to erasure.
        Type type = new TypeToken<ArrayList<CityJsonBean>>() {
        }.getType();
        List<CityJsonBean> list = gson.fromJson(json, type);
        mListProvince = list;
    }

    public interface AddressClickListener{
        void selectAddress(PickerMsg msg);
    }

    /**
     * A checked province gets the selected font colour on a white background; the others use the
     * province default colours, so the checked row stands out in its column.
     */
    private class ProvinceAdapter extends BaseQuickAdapter<CityJsonBean, BaseViewHolder>{
        public ProvinceAdapter(List<CityJsonBean> list) {
            super(R.layout.item_provinces_layout, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CityJsonBean cityJsonBean) {
            TextView tv_name = holder.getView(R.id.tv_name);
            LinearLayout ll_bg = holder.getView(R.id.ll_bg);

            tv_name.setText(cityJsonBean.getLabel());

            if (cityJsonBean.isCheck()) {
                tv_name.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontSelBg));
                ll_bg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            } else {
                tv_name.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontProvinceDefBg));
                ll_bg.setBackgroundColor(getContext().getResources().getColor(R.color.colorAddressProvinceBg));
            }
        }
    }

    /**
     * City rows show selection by text colour only.
     */
    private class CityAdapter extends BaseQuickAdapter<CityJsonBean.ChildrenDTO, BaseViewHolder>{
        public CityAdapter(List<CityJsonBean.ChildrenDTO> list) {
            super(R.layout.item_city_layout, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CityJsonBean.ChildrenDTO childrenDTO) {
            TextView tv_name = holder.getView(R.id.tv_name);

            tv_name.setText(childrenDTO.getLabel());

            if (childrenDTO.isCheck()) {
                tv_name.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontSelBg));
            } else {
                tv_name.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
            }
        }
    }

    /**
     * 清空全部省市选择
     */
    public void clearSelece(){
        // Returns to the state init leaves: every checked province and its cities are unchecked,
        // then the first province and its first city are checked and the city list is refilled
        // from that province. Needs init to have run, since it uses both adapters.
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
        mListProvince.get(0).setCheck(true);
        mAdapterPrivince.notifyItemChanged(0);
        mAdapterPrivince.notifyDataSetChanged();

        if (NullUtil.isNotNull(mListProvince.get(0).getChildren())) {
            mListProvince.get(0).getChildren().get(0).setCheck(true);
        }
        mListCity.clear();
        mListCity.addAll(mListProvince.get(0).getChildren());
        mAdapterCity.notifyDataSetChanged();
    }
}

/*
 * Shows a two-column province and city picker popup whose data is parsed with Gson from the
 * city.json asset. After construction, the caller must call one of the init overloads. Init loads
 * the tree, checks the first province and its first city, binds a RecyclerView adapter to each
 * column and wires the row clicks. A province tap moves the check flag and refills the city column
 * from that province's children. A city tap builds a PickerMsg from the checked province and the
 * tapped city, delivers it and dismisses the popup. The no-argument init delivers through
 * EventBus; the other overload delivers through the given listener. The check flags stored on the
 * bean objects are the selection state; both adapters and clearSelece read them.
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class AddressPopupView extends BasePopupWindow {
    /**
     * These constants pick which type string the city click writes into PickerMsg; any other value
     * of type leaves the message type unset.
     */
    public static final String TYPE_FABU = "TYPE_FABU";
    public static final String TYPE_GONGYINGSHANG = "TYPE_GONGYINGSHANG";
    private RecyclerView recyCity;
    private RecyclerView recyProvince;
    private List<CityJsonBean> mListProvince;
    private List<CityJsonBean.ChildrenDTO> mListCity;
    private ProvinceAdapter mAdapterPrivince;
    private CityAdapter mAdapterCity;
    /**
     * Stays TYPE_FABU when the one-argument constructor is used.
     */
    private String type = TYPE_FABU;

    /**
     * Only inflates the layout, finds both lists and wires the dismiss view; no data or adapters
     * exist until init is called.
     */
    public AddressPopupView(Context context) {
        super(context);
        setContentView(R.layout.popup_city_select_layout);
        recyProvince = findViewById(R.id.recy_province);
        recyCity = findViewById(R.id.recy_citiy);
        findViewById(R.id.v_dismis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // mListProvince is replaced by initMaps. mListCity keeps the same instance because the
        // city adapter is built on it and refilled in place.
        mListProvince = new ArrayList<>();
        mListCity = new ArrayList<>();
    }

    /**
     * Stores the caller's type for the city click. It must be non-null because that click calls
     * type.equals on it.
     */
    public AddressPopupView(Context context, String type) {
        super(context);
        setContentView(R.layout.popup_city_select_layout);
        recyProvince = findViewById(R.id.recy_province);
        recyCity = findViewById(R.id.recy_citiy);
        findViewById(R.id.v_dismis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mListProvince = new ArrayList<>();
        mListCity = new ArrayList<>();
        this.type = type;
    }


    /**
     * Call once before showing the popup; a second call would parse the asset again and append the
     * first province's cities to mListCity a second time.
     */
    public void init() {
        initMaps();
        // Checking the first province makes the left column open with a highlighted row that
        // matches the cities shown on the right.
        if (NullUtil.isNotNull(mListProvince)) {
            mListProvince.get(0).setCheck(true);
        }
        mAdapterPrivince = new ProvinceAdapter(mListProvince);
        recyProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        recyProvince.setAdapter(mAdapterPrivince);
        if (NullUtil.isNotNull(mListProvince)) {
            mListCity.addAll(mListProvince.get(0).getChildren());
            if (NullUtil.isNotNull(mListProvince.get(0).getChildren())) {
                mListProvince.get(0).getChildren().get(0).setCheck(true);
            }
            // The city adapter, and therefore the city click listener set below, exist only when
            // this branch runs.
            mAdapterCity = new CityAdapter(mListCity);
            recyCity.setLayoutManager(new LinearLayoutManager(getContext()));
            recyCity.setAdapter(mAdapterCity);
        }


        mAdapterPrivince.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the old province and every city flag under it, so at most one province is
                // checked and stale city flags don't carry over. For example, going from row 3 to
                // row 5 unchecks row 3 and its cities before row 5 is checked.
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
                // The full refresh follows the per-row notifications so that all rows rebind to
                // the new flags.
                mAdapterPrivince.notifyDataSetChanged();

                // The first city of the newly chosen province is pre-checked, matching what init
                // does for the first province.
                if (NullUtil.isNotNull(mListProvince.get(position).getChildren())) {
                    mListProvince.get(position).getChildren().get(0).setCheck(true);
                }
                // The list is cleared and refilled rather than replaced, because the city adapter
                // holds this instance and only sees the change through notifyDataSetChanged.
                mListCity.clear();
                mListCity.addAll(mListProvince.get(position).getChildren());
                mAdapterCity.notifyDataSetChanged();
            }
        });

        mAdapterCity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the cities currently listed are unchecked; other provinces' cities were
                // already cleared when the province changed.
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
                // The popup type maps to the event type string, so receivers can tell which screen
                // opened the picker.
                if (type.equals(AddressPopupView.TYPE_FABU)) {
                    pickerMsg.setType("PROVINCES_OR_CITY_MSG");
                } else if (type.equals(AddressPopupView.TYPE_GONGYINGSHANG)) {
                    pickerMsg.setType("TYPE_GONGYINGSHANG_PROVINCES_OR_CITY_MSG");
                }
                // The parent province is found by its check flag, since a city row keeps no link
                // to its province.
                CityJsonBean bean = null;
                for (int i = 0; i < mListProvince.size(); i++) {
                    if (mListProvince.get(i).isCheck()) {
                        bean = mListProvince.get(i);
                        break;
                    }
                }
                if (NullUtil.isNotNull(bean)) {
                    // A city with a value yields both labels concatenated and both ids, e.g.
                    // province "P" (value v1) with city "C" (value v2) gives address "PC",
                    // provinceId v1, cityId v2. A city without a value yields the province label
                    // and id only. If the province label equals the literal checked below, the
                    // address is a fixed string and both ids are null.
                    if (NullUtil.isNotNull(mListCity.get(position).getValue())) {
                        pickerMsg.setAddress(bean.getLabel() + mListCity.get(position).getLabel());
                        pickerMsg.setProvinceId(bean.getValue());
                        pickerMsg.setCityId(mListCity.get(position).getValue());

                    } else {
                        if (!bean.getLabel().equals("全部省")) {
                            pickerMsg.setAddress(bean.getLabel());
                            pickerMsg.setProvinceId(bean.getValue());
                            pickerMsg.setCityId(null);
                        } else {
                            pickerMsg.setAddress("全部省全部市");
                            pickerMsg.setProvinceId(null);
                            pickerMsg.setCityId(null);
                        }
                    }
                }
                // Posts on the default EventBus, so only subscribers registered for PickerMsg
                // receive the choice; the popup then closes.
                EventBus.getDefault().post(pickerMsg);
                dismiss();
            }
        });

    }

    /**
     * Binds a province row. A checked row gets the selected font colour on a white background; the
     * others get the default province font on the province background.
     */
    private class ProvinceAdapter extends BaseQuickAdapter<CityJsonBean, BaseViewHolder> {

        public ProvinceAdapter(List<CityJsonBean> data) {
            super(R.layout.item_provinces_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CityJsonBean o) {
            TextView tName = holder.getView(R.id.tv_name);
            LinearLayout llBg = holder.getView(R.id.ll_bg);
            tName.setText(o.getLabel());
            if (o.isCheck()) {
                tName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontSelBg));
                llBg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            } else {
                tName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontProvinceDefBg));
                llBg.setBackgroundColor(getContext().getResources().getColor(R.color.colorAddressProvinceBg));
            }
        }
    }

    /**
     * Binds a city row; only the text colour marks the checked city, and the row background is
     * left as the layout sets it.
     */
    private class CityAdapter extends BaseQuickAdapter<CityJsonBean.ChildrenDTO, BaseViewHolder> {

        public CityAdapter(List<CityJsonBean.ChildrenDTO> data) {
            super(R.layout.item_city_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CityJsonBean.ChildrenDTO o) {
            TextView tName = holder.getView(R.id.tv_name);
            tName.setText(o.getLabel());

            if (o.isCheck()) {
                tName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontSelBg));
            } else {
                tName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
            }
        }
    }


    // Loads the province/city tree from the bundled city.json asset
    private void initMaps() {
        // Reads the whole asset into sb line by line. Line breaks are dropped, which JSON
        // tolerates because breaks between tokens are only whitespace.
        String result = "";
        StringBuilder sb = new StringBuilder();
        try {
            InputStream in = getContext().getResources().getAssets().open("city.json");
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            isr.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        result = sb.toString();
        // The anonymous TypeToken keeps the generic list type, so Gson creates CityJsonBean
        // elements instead of generic maps.
        mListProvince = new Gson().fromJson(result, new TypeToken<ArrayList<CityJsonBean>>() {
        }.getType());
    }

    /**
     * Resets the picker to its opening state: every old check is cleared, the first province and
     * its first city are checked, and the city column is refilled. It uses both adapters, so init
     * must have run first.
     */
    public void clearSelece() {
        for (int i = 0; i < mListProvince.size(); i++) {
            if (mListProvince.get(i).isCheck()) {
                mListProvince.get(i).setCheck(false);
                for (int j = 0; j < mListProvince.get(i).getChildren().size(); j++) {
                    if (mListProvince.get(i).getChildren().get(j).isCheck()) {
                        mListProvince.get(i).getChildren().get(j).setCheck(false);
                    }
                }
                // Each row that lost its flag is redrawn; the full refresh after the new check
                // repaints the rest.
                mAdapterPrivince.notifyItemChanged(i);
            }
        }
        mListProvince.get(0).setCheck(true);
        mAdapterPrivince.notifyItemChanged(0);
        mAdapterPrivince.notifyDataSetChanged();

        if (NullUtil.isNotNull(mListProvince.get(0).getChildren())) {
            mListProvince.get(0).getChildren().get(0).setCheck(true);
        }
        // The list is refilled in place for the same reason as in the province click: the city
        // adapter shares this instance.
        mListCity.clear();
        mListCity.addAll(mListProvince.get(0).getChildren());
        mAdapterCity.notifyDataSetChanged();
    }


    /**
     * Callback that receives the built PickerMsg when the listener-based init is used instead of
     * EventBus.
     */
    public interface AddressClickListener {
        void selectAddress(PickerMsg pickerMsg);
    }

    /**
     * Same setup and province handling as init(), but the city click hands the message to
     * addressClickListener rather than posting it. The listener must be non-null by the time a
     * city is tapped.
     */
    public void init(AddressPopupView.AddressClickListener addressClickListener) {
        initMaps();
        if (NullUtil.isNotNull(mListProvince)) {
            mListProvince.get(0).setCheck(true);
        }
        // The adapter wraps the parsed list, so the check flags set here and in the click handlers
        // are what convert reads.
        mAdapterPrivince = new ProvinceAdapter(mListProvince);
        recyProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        recyProvince.setAdapter(mAdapterPrivince);
        if (NullUtil.isNotNull(mListProvince)) {
            mListCity.addAll(mListProvince.get(0).getChildren());
            if (NullUtil.isNotNull(mListProvince.get(0).getChildren())) {
                mListProvince.get(0).getChildren().get(0).setCheck(true);
            }
            mAdapterCity = new CityAdapter(mListCity);
            recyCity.setLayoutManager(new LinearLayoutManager(getContext()));
            recyCity.setAdapter(mAdapterCity);
        }


        // Province taps behave exactly as in the no-argument init: old flags cleared, new province
        // and its first city checked, and the city list refilled in place.
        mAdapterPrivince.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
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
                mAdapterPrivince.notifyDataSetChanged();

                if (NullUtil.isNotNull(mListProvince.get(position).getChildren())) {
                    mListProvince.get(position).getChildren().get(0).setCheck(true);
                }
                mListCity.clear();
                mListCity.addAll(mListProvince.get(position).getChildren());
                mAdapterCity.notifyDataSetChanged();
            }
        });

        // City taps build the message with the same type mapping and address rules as the
        // no-argument init.
        mAdapterCity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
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
                if (type.equals(AddressPopupView.TYPE_FABU)) {
                    pickerMsg.setType("PROVINCES_OR_CITY_MSG");
                } else if (type.equals(AddressPopupView.TYPE_GONGYINGSHANG)) {
                    pickerMsg.setType("TYPE_GONGYINGSHANG_PROVINCES_OR_CITY_MSG");
                }

                CityJsonBean bean = null;
                for (int i = 0; i < mListProvince.size(); i++) {
                    if (mListProvince.get(i).isCheck()) {
                        bean = mListProvince.get(i);
                        break;
                    }
                }
                // When no province is checked, bean stays null and the message carries only its
                // type string.
                if (NullUtil.isNotNull(bean)) {
                    if (NullUtil.isNotNull(mListCity.get(position).getValue())) {
                        pickerMsg.setAddress(bean.getLabel() + mListCity.get(position).getLabel());
                        pickerMsg.setProvinceId(bean.getValue());
                        pickerMsg.setCityId(mListCity.get(position).getValue());

                    } else {
                        if (!bean.getLabel().equals("全部省")) {
                            pickerMsg.setAddress(bean.getLabel());
                            pickerMsg.setProvinceId(bean.getValue());
                            pickerMsg.setCityId(null);
                        } else {
                            pickerMsg.setAddress("全部省全部市");
                            pickerMsg.setProvinceId(null);
                            pickerMsg.setCityId(null);
                        }
                    }
                }
                // The listener runs before dismiss, so it sees the popup still showing; the
                // message it gets is a new instance on every tap.
                addressClickListener.selectAddress(pickerMsg);
                dismiss();
            }
        });
    }
}

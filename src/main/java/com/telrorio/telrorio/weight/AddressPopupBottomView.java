/*
 * Bottom popup that lets the user pick a province and then a city, from two lists built from the
 * city.json asset. One of the init methods must be called after construction. Each one parses the
 * asset into mListProvince, preselects the first province and its first city, and wires the click
 * handlers of both adapters. A province click moves the selection and refills the shared city list
 * in place. A city click builds the chosen address and either posts a PickerMsg on EventBus
 * (init()) or hands an AddressBean to an AddressListener (init(listener)), while initProvince
 * hides the city column and reports the province on its own click.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.AddressBean;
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

/**
 * 底部 城市选择
 */
public class AddressPopupBottomView extends BasePopupWindow {

    /**
     * Left column, listing every parsed province.
     */
    private RecyclerView recyProvince;
    /**
     * Right column, listing the children of the currently checked province.
     */
    private RecyclerView recyCity;

    /**
     * The list created in the constructor is replaced wholesale by initMaps. The check flags on
     * these beans are the selection state that both adapters read when binding rows.
     */
    private List<CityJsonBean> mListProvince;
    /**
     * This one instance is kept for the popup's life and refilled with clear/addAll, because
     * CityAdapter is built around it and only sees changes made to this object. Its elements are
     * the checked province's own ChildrenDTO objects, so a check set here also shows up through
     * mListProvince.
     */
    private List<CityJsonBean.ChildrenDTO> mListCity;

    private final ImageView imgClose;

    private CityAdapter mAdapterCity;
    private ProvinceAdapter mAdapterPrivince;

    /**
     * setContentView has to run before the findViewById calls, which look up views inside that
     * layout. No data is loaded yet; the lists stay empty until an init method runs.
     */
    public AddressPopupBottomView(Context context) {
        super(context);
        setContentView(R.layout.popup_city_select_buttom_layout);
        recyProvince = (RecyclerView) findViewById(R.id.recy_province);
        recyCity = (RecyclerView) findViewById(R.id.recy_citiy);
        imgClose = (ImageView) findViewById(R.id.img_close);
        mListProvince = new ArrayList<>();
        mListCity = new ArrayList<>();
    }

    /**
     * Event-bus variant: the chosen city is broadcast as a PickerMsg instead of being returned to
     * a caller.
     */
    public void init() {
        initMaps();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Preselects the first province so a highlighted row exists before any click.
        if(NullUtil.isNotNull(mListProvince)){
            mListProvince.get(0).setCheck(true);
        }
        mAdapterPrivince = new ProvinceAdapter(mListProvince);
        recyProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        recyProvince.setAdapter(mAdapterPrivince);
        if(NullUtil.isNotNull(mListProvince)){
            // Shows the first province's cities and checks the first of them, matching the initial
            // province highlight.
            mListCity.addAll(mListProvince.get(0).getChildren());
            if(NullUtil.isNotNull(mListProvince.get(0).getChildren())){
                mListProvince.get(0).getChildren().get(0).setCheck(true);
            }
            // The city adapter is only created inside this guard, so the city click listener below
            // depends on the guard having passed.
            mAdapterCity = new CityAdapter(mListCity);
            recyCity.setLayoutManager(new LinearLayoutManager(getContext()));
            recyCity.setAdapter(mAdapterCity);
        }
        mAdapterPrivince.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //选中
                for(int i = 0;i<mListProvince.size();i++){
                    if(mListProvince.get(i).isCheck()){
                        mListProvince.get(i).setCheck(false);
                        for(int j = 0;j<mListProvince.get(i).getChildren().size();j++){
                            if(mListProvince.get(i).getChildren().get(j).isCheck()){
                                mListProvince.get(i).getChildren().get(j).setCheck(false);
                            }
                        }
                        mAdapterPrivince.notifyItemChanged(i);
                    }
                }
                // Marks the clicked province; its first child is checked only when the children
                // list passes the NullUtil guard.
                mListProvince.get(position).setCheck(true);
                mAdapterPrivince.notifyItemChanged(position);
                // The full refresh redraws every province row after the per-row notifications.
                mAdapterPrivince.notifyDataSetChanged();
                if(NullUtil.isNotNull(mListProvince.get(position).getChildren())){
                    mListProvince.get(position).getChildren().get(0).setCheck(true);
                }
                // Refills mListCity rather than assigning a new list, so the existing CityAdapter
                // shows the new province's cities.
                mListCity.clear();
                mListCity.addAll(mListProvince.get(position).getChildren());
                mAdapterCity.notifyDataSetChanged();
            }
        });
        mAdapterCity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //选中
                for(int i = 0;i<mListCity.size();i++){
                    if(mListCity.get(i).isCheck()){
                        mListCity.get(i).setCheck(false);
                        mAdapterCity.notifyItemChanged(i);
                    }
                }
                mListCity.get(position).setCheck(true);
                mAdapterCity.notifyItemChanged(position);
                mAdapterCity.notifyDataSetChanged();
                PickerMsg msg = new PickerMsg();
                msg.setType("TYPE_FABU_PROVINCES_OR_CITY_MSG");
                CityJsonBean bean = null;
                // Takes the first checked province; province clicks leave exactly one checked.
                for(int i =0;i<mListProvince.size();i++){
                    if(mListProvince.get(i).isCheck()){
                        bean = mListProvince.get(i);
                        break;
                    }
                }
                if(NullUtil.isNotNull(bean)){
                    // A city with a value yields the province label plus the city label, and both
                    // ids. Without a value, the choice stands for the whole province, unless the
                    // province label is the literal "全部省"; then the address becomes "全部省全部市" and
                    // both ids are null. If no province is checked, msg carries only its type.
                    if(NullUtil.isNotNull(mListCity.get(position).getValue())){
                        msg.setAddress(bean.getLabel()+mListCity.get(position).getLabel());
                        msg.setProvinceId(bean.getValue());
                        msg.setCityId(mListCity.get(position).getValue());
                    }else {
                        if(!bean.getLabel().equals("全部省")){
                            msg.setAddress(bean.getLabel());
                            msg.setProvinceId(bean.getValue());
                            msg.setCityId(null);
                        }else {
                            msg.setAddress("全部省全部市");
                            msg.setProvinceId(null);
                            msg.setCityId(null);
                        }

                    }

                }
                // Posted on the default EventBus, so only subscribers registered there receive it;
                // the popup closes right after.
                EventBus.getDefault().post(msg);
                dismiss();
            }
        });
    }

    /**
     * Callback variant: same list setup and click handling as init(), but the result is an
     * AddressBean passed to listener.
     */
    public void init(AddressListener listener) {
        initMaps();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if(NullUtil.isNotNull(mListProvince)){
            mListProvince.get(0).setCheck(true);
        }
        mAdapterPrivince = new ProvinceAdapter(mListProvince);
        recyProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        recyProvince.setAdapter(mAdapterPrivince);
        if(NullUtil.isNotNull(mListProvince)){
            mListCity.addAll(mListProvince.get(0).getChildren());
            if(NullUtil.isNotNull(mListProvince.get(0).getChildren())){
                mListProvince.get(0).getChildren().get(0).setCheck(true);
            }
            mAdapterCity = new CityAdapter(mListCity);
            recyCity.setLayoutManager(new LinearLayoutManager(getContext()));
            recyCity.setAdapter(mAdapterCity);
        }
        mAdapterPrivince.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //选中
                for(int i = 0;i<mListProvince.size();i++){
                    if(mListProvince.get(i).isCheck()){
                        mListProvince.get(i).setCheck(false);
                        for(int j = 0;j<mListProvince.get(i).getChildren().size();j++){
                            if(mListProvince.get(i).getChildren().get(j).isCheck()){
                                mListProvince.get(i).getChildren().get(j).setCheck(false);
                            }
                        }
                        mAdapterPrivince.notifyItemChanged(i);
                    }
                }
                mListProvince.get(position).setCheck(true);
                mAdapterPrivince.notifyItemChanged(position);
                mAdapterPrivince.notifyDataSetChanged();
                if(NullUtil.isNotNull(mListProvince.get(position).getChildren())){
                    mListProvince.get(position).getChildren().get(0).setCheck(true);
                }
                mListCity.clear();
                mListCity.addAll(mListProvince.get(position).getChildren());
                mAdapterCity.notifyDataSetChanged();
            }
        });
        mAdapterCity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //选中
                for(int i = 0;i<mListCity.size();i++){
                    if(mListCity.get(i).isCheck()){
                        mListCity.get(i).setCheck(false);
                        mAdapterCity.notifyItemChanged(i);
                    }
                }
                mListCity.get(position).setCheck(true);
                mAdapterCity.notifyItemChanged(position);
                mAdapterCity.notifyDataSetChanged();

                // Filled by the same three-way rule as in init(). If no province is checked, the
                // listener receives an AddressBean with nothing set.
                AddressBean bean1 = new AddressBean();
                CityJsonBean bean = null;
                for(int i =0;i<mListProvince.size();i++){
                    if(mListProvince.get(i).isCheck()){
                        bean = mListProvince.get(i);
                        break;
                    }
                }
                if(NullUtil.isNotNull(bean)){
                    if(NullUtil.isNotNull(mListCity.get(position).getValue())){
                        bean1.setAddress(bean.getLabel()+mListCity.get(position).getLabel());
                        bean1.setProvinceId(bean.getValue());
                        bean1.setCityId(mListCity.get(position).getValue());
                    }else {
                        if(!bean.getLabel().equals("全部省")){
                            bean1.setAddress(bean.getLabel());
                            bean1.setProvinceId(bean.getValue());
                            bean1.setCityId(null);
                        }else {
                            bean1.setAddress("全部省全部市");
                            bean1.setProvinceId(null);
                            bean1.setCityId(null);
                        }

                    }

                }
                // The listener is called before the popup is dismissed.
                listener.selectAddress(bean1);
                dismiss();
            }
        });
    }

    //只显示省份
    public void initProvince(AddressListener listener) {
        // Province-only mode. The city column is hidden, but the city data and city adapter are
        // still set up, so the shared province-click steps run unchanged.
        initMaps();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if(NullUtil.isNotNull(mListProvince)){
            mListProvince.get(0).setCheck(true);
        }
        // With the city column gone, the province list is the only visible column, so its
        // background is set to white.
        recyCity.setVisibility(View.GONE);
        recyProvince.setBackgroundColor(Color.WHITE);
        mAdapterPrivince = new ProvinceAdapter(mListProvince);
        recyProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        recyProvince.setAdapter(mAdapterPrivince);
        if(NullUtil.isNotNull(mListProvince)){
            mListCity.addAll(mListProvince.get(0).getChildren());
            if(NullUtil.isNotNull(mListProvince.get(0).getChildren())){
                mListProvince.get(0).getChildren().get(0).setCheck(true);
            }
            mAdapterCity = new CityAdapter(mListCity);
            recyCity.setLayoutManager(new LinearLayoutManager(getContext()));
            recyCity.setAdapter(mAdapterCity);
        }
        mAdapterPrivince.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //选中
                for(int i = 0;i<mListProvince.size();i++){
                    if(mListProvince.get(i).isCheck()){
                        mListProvince.get(i).setCheck(false);
                        for(int j = 0;j<mListProvince.get(i).getChildren().size();j++){
                            if(mListProvince.get(i).getChildren().get(j).isCheck()){
                                mListProvince.get(i).getChildren().get(j).setCheck(false);
                            }
                        }
                        mAdapterPrivince.notifyItemChanged(i);
                    }
                }
                mListProvince.get(position).setCheck(true);
                mAdapterPrivince.notifyItemChanged(position);
                mAdapterPrivince.notifyDataSetChanged();
                if(NullUtil.isNotNull(mListProvince.get(position).getChildren())){
                    mListProvince.get(position).getChildren().get(0).setCheck(true);
                }
                mListCity.clear();
                mListCity.addAll(mListProvince.get(position).getChildren());
                mAdapterCity.notifyDataSetChanged();

                // Picking a province is final here: only the address label and province id are
                // set, cityId is left unset, and the popup closes.
                AddressBean bean1 = new AddressBean();
                bean1.setAddress(mListProvince.get(position).getLabel());
                bean1.setProvinceId(mListProvince.get(position).getValue());
                listener.selectAddress(bean1);
                dismiss();
            }
        });
    }

    /**
     * Reads city.json from assets into one string and parses it with Gson into a list of
     * CityJsonBean, replacing mListProvince. Lines are joined without separators, which JSON
     * tolerates because newlines there are only whitespace.
     */
    private void initMaps() {
        StringBuilder builder = new StringBuilder();
        try {
            InputStream is = getContext().getResources().getAssets().open("city.json");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) builder.append(line);
            br.close();
            isr.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //解析
        String content = builder.toString();
        // The anonymous TypeToken subclass carries the generic ArrayList<CityJsonBean> type, which
        // a plain class literal cannot pass to Gson.
        mListProvince = new Gson().fromJson(content, new TypeToken<ArrayList<CityJsonBean>>() {
        }.getType());
    }

    /**
     * Binds a province row as its label plus colors chosen by isCheck. A checked row gets the
     * white background and the selected text color; other rows get the province background and
     * default text color.
     */
    private class ProvinceAdapter extends BaseQuickAdapter<CityJsonBean,BaseViewHolder>{
        public ProvinceAdapter( @Nullable List<CityJsonBean> data) {
            super(R.layout.item_provinces_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CityJsonBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            LinearLayout llBg = helper.getView(R.id.ll_bg);
            textView.setText(item.getLabel());
            if(item.isCheck()){
                textView.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontSelBg));
                llBg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            }else {
                textView.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontProvinceDefBg));
                llBg.setBackgroundColor(getContext().getResources().getColor(R.color.colorAddressProvinceBg));
            }
        }
    }

    /**
     * Binds a city row; only the text color changes with isCheck, and the row background stays as
     * laid out.
     */
    private class CityAdapter extends BaseQuickAdapter<CityJsonBean.ChildrenDTO,BaseViewHolder>{
        public CityAdapter( @Nullable List<CityJsonBean.ChildrenDTO> data) {
            super(R.layout.item_city_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CityJsonBean.ChildrenDTO item) {
            TextView textView = helper.getView(R.id.tv_name);
            textView.setText(item.getLabel());
            if(item.isCheck()){
                textView.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontSelBg));
            }else {
                textView.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
            }
        }
    }
    /**
     * Receives the selection from init(listener) and initProvince(listener).
     */
    public interface AddressListener{
        void selectAddress(AddressBean bean);
    }
}

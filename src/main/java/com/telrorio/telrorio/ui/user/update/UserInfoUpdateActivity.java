/*
 * Edits the user's name, region and detail text. initData loads a province/city table from the
 * city.json asset, wires the address popup and the submit button, and then asks the presenter for
 * the current user. getUserInfoSuccess fills the form by matching the stored ids against that
 * table and records the user id. Selections and typed text are gathered into mParamUpdate and sent
 * by userEdit; a successful edit posts a MenuEvent and closes the screen.
 */
package com.telrorio.telrorio.ui.user.update;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.AddressBean;
import com.telrorio.telrorio.bean.CityJsonBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.di.user.DaggerUserUpdateComponent;
import com.telrorio.telrorio.di.user.UserUpdateModule;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.mvp.user.UserUpdateConstant;
import com.telrorio.telrorio.mvp.user.UserUpdatePresenter;
import com.telrorio.telrorio.param.UserUpdateParam;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.AddressPopupBottomView;
import com.telrorio.telrorio.weight.CountEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoUpdateActivity extends MyBaseActivity<UserUpdatePresenter> implements UserUpdateConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cet_detail)
    CountEditText cetRmark;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    private AddressPopupBottomView mPopupAddress;
    /**
     * Collects changes until submit. Only the popup sets the province and city ids, and only
     * getUserInfoSuccess sets the user id.
     */
    private UserUpdateParam mParamUpdate;
    /**
     * Province entries from city.json, each with a value id, a label and its cities as children.
     */
    private List<CityJsonBean> mListProvince;

    @Override
    public void initData() {
        DaggerUserUpdateComponent.builder().baseAppComponent(mBaseAppComponent)
                .userUpdateModule(new UserUpdateModule(this)).build().inject(this);
        mParamUpdate = new UserUpdateParam();
        tvTitle.setText("修改基础资料");

        // Runs before getUserInfo below, so the table is ready when the user info comes back and
        // its lookup reads the table.
        initMaps();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择地址
        mPopupAddress = new AddressPopupBottomView(mContext);
        mPopupAddress.init(new AddressPopupBottomView.AddressListener() {
            @Override
            public void selectAddress(AddressBean bean) {
                tvAddress.setText(bean.getAddress());
                // An empty id from the popup leaves any earlier id in place, while a non-empty one
                // is parsed to int by ConvertUtil.
                if (NullUtil.isNotNull(bean.getProvinceId())) {
                    mParamUpdate.setProvinceId(ConvertUtil.strToInt(bean.getProvinceId()));
                }
                if (NullUtil.isNotNull(bean.getCityId())) {
                    mParamUpdate.setCityId(ConvertUtil.strToInt(bean.getCityId()));
                }
            }
        });
        mPopupAddress.setPopupGravity(Gravity.BOTTOM);
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupAddress.showPopupWindow();
            }
        });

        // NoDoubleClickListener guards against repeated submits. Name and detail are read from the
        // fields only at submit time.
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mParamUpdate.setUserName(etName.getText().toString());
                mParamUpdate.setUserDetail(cetRmark.getText().toString());
                mPresenter.userEdit(mParamUpdate);
            }
        });

        mPresenter.getUserInfo();
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_info_update;
    }

    /**
     * These phone-related callbacks belong to the view interface and do nothing on this screen.
     */
    @Override
    public void getPhoneCodeSuccess() {

    }

    @Override
    public void userEditPhoneNumberSuccess() {

    }

    @Override
    public void yanzhengShoujihaoSuccess() {

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean infoBean) {
        // A name that contains the card value as text is shown blank. For example, name "u12345"
        // with card 12345 gives an empty field.
        if (infoBean.getUser().getUserName().contains("" + infoBean.getUser().getUserCard())) {
            etName.setText("");
        } else {
            etName.setText(infoBean.getUser().getUserName());
        }
        // Finds the province whose value equals the stored id as a string, appends its label, then
        // appends the label of the matching city with no separator. An unmatched province skips
        // the city search, and an unmatched city leaves its part out.
        StringBuilder address = new StringBuilder();
        if (NullUtil.isNotNull(infoBean.getUser().getProvinceId())) {
            for (int i = 0; i < mListProvince.size(); i++) {
                if (mListProvince.get(i).getValue().equals("" + infoBean.getUser().getProvinceId())) {
                    address.append(mListProvince.get(i).getLabel());
                    if (NullUtil.isNotNull(infoBean.getUser().getCityId())) {
                        for (int j = 0; j < mListProvince.get(i).getChildren().size(); j++) {
                            CityJsonBean.ChildrenDTO cityBean = mListProvince.get(i).getChildren().get(j);
                            if (cityBean.getValue().equals("" + infoBean.getUser().getCityId())) {
                                address.append(cityBean.getLabel());
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
        if (NullUtil.isNull(infoBean.getUser().getProvinceId()) && NullUtil.isNull(infoBean.getUser().getCityId())) {
            address.append("");
        }
        tvAddress.setText(address);
        cetRmark.setText(infoBean.getUser().getUserDetail());
        // The only place the user id is set on the update body.
        mParamUpdate.setUserId(infoBean.getUser().getUserId());
    }

    @Override
    public void userEditSuccess() {
        EventBus.getDefault().post(new MenuEvent());
        // Closes the screen after posting the event on the default EventBus.
        finish();
    }

    /**
     * Reads city.json line by line into one string and parses it with Gson into a CityJsonBean
     * list. The newlines dropped along the way do not matter to JSON. If opening or reading fails,
     * the exception is printed and parsing runs on whatever text was gathered.
     */
    private void initMaps() {
        mListProvince = new ArrayList<>();
        StringBuilder provinceJson = new StringBuilder();
        try {
            AssetManager assetManager = mContext.getResources().getAssets();
            InputStream input = assetManager.open("city.json");

            InputStreamReader inputS = new InputStreamReader(input);
            BufferedReader br = new BufferedReader(inputS);
            String line = "";
            while ((line = br.readLine()) != null) {
                provinceJson.append(line);
            }

            br.close();
            inputS.close();
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonInfo = provinceJson.toString();
        Gson gson = new Gson();
        mListProvince = gson.fromJson(jsonInfo, new TypeToken<ArrayList<CityJsonBean>>() {
        }.getType());
    }
}

/*
 * Shows the logged-in user's settings page and sends each row tap to the screen or action it
 * belongs to. After `initData` injects dependencies, it fills the version label and push switch
 * and loads the bundled city list. Each `onResume` asks the presenter for fresh user data, which
 * comes back through `getUserInfoSuccess` and `success`. Those callbacks turn province and city
 * ids into names using the city list, mask the phone number and fill the service tags. The shared
 * preferences hold the push flag and the login token, which the switch and the logout action
 * rewrite.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.CityJsonBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.VersionBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerUserUpdateComponent;
import com.telrorio.telrorio.di.user.UserUpdateModule;
import com.telrorio.telrorio.event.PageChangeEvent;
import com.telrorio.telrorio.mvp.user.UserUpdateConstant;
import com.telrorio.telrorio.mvp.user.UserUpdatePresenter;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateV2Activity;
import com.telrorio.telrorio.ui.user.update.UserHeaderPhotoActivity;
import com.telrorio.telrorio.ui.user.update.UserInfoUpdateActivity;
import com.telrorio.telrorio.ui.user.update.UserPhoneUpdate01Activity;
import com.telrorio.telrorio.ui.user.update.UserPhotoAlbumActivity;
import com.telrorio.telrorio.ui.user.update.UserProjectListActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaranex.basemodule.util.NullUtil;
import com.quaranex.basemodule.view.MainWebActivity;
import com.suke.widget.SwitchButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置-用户
 */
public class SettingUserActivity extends MyBaseActivity<UserUpdatePresenter> implements UserUpdateConstant.View {
    /**
     * Views bound by ButterKnife from `activity_setting_user`; the `ll_` rows are the tap targets
     * that `onClick` handles.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_name_value)
    TextView tvNameValue;
    @BindView(R.id.tv_phone_value)
    TextView tvPhoneValue;
    @BindView(R.id.tv_address_value)
    TextView tvAddressValue;
    @BindView(R.id.tv_userinfo_value)
    TextView tvUserinfoValue;
    @BindView(R.id.v_center)
    View vCenter;
    @BindView(R.id.ll_nicheng)
    LinearLayout llNicheng;
    @BindView(R.id.ll_xiugaishouji)
    LinearLayout llXiugaishouji;
    @BindView(R.id.tv_fuwubiaoqian)
    TextView tvFuwubiaoqian;
    @BindView(R.id.ll_fuwubiaoqian)
    LinearLayout llFuwubiaoqian;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_zhanshixiangce)
    LinearLayout llZhanshixiangce;
    @BindView(R.id.ll_xiangmujingyan)
    LinearLayout llXiangmujingyan;
    @BindView(R.id.ll_jianchagengxin)
    LinearLayout llJianchagengxin;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_tuichudenglu)
    LinearLayout llTuichudenglu;
    @BindView(R.id.ll_ziwojieshao)
    LinearLayout llZiwojieshao;
    @BindView(R.id.ll_gexinghuatuijian)
    LinearLayout llGexinghuatuijian;
    @BindView(R.id.ll_zhanghuzhuxiao)
    LinearLayout llZhanghuzhuxiao;
    @BindView(R.id.ll_gerendizhi)
    LinearLayout llGerendizhi;
    @BindView(R.id.ll_yonghuxieyi)
    LinearLayout llYonghuxieyi;
    @BindView(R.id.ll_yingsizhengce)
    LinearLayout llYingsizhengce;


    /**
     * Parsed from the `city.json` asset: each entry has a value, a label and child cities.
     * `getUserInfoSuccess` uses it to turn the user's province and city ids into names.
     */
    private List<CityJsonBean> mListProvince;//所有省

    /**
     * Set once in `initData`; the update check reads the installed version from `PackageManager`
     * again instead of using this field.
     */
    private int versionCode;
    /**
     * Filled by `SettingUserActivity_MembersInjector`; stores the push flag under
     * `MainConfig.IS_TUISONG` plus the `TOKEN` and `SP_IS_LOGIN` entries cleared on logout.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;
    /**
     * Reused by the user-agreement and privacy-policy rows, each of which overwrites it before
     * starting the web page.
     */
    private Intent intent;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_setting_user;
    }




    @Override
    public void initData() {
        // Must run before anything else here, because `mShare` below and `mPresenter` in
        // `onResume` are only set by this injection.
        DaggerUserUpdateComponent//如找不到该类,请编译一下项目
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .userUpdateModule(new UserUpdateModule(this))
                .build()
                .inject(this);


        initTitle("设置");

        //获取当前App版本
        try {
            // Reads the package info twice, once for the code and once for the label; if the
            // package can't be found, the label falls back to "0.0.0" and `versionCode` stays 0.
            versionCode = mActivity.getApplication().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            tvVersion.setText(mActivity.getApplication().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("0.0.0");
        }


        //初始化推送开关
        boolean isTuisongOpen = mShare.getBoolean(MainConfig.IS_TUISONG, true);//是否接受推送，默认true，可改
        // The stored flag defaults to true, so a user who never touched the switch sees push as
        // enabled.
        switchButton.setChecked(isTuisongOpen);//设置开关的默认值
        switchButton.isChecked();
        // The two toggles flip the state and then flip it back without animation, so the switch
        // ends up at the stored value. The change listener is attached only afterwards, so none of
        // these calls starts or stops push or writes preferences.
        switchButton.toggle();     //switch state
        switchButton.toggle(false);//switch without animation
        switchButton.setShadowEffect(true);     //enable shadow effect
        switchButton.setEnableEffect(false);    //disable the switch animation

        //推送开关改变回调
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each change takes effect at once, either starting or stopping JPush, and is
                // saved with `commit`, which writes synchronously. The stored flag therefore
                // always matches the last switch position.
                if (isChecked) {//接受推送了
                    //开启极光推送
                    JPushInterface.init(getApplicationContext());
                    mShare.edit().putBoolean(MainConfig.IS_TUISONG, true).commit();
                } else {//不接受推送
                    //关闭极光推送
                    JPushInterface.stopPush(getApplicationContext());
                    mShare.edit().putBoolean(MainConfig.IS_TUISONG, false).commit();
                }
            }
        });

        // Loads the city list here so it is ready before the user-info callback needs it for the
        // address lookup.
        initMaps();
    }

    /**
     * 功能描述：当前的view在onresume的时候调用的方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this page, so edits made in the child screens it opens show up
        // when the user comes back.
        mPresenter.getUserInfo();
        mPresenter.getZiliao();
        mPresenter.getUserInfo();
        //刷新个人中心数据
        mPresenter.getPersonCenter(MainConfig.userId);
    }

    /**
     * Only the listed ids reach this method. The nickname, self-introduction and address rows all
     * open the same `UserInfoUpdateActivity`.
     */
    @OnClick({R.id.ll_zhanghuzhuxiao, R.id.ll_ziwojieshao, R.id.ll_tuichudenglu, R.id.ll_fuwubiaoqian, R.id.ll_jianchagengxin, R.id.ll_gerendizhi, R.id.ll_xiangmujingyan, R.id.ll_zhanshixiangce, R.id.ll_xiugaishouji, R.id.ll_nicheng,R.id.ll_yingsizhengce,R.id.ll_yonghuxieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zhanghuzhuxiao: {//账户注销
                startActivity(new Intent(mActivity, ZhuxiaoActivity.class));
            }
            break;
            case R.id.ll_ziwojieshao: {//自我介绍
                startActivity(new Intent(mActivity, UserInfoUpdateActivity.class));
            }
            break;
            case R.id.ll_tuichudenglu: {//退出登录
                // Logout only happens after the user confirms in this popup; dismissing it leaves
                // every login state untouched.
                MessageDialogCannelPopup mPopupLoginout = new MessageDialogCannelPopup(mContext);
                mPopupLoginout.setPopupGravity(Gravity.CENTER);
                mPopupLoginout.init("提示", "是否确定退出登录？", "确定", new View.OnClickListener() {//确定
                    @Override
                    public void onClick(View view) {
                        // Clears the in-memory login globals first. `userId` is reset to -1, and
                        // the saved token and login flag are cleared too, so nothing from this
                        // session remains in use after login opens again.
                        MainConfig.userInfoBean = null;//退出登录后将用户信息置空，之后重新登录获取数据
                        MainConfig.userId = -1;
                        MainConfig.isLogin = false;
                        MainConfig.isChangxiangVip = false;
                        MainConfig.isYuexiangVip = false;

                        mShare.edit().putString("TOKEN", "").commit();//清空当前的TOKEn
                        mShare.edit().putBoolean("SP_IS_LOGIN", false).commit();

                        mPopupLoginout.dismiss();
                        finish();
                        // Tells other screens through EventBus that the page state changed, with
                        // code 999, before `LoginActivity` is started.
                        EventBus.getDefault().post(new PageChangeEvent(999));
                        //退出登录
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        mActivity.finish();
                    }
                });
                mPopupLoginout.showPopupWindow();
            }
            break;
            case R.id.ll_fuwubiaoqian: {//服务标签
                startActivity(new Intent(mActivity, UserFuwuUpdateV2Activity.class));
            }
            break;
            case R.id.ll_jianchagengxin: {//检查更新
                String url = MainConfig.APP_UPDATE_URL;

                // The version library fetches `APP_UPDATE_URL` and hands the raw response to
                // `onRequestVersionSuccess`. If that method returns a `UIData`, the library shows
                // the upgrade dialog and downloads from its URL; if it returns null, nothing is
                // shown.
                AllenVersionChecker.getInstance()
                        .requestVersion()
                        .setRequestUrl(url)
                        .request(new RequestVersionListener() {
                            @Override
                            public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String response) {

                                VersionBean versionBean = null;
                                try {
                                    // Any parse error is swallowed and leaves `versionBean` null,
                                    // which falls through to the null return below, so no dialog
                                    // appears.
                                    versionBean = new Gson().fromJson(response, new TypeToken<VersionBean>() {
                                    }.getType());
                                } catch (Exception e) {

                                }

                                if (NullUtil.isNotNull(versionBean) && versionBean.getCode() == 200) {
                                    try {
                                        if (NullUtil.isNotNull(Integer.valueOf(versionBean.getData().getVersionCode()))) {
                                            // The server's version code is a string compared as an
                                            // integer against the installed one. For example,
                                            // server "12" against installed 11 builds the dialog,
                                            // while "11" against 11 only shows the up-to-date
                                            // toast.
                                            if (Integer.valueOf(versionBean.getData().getVersionCode()) > mActivity.getApplication().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode) {
                                                return UIData.create().setTitle(getResources().getString(R.string.app_name)).setContent("发现新版本，点击确认开始升级！").setDownloadUrl(versionBean.getData().getAppUrl());
                                            } else {
                                                tShort("已是最新版本");
                                            }

                                        }
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }


                                }
                                // Reached when the response isn't a 200, the app is already
                                // current, or the package lookup failed; each case means no update
                                // dialog.
                                return null;
                            }

                            @Override
                            public void onRequestVersionFailure(String message) {

                            }
                        })
                        .setForceRedownload(true)
                        .setForceUpdateListener(new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {
                                // When the library reports a forced update, this page closes.
                                finish();
                            }
                        })
                        .executeMission(mContext);
            }
            break;
            case R.id.ll_gerendizhi: {//个人地址
                startActivity(new Intent(mActivity, UserInfoUpdateActivity.class));
            }
            break;
            case R.id.ll_xiangmujingyan: {//项目经验
                startActivity(new Intent(mActivity, UserProjectListActivity.class));
            }
            break;
            case R.id.ll_zhanshixiangce: {//展示相册
                startActivity(new Intent(mActivity, UserPhotoAlbumActivity.class));
            }
            break;
            case R.id.ll_xiugaishouji: {//修改手机
                startActivity(new Intent(mActivity, UserPhoneUpdate01Activity.class));
            }
            break;
            case R.id.ll_nicheng: {//昵称
                startActivity(new Intent(mActivity, UserInfoUpdateActivity.class));
            }
            break;
            case R.id.ll_yonghuxieyi: {//用户协议
                // Both legal rows open `MainWebActivity` with a title and URL passed through the
                // `param_title` and `param_url` extras.
                intent = new Intent(mActivity, MainWebActivity.class);
                intent.putExtra("param_title", "用户协议");
                intent.putExtra("param_url", "https://www.app.example/h5/#/subpkg/PrivacyPolicy/index");
                mActivity.startActivity(intent);
            }
            break;
            case R.id.ll_yingsizhengce: {//隐私政策
                intent = new Intent(mActivity, MainWebActivity.class);
                intent.putExtra("param_title", "隐私政策");
                intent.putExtra("param_url", "https://www.app.example/h5/#/subpkg/TermsOfService/index");
                mActivity.startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 功能描述：请求获取用户信息请求成功
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        // The head image path is joined to the site's base address and loaded as a circle, with a
        // placeholder while it loads. Further down, the phone number keeps its first three
        // characters and everything from index 9 on, so "13812345678" shows as "138******78".
        Glide.with(mContext)
                .load("https://www.app.example/" + bean.getUser().getHeadUrl())//图片地址
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形
                .placeholder(R.drawable.ic_photo_user_nodata)
                .into(imgUserPhoto);

        // Attached again on each successful load, so a tap always opens the newest head image URL
        // captured from this `bean`.
        imgUserPhoto.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mActivity, UserHeaderPhotoActivity.class);
                intent.putExtra("PHOTO_PATH", "https://www.app.example/" + bean.getUser().getHeadUrl());
                startActivity(intent);
            }
        });

        //如果昵称包括用户ID的话，那么显示空，不显示ID
        if (bean.getUser().getUserName().contains(bean.getUser().getUserCard() + "")) {
            // A name that contains the user's card number is treated as a default name and blanked
            // out. For example, "user10086" with card 10086 shows empty.
            tvNameValue.setText("");
        } else {
            tvNameValue.setText(bean.getUser().getUserName());
        }

        //设置手机号
        if (com.telrorio.telrorio.util.NullUtil.isNotNull(bean.getUser().getPhoneNumber()))
            tvPhoneValue.setText(bean.getUser().getPhoneNumber().substring(0, 3) + "******" + bean.getUser().getPhoneNumber().substring(9));
        //地区显示
        StringBuilder mAddress = new StringBuilder();
        // Finds the province whose value equals the id as text, adds its label, then looks among
        // its children for the city id. For example, province 11 and city 1101 give the province
        // label followed by the city label. This needs `mListProvince` to be filled by `initMaps`
        // first.
        if (NullUtil.isNotNull(bean.getUser().getProvinceId())) {
            for (int i = 0; i < mListProvince.size(); i++) {
                if (mListProvince.get(i).getValue().equals(bean.getUser().getProvinceId() + "")) {
                    mAddress.append(mListProvince.get(i).getLabel());
                    if (NullUtil.isNotNull(bean.getUser().getCityId())) {
                        // If no child matches the city id, only the province name is shown.
                        for (int j = 0; j < mListProvince.get(i).getChildren().size(); j++) {
                            CityJsonBean.ChildrenDTO dto = mListProvince.get(i).getChildren().get(j);
                            if (dto.getValue().equals(bean.getUser().getCityId() + "")) {
                                mAddress.append(dto.getLabel());
                                break;
                            }
                        }
                        // Each of these breaks ends the province loop after the first match,
                        // whether or not a city was found.
                        break;
                    }
                    break;
                }
            }
        }

        // When both ids are missing, the builder stays empty, so the address view is cleared.
        if (NullUtil.isNull(bean.getUser().getProvinceId()) && NullUtil.isNull(bean.getUser().getCityId())) {
            mAddress.append("");
        }
        tvAddressValue.setText(mAddress);
        //个人说明
        tvUserinfoValue.setText(bean.getUser().getUserDetail());

    }

    /**
     * 功能描述：请求成功
     */
    @Override
    public void success(Object data, int requestCode) {
        // The base handling runs first; this screen then only acts on request code 17.
        super.success(data, requestCode);

        //获取服务标签请求成功
        if (requestCode == 17) {
            // Code 17 is expected to carry a `PersonInfoBean`, whose sub-service names fill the
            // service-tag row.
            PersonInfoBean bean = (PersonInfoBean) data;
            //服务标签
            tvFuwubiaoqian.setText(bean.getSerMoldNameSon());
        }
    }

    /**
     * Reads the whole `city.json` asset line by line and joins the lines without separators, which
     * JSON parsing allows. If reading fails, whatever was read before the error is what gets
     * parsed.
     */
    private void initMaps() {
        mListProvince = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = mContext.getResources().getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("city.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = stringBuilder.toString();
        // Replaces the empty list made above with the parsed list of provinces.
        mListProvince =
                new Gson().fromJson(json, new TypeToken<ArrayList<CityJsonBean>>() {
                }.getType());
    }

    /**
     * 功能描述：获取验证码成功
     */
    @Override
    public void getPhoneCodeSuccess() {

    }

    /**
     * 功能描述：验证手机号成功
     */
    @Override
    public void yanzhengShoujihaoSuccess() {

    }

    /**
     * 功能描述：修改手机号成功
     */
    @Override
    public void userEditPhoneNumberSuccess() {

    }

    /**
     * 功能描述：修改信息
     */
    @Override
    public void userEditSuccess() {

    }
}

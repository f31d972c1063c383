/*
 * Shows the settings screen: the installed version name, a push switch backed by shared
 * preferences, and rows that start an update check, open one of two web pages in MainWebActivity,
 * or start ZhuxiaoActivity. initData() reads preferences and package info, then configures the
 * switch and attaches its listener last; row clicks reach onClick() through the view binding. The
 * update check requests MainConfig.APP_UPDATE_URL, parses the reply with Gson and returns dialog
 * data only when the server's version code is higher than the installed one.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.VersionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.google.gson.Gson;
import com.quaranex.basemodule.util.NullUtil;
import com.quaranex.basemodule.view.MainWebActivity;
import com.suke.widget.SwitchButton;

public class SettingActivity extends MyBaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_jianchagengxin)
    LinearLayout llJianchagengxin;
    @BindView(R.id.ll_gexinghuatuijian)
    LinearLayout llGexinghuatuijian;
    @BindView(R.id.ll_yonghuxieyi)
    LinearLayout llYonghuxieyi;
    @BindView(R.id.ll_yingsizhengce)
    LinearLayout llYingsizhengce;
    @BindView(R.id.ll_zhanghuzhuxiao)
    LinearLayout llZhanghuzhuxiao;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    private Intent intent;

    /**
     * Installed version code set in initData(); it stays 0 if the package lookup fails, and the
     * update callback re-reads the code instead of using it.
     */
    private int versionCode;

    /**
     * Opened at the start of initData(); the switch setup reads the push flag from it and the
     * listener writes the flag back.
     */
    SharedPreferences mShare;

    @Override
    public void initData() {
        mShare = mContext.getSharedPreferences("defalut", MODE_PRIVATE);
        initTitle("设置");

        // versionCode is assigned before the name is shown, so if the lookup throws, versionCode
        // keeps 0 and the label reads "0.0.0".
        try {
            versionCode = mActivity.getApplication().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            tvVersion.setText(mActivity.getApplication().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("0.0.0");
        }

        // The push switch state lives in the app's preferences file ("defalut") under
        // MainConfig.IS_TUISONG. When nothing has been saved yet it counts as on.
        boolean is = mShare.getBoolean(MainConfig.IS_TUISONG, true);
        switchButton.setChecked(is);

        switchButton.isChecked();
        // The listener is attached only after these calls, so none of the state changes they make
        // reaches the preferences or the push service.
        switchButton.toggle();//switch state
        switchButton.toggle(false);//switch without animation
        switchButton.setShadowEffect(true);//enable shadow effect
        switchButton.setEnableEffect(false);//disable the switch animation

        // Keeps the push service and the stored flag in step: on calls JPushInterface.init, off
        // calls stopPush, and commit() writes the flag synchronously so the next initData() shows
        // the new value.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    //若选择开启，进行开启操作
                    JPushInterface.init(getApplicationContext());
                    mShare.edit().putBoolean(MainConfig.IS_TUISONG, true).commit();
                } else {
                    //关闭操作
                    JPushInterface.stopPush(getApplicationContext());
                    mShare.edit().putBoolean(MainConfig.IS_TUISONG, false).commit();
                }
            }
        });
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * Receives clicks from the four rows named here; ll_gexinghuatuijian and the switch have no
     * click listener, so their ids never arrive.
     */
    @OnClick({R.id.ll_jianchagengxin, R.id.ll_yonghuxieyi, R.id.ll_yingsizhengce, R.id.ll_zhanghuzhuxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_jianchagengxin:
                /**
                 * 检查更新
                 */
                String mUpdateUrl = MainConfig.APP_UPDATE_URL;
                // The request URL, response listener, forced redownload and force-update listener
                // are all set on the builder before executeMission(mContext) starts the check.
                AllenVersionChecker.getInstance()
                    .requestVersion()
                    .setRequestUrl(mUpdateUrl)
                    .request(new RequestVersionListener() {
                        @Override
                        public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                            VersionBean versionBean;
                            try{
                                // A parse failure becomes null, so a malformed body ends at return
                                // null with no dialog.
                                versionBean = new Gson().fromJson(result, VersionBean.class);
                            }catch (Exception e){
                                versionBean = null;
                            }
                            // Example: code 200 with versionCode "12" while the installed code is
                            // 11 returns dialog data carrying the server's appUrl; with "11" the
                            // screen shows a toast instead and null is returned.
                            if (NullUtil.isNotNull(versionBean) && versionBean.getCode() == 200) {
                                try {
                                    if (NullUtil.isNotNull(Integer.valueOf(versionBean.getData().getVersionCode()))) {
                                        if (Integer.valueOf(versionBean.getData().getVersionCode()) > mActivity.getApplication().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode) {
                                            UIData uiData = UIData.create();
                                            uiData.setTitle(getResources().getString(R.string.app_name));
                                            uiData.setContent("发现新版本，点击确认开始升级！");
                                            uiData.setDownloadUrl(versionBean.getData().getAppUrl());
                                            return uiData;
                                        } else {
                                            SettingActivity.this.tShort("已是最新版本");
                                        }
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Every path except a newer version returns null, including a non-200
                            // code.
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
                            // On a forced update the settings screen closes itself.
                            finish();
                        }
                    })
                    .executeMission(mContext);
                break;
            case R.id.ll_yonghuxieyi:
                // Both web rows open MainWebActivity with the title in "param_title" and the page
                // address in "param_url"; only the extras differ.
                intent = new Intent(mActivity, MainWebActivity.class);
                intent.putExtra("param_title", "用户协议");
                intent.putExtra("param_url", "https://www.service.example/h5/#/subpkg/PrivacyPolicy/index");
                mActivity.startActivity(intent);
                break;
            case R.id.ll_yingsizhengce:
                intent = new Intent(mActivity, MainWebActivity.class);
                intent.putExtra("param_title", "隐私政策");
                intent.putExtra("param_url", "https://www.service.example/h5/#/subpkg/TermsOfService/index");
                mActivity.startActivity(intent);
                break;
            case R.id.ll_zhanghuzhuxiao:
                startActivity(new Intent(mActivity, ZhuxiaoActivity.class));
                break;
        }
    }
}

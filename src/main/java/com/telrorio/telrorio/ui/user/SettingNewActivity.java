/*
 * Builds the settings screen: it shows the installed version name, opens the agreement and policy
 * web pages and the account-cancellation screen, runs an update check, and keeps a push on/off
 * switch in step with a saved preference. The matching _ViewBinding class fills the view fields
 * and routes row clicks to onClick before initData runs, so those fields are set when initData
 * uses them. initData opens the preferences file before it attaches the switch listener. The
 * listener then starts or stops JPush and writes the new state back.
 */
package com.telrorio.telrorio.ui.user;

import android.app.Activity;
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

/**
 * Settings screen: update check, agreement and policy pages, account cancellation entry, and a
 * push switch whose state is saved in the app's preferences file ("defalut").
 */
public class SettingNewActivity extends MyBaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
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
    /**
     * Preferences file opened in initData; the switch listener both reads and writes through it,
     * so it must be assigned before that listener can fire.
     */
    SharedPreferences mShare;
    /**
     * Installed version code captured in initData; stays 0 when the package lookup fails.
     */
    private int versionCode;
    /**
     * Shared by the agreement and policy cases, which each build a fresh MainWebActivity intent
     * into it.
     */
    private Intent intent;

    /**
     * Only these four rows are wired here; llGexinghuatuijian is bound but gets no click handling.
     */
    @OnClick({R.id.ll_jianchagengxin, R.id.ll_yonghuxieyi, R.id.ll_yingsizhengce, R.id.ll_zhanghuzhuxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_jianchagengxin:
                String url = MainConfig.APP_UPDATE_URL;
                // Chain order: set the request URL, give the response callback, allow a
                // re-download, give a force-update callback that closes this screen, then
                // executeMission starts the request.
                AllenVersionChecker
                        .getInstance()
                        .requestVersion()
                        .setRequestUrl(url)
                        .request(new RequestVersionListener() {
                            @Override
                            public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                                // Starts as null so a body that fails to parse, whose exception is
                                // swallowed, falls through to the null return below.
                                VersionBean versionBeans = null;
                                try {
                                    versionBeans = new Gson().fromJson(result, VersionBean.class);
                                } catch (Exception e) {

                                }
                                // Goes on only when the body parsed and its code field is 200; any
                                // other code is treated as no update.
                                if (NullUtil.isNotNull(versionBeans) && versionBeans.getCode() == 200) {
                                    try {
                                        if (NullUtil.isNotNull(Integer.valueOf(versionBeans.getData().getVersionCode()))) {
                                            // Server version code is parsed as an integer and
                                            // compared to the installed one, e.g. server "12"
                                            // against installed 11 gives a dialog, while 11
                                            // against 11 shows the up-to-date toast.
                                            if (Integer.valueOf(versionBeans.getData().getVersionCode()) > mActivity.getApplication().getPackageManager().
                                                    getPackageInfo(mContext.getPackageName(), 0).versionCode) {
                                                // The dialog uses the app name as its title and the
                                                // server's appUrl as the file to download.
                                                return UIData.create().setTitle(getResources().getString(R.string.app_name)).setContent("发现新版本，点击确认开始升级！").setDownloadUrl(versionBeans.getData().getAppUrl());
                                            } else {
                                                tShort("已是最新版本");
                                            }
                                        }


                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }


                                }
                                // Reached for a bad or non-200 response, for a version that isn't
                                // newer and for a failed package lookup, so no update UIData is
                                // handed back.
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
                                // When the update is forced, this screen closes.
                                finish();
                            }
                        })
                        .executeMission(mContext);

                break;
            case R.id.ll_yonghuxieyi:
                // MainWebActivity takes its title and page address from the param_title and
                // param_url extras.
                intent = new Intent(mActivity, MainWebActivity.class);
                intent.putExtra("param_title", "用户协议");
                intent.putExtra("param_url", "https://www.app-site.example/h5/#/subpkg/PrivacyPolicy/index");
                mActivity.startActivity(intent);
                break;
            case R.id.ll_yingsizhengce:
                intent = new Intent(mActivity, MainWebActivity.class);
                intent.putExtra("param_title", "隐私政策");
                intent.putExtra("param_url", "https://www.app-site.example/h5/#/subpkg/TermsOfService/index");
                mActivity.startActivity(intent);
                break;
            case R.id.ll_zhanghuzhuxiao:
                // A new local Intent is built here; the shared field is not touched.
                Intent intent = new Intent(mActivity, ZhuxiaoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initData() {
        // Preferences are stored under this exact file name; with another name the switch would
        // start again from the default below.
        mShare = mContext.getSharedPreferences("defalut",
                Activity.MODE_PRIVATE);
        initTitle("设置");
        try {
            // Version code and name come from the same package lookup; if it fails, the label
            // reads 0.0.0 and versionCode keeps 0.
            versionCode = mActivity.getApplication().getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionCode;
            tvVersion.setText(mActivity.getApplication().getPackageManager().
                    getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("0.0.0");
        }

        // Push counts as enabled until the user has turned it off once.
        boolean isTuisong = mShare.getBoolean(MainConfig.IS_TUISONG, true);
        switchButton.setChecked(isTuisong);
        // These state changes run before the listener is attached, so none of them starts or stops
        // push or writes the preference.
        switchButton.isChecked();
        switchButton.toggle();     //switch state
        switchButton.toggle(false);//switch without animation
        switchButton.setShadowEffect(true);  //enable shadow effect
        switchButton.setEnableEffect(false);  //disable the switch animation
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Switching on starts JPush and saves true; switching off stops it and saves
                // false. commit writes the value at once.
                if (isChecked) {
                    JPushInterface.init(getApplicationContext());
                    mShare.edit().putBoolean(MainConfig.IS_TUISONG, true).commit();
                } else {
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
}

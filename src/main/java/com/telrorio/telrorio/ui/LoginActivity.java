/*
 * Shows a login screen with two panels, WeChat login and phone-number login; the toggle buttons
 * always show one and hide the other. initData injects dependencies, registers with EventBus,
 * wires every button and starts an update check. The phone path opens PhoneCodeActivity for result
 * with request code 257 and closes this screen when it returns MainConfig.RESULT_CODE_SUCCESS. The
 * WeChat path sends an authorization request and continues when a WxLoginParam event reaches
 * loginWx, which hands it to the presenter. loadUserInfoSuccess stores the user in static
 * MainConfig fields and in mShare before opening the home screen.
 */
package com.telrorio.telrorio.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.VersionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerLoginComponent;
import com.telrorio.telrorio.di.user.LoginModule;
import com.telrorio.telrorio.event.LoginEvent;
import com.telrorio.telrorio.mvp.user.LoginConstant;
import com.telrorio.telrorio.mvp.user.LoginPresenter;
import com.telrorio.telrorio.param.WxLoginParam;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.PhoneNumberValidator;
import com.telrorio.telrorio.weight.VersionBaseDialog;
import com.google.gson.Gson;
import com.quaranex.basemodule.view.MainWebActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginActivity extends MyBaseActivity<LoginPresenter> implements LoginConstant.View {

    /**
     * Preferences store named "default", filled during injection in initData; loadUserInfoSuccess
     * writes the user id and the logged-in flag to it.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * The view fields below are filled from activity_login by LoginActivity_ViewBinding, whose
     * unbind sets each of them back to null.
     */
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    /**
     * Agreement box of the WeChat panel; rlLogin only starts authorization while it is checked.
     */
    @BindView(R.id.cbtn_xieyi)
    CheckBox cbtnXieyi;
    @BindView(R.id.tv_fwxy)
    TextView tvFwxy;
    @BindView(R.id.tv_yszc)
    TextView tvYszc;
    @BindView(R.id.img_phone_login)
    ImageView imgPhoneLogin;
    /**
     * WeChat panel container, toggled against llPhoneLogin so that one of the two is shown.
     */
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    /**
     * Agreement box of the phone panel; tvLoginPhone needs it checked and a valid number before it
     * proceeds.
     */
    @BindView(R.id.cbtn_xieyi_phone)
    CheckBox cbtnXieyiPhone;
    @BindView(R.id.tv_fwxy_phone)
    TextView tvFwxyPhone;
    @BindView(R.id.tv_yszc_phone)
    TextView tvYszcPhone;
    @BindView(R.id.img_phone_login_wx)
    ImageView imgPhoneLoginWx;
    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;


    /**
     * The returned layout must contain every id bound above, or the view binding fails.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Needed for loginWx to receive WxLoginParam events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // Fills mPresenter and mShare through the generated members injector; the listeners and
        // callbacks below rely on both being set.
        DaggerLoginComponent.builder().baseAppComponent(mBaseAppComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);


        // The screen starts on the WeChat panel with the phone panel hidden.
        llWxLogin.setVisibility(View.VISIBLE);
        llPhoneLogin.setVisibility(View.GONE);

        //加载GIF图
        Glide.with(mContext)
                .load(R.drawable.ic_login_logo)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only an animated GIF result gets a loop count; any other drawable is
                        // left unchanged.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(0);
                        }
                        // Returning false lets Glide still set the drawable on imgLogo itself.
                        return false;
                    }


                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's normal failure handling.
                        return false;
                    }
                })
                .into(imgLogo);

        // Switches to the phone panel.
        imgPhoneLogin.setOnClickListener(view -> {
            llPhoneLogin.setVisibility(View.VISIBLE);
            llWxLogin.setVisibility(View.GONE);
        });

        // Switches back to the WeChat panel.
        imgPhoneLoginWx.setOnClickListener(view -> {
            llWxLogin.setVisibility(View.VISIBLE);
            llPhoneLogin.setVisibility(View.GONE);
        });

        // Each of the four link texts opens MainWebActivity with a title in param_title and a page
        // address in param_url; the phone panel has its own copies of the two links.
        tvFwxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainWebActivity.class);
                intent.putExtra("param_title", "服务协议");
                intent.putExtra("param_url", ("https://www.login-app.example/h5/#/subpkg/PrivacyPolicy/index"));
                startActivity(intent);
            }
        });

        tvFwxyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainWebActivity.class);
                intent.putExtra("param_title", "服务协议");
                intent.putExtra("param_url", ("https://www.login-app.example/h5/#/subpkg/PrivacyPolicy/index"));
                startActivity(intent);
            }
        });

        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainWebActivity.class);
                intent.putExtra("param_title", "隐私政策");
                intent.putExtra("param_url", ("https://www.login-app.example/h5/#/subpkg/TermsOfService/index"));
                startActivity(intent);
            }
        });


        tvYszcPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainWebActivity.class);
                intent.putExtra("param_title", "隐私政策");
                intent.putExtra("param_url", ("https://www.login-app.example/h5/#/subpkg/TermsOfService/index"));
                startActivity(intent);
            }
        });

        //检查更新
        checkUpdate();

        // Called once, because addTextChangedListener adds a watcher instead of replacing one, so
        // a second call would stack watchers.
        phoneLogin();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 257 is the request code used to open PhoneCodeActivity; a success result means that flow
        // finished the login, so this screen closes as well.
        if (requestCode == 257 && resultCode == MainConfig.RESULT_CODE_SUCCESS) {
            //登录成功
            finish();
        }
    }

    /**
     * The login buttons are never disabled; their backgrounds only signal readiness, and each
     * click handler checks its conditions again itself.
     */
    private void phoneLogin() {

        //手机号输入框
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                // The active background needs 11 characters, a passing PhoneNumberValidator and a
                // checked agreement box; for example 10 digits, or 11 valid digits with the box
                // unchecked, both give the unclickable background.
                if (NullUtil.isNotNull(phone) && phone.length() == 11) {
                    if (PhoneNumberValidator.validate(phone)) {
                        if (cbtnXieyiPhone.isChecked()) {
                            tvLoginPhone.setBackgroundResource(R.drawable.shape_login_btn_bg);
                        } else {
                            tvLoginPhone.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                        }
                    } else {
                        tvLoginPhone.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                    }
                } else {
                    tvLoginPhone.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                }
            }
        });

        //选择协议
        cbtnXieyiPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Re-evaluates the current number when the box changes; unlike
                    // afterTextChanged this relies on the validator alone, with no separate length
                    // check.
                    if (PhoneNumberValidator.validate(etPhone.getText().toString())) {
                        tvLoginPhone.setBackgroundResource(R.drawable.shape_login_btn_bg);
                    } else {
                        tvLoginPhone.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                    }
                } else {
                    tvLoginPhone.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                }
            }
        });


        tvLoginPhone.setOnClickListener(view -> {
            // The conditions are checked again here because the background is only a hint; the
            // number goes to PhoneCodeActivity under the extra key PHONE_NUMBWE.
            if (cbtnXieyiPhone.isChecked() && PhoneNumberValidator.validate(etPhone.getText().toString())) {
                //手机验证码登录
                Intent intent = new Intent(mContext, PhoneCodeActivity.class);
                intent.putExtra("PHONE_NUMBWE", etPhone.getText().toString());
                startActivityForResult(intent, 257);
            } else {
                // An invalid number is reported first; the agreement message only shows when the
                // number is valid but the box is unchecked.
                if (!PhoneNumberValidator.validate(etPhone.getText().toString())) {
                    tShort("请输入正确的手机号");
                } else if (!cbtnXieyiPhone.isChecked()) {
                    tShort("请先阅读并同意协议后再进行登录");
                }
            }
        });

        //默认不可点击
        rlLogin.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);

        //选择协议
        cbtnXieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The WeChat button depends on the checkbox alone, so its background follows the
                // checked state directly.
                if (b) {
                    rlLogin.setBackgroundResource(R.drawable.shape_login_btn_bg);
                } else {
                    rlLogin.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                }
            }
        });
        // Unlike the phone path, WeChat login needs only the agreement box.
        rlLogin.setOnClickListener(view -> {
            if (!cbtnXieyi.isChecked()) {
                tShort("请先阅读并同意协议后再进行登录");
            } else {
                wxLogin();
            }
        });
    }

    /*微信授权*/
    public void wxLogin() {
        //微信授权
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The request is sent only when WeChat is installed; no result comes back here, and the
        // flow continues when a WxLoginParam event arrives at loginWx.
        if (api != null && api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // Asks for both user-info and login scopes in one authorization.
            req.scope = "snsapi_userinfo,snsapi_login";
            req.state = "wechat_sdk_login";//用于保持请求和回调的状态，授权请求后原样带回
            api.sendReq(req);
        } else {
            //未安装微信
            tShort("用户未安装微信");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //收到微信授权参数后登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginWx(WxLoginParam t) {
        // Runs on the main thread because of the subscription mode and passes the authorization
        // parameters straight to the presenter.
        mPresenter.loginWx(t);
    }


    /**
     * Empty, but required by LoginConstant.View.
     */
    @Override
    public void loadPhoneCodeSuccess() {

    }

    @Override
    public void loginMobileSuccess() {
        //登录成功查询userid
        mPresenter.getUserInfo();
    }

    @Override
    public void loadUserInfoSuccess(UserInfoBean userInfoBean) {
        // A null bean does nothing: the screen stays open and no state is written.
        if (NullUtil.isNotNull(userInfoBean)) {
            //登录成功
            MainConfig.userInfoBean = userInfoBean;

            // Both flags are reset first so a previous login's membership cannot carry over; each
            // one turns true if any member entry has its price key.
            MainConfig.isChangxiangVip = false;
            MainConfig.isYuexiangVip = false;
            if (NullUtil.isNotNull(MainConfig.userInfoBean.getMember())) {
                // For example, entries with keys inte_exchange_view_cx and inte_exchange_view_yx
                // set both flags, and a single _cx entry sets only isChangxiangVip.
                for (int i = 0; i < MainConfig.userInfoBean.getMember().size(); i++) {
                    UserInfoBean.MemberDTO memberDTO = MainConfig.userInfoBean.getMember().get(i);
                    if (memberDTO.getPriceKey().equals("inte_exchange_view_cx")) {
                        //畅享会员
                        MainConfig.isChangxiangVip = true;
                    }

                    if (memberDTO.getPriceKey().equals("inte_exchange_view_yx")) {
                        //悦享会员
                        MainConfig.isYuexiangVip = true;
                    }
                }
            }

            // If the bean has no user or no user id, MainConfig.userId keeps its previous value,
            // and that value is the one saved below.
            if (NullUtil.isNotNull(userInfoBean) && NullUtil.isNotNull(userInfoBean.getUser())) {
                if (NullUtil.isNotNull(userInfoBean.getUser().getUserId())) {
                    MainConfig.userId = userInfoBean.getUser().getUserId();
                }
            }

            // commit writes synchronously, so the id and then the login flag are stored before the
            // home screen starts.
            mShare.edit().putInt("SP_USERID", MainConfig.userId).commit();
            //更新登录状态
            mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();

            //直接跳转首页
            startActivity(new Intent(mContext, HomeNewActivity.class));
            // Other subscribers learn of the login, and the success result tells any caller that
            // opened this screen for result that login finished.
            EventBus.getDefault().post(new LoginEvent());
            setResult(MainConfig.RESULT_CODE_SUCCESS);
            finish();
        }
    }

    @Override
    public void loginWxToBindPhone(Integer id) {
        // The id reaches WxBindPhoneActivity under C_PARAM_ID; this screen stays open behind it.
        Intent intent = new Intent(mContext, WxBindPhoneActivity.class);
        intent.putExtra("C_PARAM_ID", id);
        startActivity(intent);

    }

    /**
     * Empty, but required by LoginConstant.View.
     */
    @Override
    public void loginWxBindPhoneSuccess() {

    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The listener below decides from the server JSON whether to offer an update; the dialog
        // and force-update settings must be set on the builder before executeMission starts it.
        String requestUrl = MainConfig.APP_UPDATE_URL;
        DownloadBuilder downloadBuilder = AllenVersionChecker.getInstance().requestVersion()
                .setRequestUrl(requestUrl)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {

                        // A parse failure is swallowed and leaves versionDTO null, which ends in
                        // no update.
                        VersionBean versionDTO = null;
                        try {
                            versionDTO = new Gson().fromJson(result, VersionBean.class);
                        } catch (Exception e) {

                        }
                        // Only a response whose code is 200 is considered.
                        if (com.quaranex.basemodule.util.NullUtil.isNotNull(versionDTO) && versionDTO.getCode() == 200) {

                            try {
                                // The server's versionCode string is parsed and compared with the
                                // installed versionCode; for example, 12 against an installed 11
                                // offers an update, and 11 against 11 does not.
                                if (com.quaranex.basemodule.util.NullUtil.isNotNull(versionDTO.getData().getVersionCode()) && Integer.valueOf(versionDTO.getData().getVersionCode()) > mActivity.getApplication().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode) {
                                    // 需要更新
                                    if (versionDTO.getData().getShopUpdate() == 0) {
                                        // Reached only when shopUpdate is 0; this UIData carries
                                        // the app name, a message and the download address, while
                                        // every other path returns null and shows nothing.
                                        return UIData.create()
                                                .setTitle(getResources().getString(R.string.app_name))
                                                .setContent("发现新版本，点击确认开始升级！")
                                                .setDownloadUrl(versionDTO.getData().getAppUrl());
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                        }
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        // The prompt dialog reuses popup_update with the download section shown and both the
        // progress section and the close icon hidden.
        downloadBuilder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                VersionBaseDialog baseDialog = new VersionBaseDialog(context, R.style.BaseDialog, R.layout.popup_update);
                LinearLayout lldownload = baseDialog.findViewById(R.id.ll_download);
                LinearLayout llProgress = baseDialog.findViewById(R.id.ll_progress);
                ImageView imgClose = baseDialog.findViewById(R.id.img_close);
                lldownload.setVisibility(View.VISIBLE);
                imgClose.setVisibility(View.GONE);

                llProgress.setVisibility(View.GONE);

                return baseDialog;
            }
        });

        //设置自定义下载进度
        downloadBuilder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {

            // The downloading dialog uses the same layout, showing the progress section in place
            // of the download section.
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                VersionBaseDialog baseDialog = new VersionBaseDialog(context, R.style.BaseDialog, R.layout.popup_update);
                LinearLayout lldownload = baseDialog.findViewById(R.id.ll_download);
                LinearLayout llProgress = baseDialog.findViewById(R.id.ll_progress);
                ImageView imgClose = baseDialog.findViewById(R.id.img_close);
                lldownload.setVisibility(View.GONE);
                llProgress.setVisibility(View.VISIBLE);
                imgClose.setVisibility(View.GONE);
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                // progress is shown as a percentage; for example, 42 sets the bar to 42 and the
                // text to "42%".
                TextView pView = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                pView.setText(progress + "%");
            }
        });

        //强制重新下载
        downloadBuilder.setForceRedownload(true);
        // When the library reports a forced update, this screen finishes.
        downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                finish();
            }
        });

        // Starts the version request using every setting made above.
        downloadBuilder.executeMission(mContext);
    }


}

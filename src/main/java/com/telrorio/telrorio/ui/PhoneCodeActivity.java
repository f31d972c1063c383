/*
 * Verifies a phone number with an SMS code. On start it reads the number and an optional user id
 * from the intent, requests a code and runs a 60-second resend countdown. Once six characters are
 * entered, LoginPresenter either binds the phone to the given user id, when that id is positive,
 * or logs in by phone. A successful login triggers a user-info fetch. Its result is stored in
 * MainConfig and SharedPreferences before HomeNewActivity opens, a LoginEvent is posted, and this
 * screen finishes with RESULT_CODE_SUCCESS.
 */
package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.BaseParam;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerLoginComponent;
import com.telrorio.telrorio.di.user.LoginModule;
import com.telrorio.telrorio.event.LoginEvent;
import com.telrorio.telrorio.mvp.user.LoginConstant;
import com.telrorio.telrorio.mvp.user.LoginPresenter;
import com.telrorio.telrorio.param.LoginBindPhoneParam;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.RxTimerUtil;
import com.tuo.customview.VerificationCodeView;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class PhoneCodeActivity extends MyBaseActivity<LoginPresenter> implements LoginConstant.View {
    @BindView(R.id.icv)
    VerificationCodeView codeView;

    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;

    @BindView(R.id.tv_djs)
    TextView tvDaojishi;

    @BindView(R.id.tv_cxfs)
    TextView tvChongxinfasong;

    @BindView(R.id.img_wenhao)
    ImageView imgWenhao;

    @Inject
    @Named("default")
    SharedPreferences mShare;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.ll_no_code_info)
    LinearLayout llNoCodeInfo;

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;


    /**
     * Intent extra key for the phone number. initData dereferences the value, so the launching
     * code must supply it.
     */
    public static final String PHONE_NUMBWE = "PHONE_NUMBWE";

    private String phoneNumer;
    /**
     * Seconds left in the countdown. It is reset to 60 when it reaches 0, so each later sendCode
     * starts from 60 again.
     */
    private int timer = 60;

    /**
     * Read from the "C_PARAM_ID" extra, defaulting to -1. Any value above 0 selects the bind path
     * instead of phone login.
     */
    private int mId;

    private BaseParam mParamLoginMobile;
    private LoginBindPhoneParam mParamBind;


    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_phone_code;
    }


    @Override
    public void initData() {
        // Injection has to run first, because mPresenter and mShare are used below. Passing this
        // activity into LoginModule is what connects the presenter to this screen.
        DaggerLoginComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);

        Intent intent = getIntent();
        phoneNumer = intent.getStringExtra(PHONE_NUMBWE);
        mId = intent.getIntExtra("C_PARAM_ID", -1);

        // Keeps the first 3 characters and everything from index 9 onward. For example,
        // 13812345678 is shown as 138******78. The number must have at least 9 characters, or
        // substring throws.
        tvPhoneNumber.setText(phoneNumer.substring(0, 3)+"******"+phoneNumer.substring(9));

        // Both parameter objects are built once and reused. The login object gets the number and
        // agreement flag now, and the code is added only when input completes.
        mParamLoginMobile = new BaseParam<>();
        mParamBind = new LoginBindPhoneParam();

        mParamLoginMobile.setPhoneNumber(phoneNumer);
        mParamLoginMobile.setLoginAgreement(1);

        sendCode();

        // The resend link is only visible after the countdown reaches 0. Tapping it swaps back to
        // the countdown and requests a new code.
        tvChongxinfasong.setOnClickListener(view -> {
            tvDaojishi.setVisibility(View.VISIBLE);
            tvChongxinfasong.setVisibility(View.GONE);
            sendCode();
        });

        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Shorter input is ignored, so no request is sent until at least 6 characters are
                // entered.
                if (codeView.getInputContent().length() >= 6) {
                    if (mId > 0) {
                        mParamBind.setUserId(mId);
                        mParamBind.setPhoneCode(codeView.getInputContent());
                        mParamBind.setPhoneNumber(phoneNumer);
                        mPresenter.loginWxBindPhone(mParamBind);
                    } else {
                        mParamLoginMobile.setPhoneCode(codeView.getInputContent());
                        mPresenter.LoginMobile(mParamLoginMobile);
                    }

                }
            }

            @Override
            public void deleteContent() {
            }
        });

        imgWenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNoCodeInfo.setVisibility(View.VISIBLE);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Starts a 1-second ticker and then requests the code immediately. Each tick decrements before
     * displaying, so the first text shown, one second in, reads 59. At 0 the ticker is cancelled,
     * the views swap, and timer is reset.
     */
    private void sendCode() {
        RxTimerUtil.interval(1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                timer--;

                tvDaojishi.setText(timer + "秒后重新发送");

                if (timer == 0) {
                    RxTimerUtil.cancel();
                    tvDaojishi.setVisibility(View.GONE);
                    tvChongxinfasong.setVisibility(View.VISIBLE);
                    timer = 60;
                }
            }
        });

        mPresenter.getPhoneCode(phoneNumer);
    }

    @Override
    public void loadPhoneCodeSuccess() {

    }

    @Override
    public void loginWxToBindPhone(Integer integer) {

    }

    @Override
    public void loginWxBindPhoneSuccess() {

    }

    @Override
    public void loginMobileSuccess() {
        // Phone login alone does not end this screen. It chains into getUserInfo, and
        // loadUserInfoSuccess finishes the flow.
        mPresenter.getUserInfo();
    }

    @Override
    public void loadUserInfoSuccess(UserInfoBean userInfoBean) {
        // The bean is stored in MainConfig even when it is null. The user id and login flag are
        // only written when both the bean and its user are present.
        MainConfig.userInfoBean = userInfoBean;

        if (NullUtil.isNotNull(userInfoBean) && NullUtil.isNotNull(userInfoBean.getUser())) {
            MainConfig.userId = userInfoBean.getUser().getUserId();

            mShare.edit().putInt("SP_USERID", userInfoBean.getUser().getUserId()).commit();
            mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();
        }


        // Both VIP flags are cleared before scanning, so a flag left by an earlier session does
        // not carry over. Each flag turns true if any member entry has the matching price key.
        MainConfig.isChangxiangVip = false;
        MainConfig.isYuexiangVip = false;
        if (NullUtil.isNotNull(MainConfig.userInfoBean) && NullUtil.isNotNull(MainConfig.userInfoBean.getMember())) {
            for (int i = 0; i < MainConfig.userInfoBean.getMember().size(); i++) {
                UserInfoBean.MemberDTO member = (UserInfoBean.MemberDTO) MainConfig.userInfoBean.getMember().get(i);
                if (member.getPriceKey().equals("inte_exchange_view_cx")) {
                    MainConfig.isChangxiangVip = true;
                }
                if (member.getPriceKey().equals("inte_exchange_view_yx")) {
                    MainConfig.isYuexiangVip = true;
                }
            }

        }

        // The home screen is started, then LoginEvent is posted, then the result is set before
        // finish so that the caller receives RESULT_CODE_SUCCESS.
        Intent intent2 = new Intent(mContext, HomeNewActivity.class);
        startActivity(intent2);

        EventBus.getDefault().post(new LoginEvent());

        setResult(MainConfig.RESULT_CODE_SUCCESS);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick updates the text views after the activity is
        // destroyed.
        RxTimerUtil.cancel();

    }
}

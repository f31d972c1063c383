/*
 * Last screen. It reads the new number from the C_PARAM_DATA extra, shows it, and runs the same
 * resend countdown as the second screen. It fills a UserUpdatePhonenumberParam from
 * MainConfig.userInfoBean and the new number. When six or more characters are typed, it adds the
 * code and submits the change through the presenter. On success it shows a short message, returns
 * RESULT_OK and closes, which sets off the RESULT_OK closes back through the earlier screens.
 */
package com.telrorio.telrorio.ui.user.update;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerUserUpdateComponent;
import com.telrorio.telrorio.di.user.UserUpdateModule;
import com.telrorio.telrorio.mvp.user.UserUpdateConstant;
import com.telrorio.telrorio.mvp.user.UserUpdatePresenter;
import com.telrorio.telrorio.param.UserUpdatePhonenumberParam;
import com.telrorio.telrorio.util.RxTimerUtil;
import com.quaranex.basemodule.util.ConvertUtil;
import com.tuo.customview.VerificationCodeView;

/**
 * 完成 获取验证码
 */
public class UserPhoneUpdate04Activity extends MyBaseActivity<UserUpdatePresenter> implements UserUpdateConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.codeview_yanzhengma)
    VerificationCodeView codeviewYanzhengma;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_chongxingfasong)
    TextView tvChongxingfasong;
    @BindView(R.id.img_wenhao)
    ImageView imgWenhao;

    /**
     * Seconds left in the countdown; reset to 60 when a run ends.
     */
    int timer = 60;

    /**
     * Built once in initData; each completed input writes only the code into it.
     */
    private UserUpdatePhonenumberParam mParamPhone;
    @Override
    public void initData() {

        DaggerUserUpdateComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .userUpdateModule(new UserUpdateModule(this))
                .build()
                .inject(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("获取验证码");
        // The number that the previous screen sent the code to; it is used for display, for
        // resending, and as the new number.
        String phone = getIntent().getStringExtra("C_PARAM_DATA");
        tvPhoneNumber.setText(phone);
        //开启倒计时
        sendCode();
        tvChongxingfasong.setOnClickListener(v->{
            tvDaojishi.setVisibility(View.VISIBLE);
            tvChongxingfasong.setVisibility(View.GONE);
            // Resending goes to the new number, not the current one.
            mPresenter.getPhoneCode(phone);
            sendCode();
        });

        // The current number from the stored user info goes in as the phone number and the extra
        // as the new phone, so the request carries both.
        mParamPhone = new UserUpdatePhonenumberParam();
        mParamPhone.setUserId(MainConfig.userInfoBean.getUser().getUserId());
        mParamPhone.setUserCard(MainConfig.userInfoBean.getUser().getUserCard());
        mParamPhone.setPhoneNumber(MainConfig.userInfoBean.getUser().getPhoneNumber());
        mParamPhone.setNewPhone(phone);

        codeviewYanzhengma.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Only complete input is sent; a retyped code overwrites the previous one in the
                // same param object before a new request.
                if (codeviewYanzhengma.getInputContent().length()>=6){
                    mParamPhone.setPhoneCode(ConvertUtil.strToInt(codeviewYanzhengma.getInputContent()));
                    mPresenter.userEditPhoneNumber(mParamPhone);
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }


    private void sendCode(){
        RxTimerUtil.interval(1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                try {
                    timer--;
                    // The first tick shows 59; the text keeps updating until timer reaches 0.
                    tvDaojishi.setText(timer+"秒后重新发送");
                    if (timer == 0){
                        RxTimerUtil.cancel();
                        tvDaojishi.setVisibility(View.GONE);
                        tvChongxingfasong.setVisibility(View.VISIBLE);
                        timer = 60;
                    }
                }catch (Exception e){}
            }
        });
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {

    }

    @Override
    public void getPhoneCodeSuccess() {

    }

    @Override
    public void userEditSuccess() {

    }

    @Override
    public void userEditPhoneNumberSuccess() {
        tShort("修改手机号码成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void yanzhengShoujihaoSuccess() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown whichever way the screen closes, including after
        // userEditPhoneNumberSuccess.
        RxTimerUtil.cancel();
    }

    @Override
    public int initLayout(Bundle bundle) {
        return R.layout.activity_user_phone_update_04;
    }
}

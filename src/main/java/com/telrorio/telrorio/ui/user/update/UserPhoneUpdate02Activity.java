/*
 * Second screen. It shows the current number from MainConfig.userInfoBean and starts a resend
 * countdown for the code that the previous screen requested. It sends the code typed into the code
 * view for verification. When verification succeeds, it opens UserPhoneUpdate03Activity for a
 * result; a RESULT_OK from there is passed back after the timer is cancelled. One timer field
 * serves every countdown run and goes back to 60 when a run reaches zero.
 */
package com.telrorio.telrorio.ui.user.update;

import android.content.Intent;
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
import com.telrorio.telrorio.util.RxTimerUtil;
import com.quaranex.basemodule.util.ConvertUtil;
import com.tuo.customview.VerificationCodeView;

/**
 * 完成 验证电话
 */
public class UserPhoneUpdate02Activity extends MyBaseActivity<UserUpdatePresenter> implements UserUpdateConstant.View {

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
     * Seconds left in the current countdown; it is decremented before display, so the first tick
     * shows 59.
     */
    private int timer = 60;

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

        tvTitle.setText("当前手机号");
        // The full number is shown here, unlike the masked text on the previous screen.
        tvPhoneNumber.setText(MainConfig.userInfoBean.getUser().getPhoneNumber());

        //开启倒计时
        sendCode();
        // Resend hides itself and shows the countdown again, asks for a new code to the same
        // number, and restarts the countdown from the reset value of 60.
        tvChongxingfasong.setOnClickListener(v->{
            tvDaojishi.setVisibility(View.VISIBLE);
            tvChongxingfasong.setVisibility(View.GONE);
            mPresenter.getPhoneCode(MainConfig.userInfoBean.getUser().getPhoneNumber());
            sendCode();
        });

        codeviewYanzhengma.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Only content of six or more characters is sent; it is converted with
                // ConvertUtil.strToInt before verification.
                if (codeviewYanzhengma.getInputContent().length()>=6){
                    mPresenter.yanzhengShoujihao(MainConfig.userInfoBean.getUser().getPhoneNumber(),
                            ConvertUtil.strToInt(codeviewYanzhengma.getInputContent()));
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    @Override
    public void yanzhengShoujihaoSuccess() {
        // Verification passed, so the next step is entering the new number.
        startActivityForResult(new Intent(mActivity,UserPhoneUpdate03Activity.class),257);
    }

    private void sendCode(){
        // RxTimerUtil calls doNext once per interval of 1000; each call lowers timer and rewrites
        // the countdown text.
        RxTimerUtil.interval(1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                try {
                    timer--;
                    tvDaojishi.setText(timer+"秒后重新发送");
                    // At zero the countdown stops, the resend link replaces the countdown text,
                    // and timer goes back to 60 for the next run; starting from 60, this happens
                    // on the 60th tick.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            // Stops the countdown before this screen closes on success.
            RxTimerUtil.cancel();
            finish();
        }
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

    }

    @Override
    public int initLayout(Bundle bundle) {
        return R.layout.activity_user_phone_update_02;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here also covers leaving through the back image, whose listener only calls
        // finish.
        RxTimerUtil.cancel();
    }
}

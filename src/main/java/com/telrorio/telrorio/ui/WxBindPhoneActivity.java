package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerLoginComponent;
import com.telrorio.telrorio.di.user.LoginModule;
import com.telrorio.telrorio.mvp.user.LoginConstant;
import com.telrorio.telrorio.mvp.user.LoginPresenter;
import com.telrorio.telrorio.util.PhoneNumberValidator;

/**
 * First step of binding a phone to a new WeChat account. LoginActivity opens it when the WeChat
 * login answers "no phone", passing the new user's id as C_PARAM_ID. The user enters a phone
 * number here; PhoneCodeActivity then sends the SMS code, submits it with loginWxBindPhone (it
 * binds whenever it gets an id above 0) and finishes the login exactly like a phone login.
 */
public class WxBindPhoneActivity extends MyBaseActivity<LoginPresenter> implements LoginConstant.View {

    /** Request code of the code screen; the same value LoginActivity uses for it. */
    private static final int CODE_REQUEST_PHONE_CODE = 257;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private int mId;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_phone_bind;
    }

    @Override
    public void initData() {
        DaggerLoginComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);

        // -1 when the extra is absent; the code screen then falls back to a plain phone login.
        mId = getIntent().getIntExtra(C_PARAM_ID, -1);

        tvTitle.setText("绑定手机号");
        imgBack.setOnClickListener(v -> finish());

        tvSubmit.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (!PhoneNumberValidator.validate(phone)) {
                tShort("请输入正确的手机号");
                return;
            }
            Intent intent = new Intent(mContext, PhoneCodeActivity.class);
            intent.putExtra(PhoneCodeActivity.PHONE_NUMBWE, phone);
            intent.putExtra(C_PARAM_ID, mId);
            startActivityForResult(intent, CODE_REQUEST_PHONE_CODE);
        });
    }

    /**
     * The code screen reports RESULT_CODE_SUCCESS once the bind and the login are done (it has
     * already opened the home screen), so this screen closes and passes the result on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REQUEST_PHONE_CODE && resultCode == MainConfig.RESULT_CODE_SUCCESS) {
            setResult(MainConfig.RESULT_CODE_SUCCESS);
            finish();
        }
    }

    // The SMS code, the bind request and the login all run in PhoneCodeActivity, so none of the
    // presenter's answers arrive here.
    @Override
    public void loadPhoneCodeSuccess() {

    }

    @Override
    public void loginMobileSuccess() {

    }

    @Override
    public void loginWxBindPhoneSuccess() {

    }

    @Override
    public void loginWxToBindPhone(Integer id) {

    }

    @Override
    public void loadUserInfoSuccess(UserInfoBean bean) {

    }
}

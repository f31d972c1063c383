/*
 * Third screen, where the user types a new number. The submit area becomes active only while the
 * text is exactly 11 characters and passes PhoneNumberValidator. Clicking it records that number
 * and asks for a code to be sent to it. On success, the number goes to UserPhoneUpdate04Activity
 * as the C_PARAM_DATA extra. A RESULT_OK coming back from that screen is passed up, and this one
 * closes.
 */
package com.telrorio.telrorio.ui.user.update;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.di.user.DaggerUserUpdateComponent;
import com.telrorio.telrorio.di.user.UserUpdateModule;
import com.telrorio.telrorio.mvp.user.UserUpdateConstant;
import com.telrorio.telrorio.mvp.user.UserUpdatePresenter;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.PhoneNumberValidator;

/**
 * 完成 输入新的手机号
 */
public class UserPhoneUpdate03Activity extends MyBaseActivity<UserUpdatePresenter> implements UserUpdateConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Null until a submit click sets it; read only in getPhoneCodeSuccess.
     */
    private String mRequestedPhone;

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

        tvTitle.setText("绑定手机号");
        tvSubmit.setText("获取验证码");

        // Starts with the inactive look; no click listener is attached until a text change
        // produces a valid number.
        llSubmit.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
        //注意  textchange不是view得而是ET的
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change first drops the listener, so a number that was valid and then
                // edited cannot be submitted.
                llSubmit.setOnClickListener(null);
                String phoneNum = s.toString();
                // Ten characters keep the inactive look, and so do eleven that fail the validator;
                // only eleven that pass get the active background and the listener.
                if (NullUtil.isNotNull(phoneNum) && phoneNum.length()==11){
                    if (PhoneNumberValidator.validate(phoneNum)){
                        llSubmit.setBackgroundResource(R.drawable.shape_login_btn_bg);
                        llSubmit.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // phoneNum is captured when the listener is made; since any later
                                // edit replaces the listener, it matches the field at click time.
                                mRequestedPhone = phoneNum;
                                mPresenter.getPhoneCode(phoneNum);
                            }
                        });
                    }else {
                        llSubmit.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                    }
                }else {
                    llSubmit.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                }
            }
        });
    }

    @Override
    public void getPhoneCodeSuccess() {
        Intent intent = new Intent(mActivity,UserPhoneUpdate04Activity.class);
        // Step 04 reads the new number from this extra key. The number passed is the one the code
        // was requested for.
        intent.putExtra("C_PARAM_DATA", mRequestedPhone);
        startActivityForResult(intent,257);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As on the earlier screens, requestCode is not compared; a RESULT_OK from step 04 closes
        // this screen with RESULT_OK.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {

    }

    @Override
    public void userEditSuccess() {

    }

    @Override
    public void userEditPhoneNumberSuccess() {

    }

    @Override
    public void yanzhengShoujihaoSuccess() {

    }

    @Override
    public int initLayout(Bundle bundle) {
        return R.layout.activity_user_phone_update_03;
    }
}

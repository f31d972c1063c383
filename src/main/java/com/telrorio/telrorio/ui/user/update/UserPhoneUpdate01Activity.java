/*
 * First screen of the phone-number change flow. It loads the user's info and shows the current
 * number with its middle digits hidden. It lets the user request a code to that number. Once the
 * code request succeeds, it opens UserPhoneUpdate02Activity for a result. When that screen returns
 * RESULT_OK, this one passes RESULT_OK up and closes, so a success at the end of the chain unwinds
 * back through this screen.
 */
package com.telrorio.telrorio.ui.user.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

/**
 * 完成 修改或绑定 手机号
 */
public class UserPhoneUpdate01Activity extends MyBaseActivity<UserUpdatePresenter> implements UserUpdateConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public void initData() {

        // Injection comes first, before mPresenter is used at the end of this method.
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
        tvSubmit.setText("获取验证码");

        // The submit click is not wired here; it is attached only in getUserInfoSuccess, once the
        // number is known.
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        //显示用户
        tvPhoneNumber.setText(userInfoBean.getUser().getPhoneNumber().substring(0,3)+"******"+userInfoBean.getUser().getPhoneNumber().substring(9));

        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Requests the code for the full stored number, not the masked text shown on
                // screen.
                mPresenter.getPhoneCode(userInfoBean.getUser().getPhoneNumber());
            }
        });
    }

    @Override
    public void getPhoneCodeSuccess() {
        // Reached only after the code request succeeds; the next screen verifies that code.
        startActivityForResult(new Intent(mActivity,UserPhoneUpdate02Activity.class),257);
    }

    @Override
    public void userEditSuccess() {

    }

    @Override
    public void userEditPhoneNumberSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so any RESULT_OK that comes back closes this screen
        // with RESULT_OK.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void yanzhengShoujihaoSuccess() {

    }

    @Override
    public int initLayout(Bundle bundle) {
        return R.layout.activity_user_phone_update_01;
    }
}

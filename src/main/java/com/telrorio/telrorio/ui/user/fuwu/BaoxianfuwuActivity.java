/*
 * Form screen that reads three text fields, checks them in order, and sends them to the presenter
 * as a ContactUsParam with type 3. The first empty field, or a phone number that
 * PhoneNumberValidator rejects, stops the submit with a toast. Only complete input reaches
 * addContactUs. The presenter's success callback, addContactUs, closes the screen and ignores the
 * result object.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.di.user.fuwu.DaggerSeviceComponent;
import com.telrorio.telrorio.di.user.fuwu.SeviceModule;
import com.telrorio.telrorio.mvp.user.fuwu.SeviceConstant;
import com.telrorio.telrorio.mvp.user.fuwu.SevicePresenter;
import com.telrorio.telrorio.param.ContactUsParam;
import com.telrorio.telrorio.util.PhoneNumberValidator;
import com.quaranex.basemodule.util.NullUtil;

public class BaoxianfuwuActivity extends MyBaseActivity<SevicePresenter> implements SeviceConstant.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_xianzhong)
    EditText etXianzhong;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * One instance is created in initData and reused by every submit. Each valid tap overwrites
     * its four fields before sending.
     */
    private ContactUsParam mParam;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_fuwu_baoxianfuwu;
    }

    @Override
    public void initData() {
        // Injection must run before the listener is attached so mPresenter is set before any tap.
        DaggerSeviceComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .seviceModule(new SeviceModule(this))
                .build()
                .inject(this);
        initTitle("保险服务");

        mParam = new ContactUsParam();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String xianzhong = etXianzhong.getText().toString();
                String username = etUsername.getText().toString();
                String phone = etUserPhone.getText().toString();

                // Checks run in the order the fields are read and stop at the first failure. For
                // example, if the first and third fields are both empty, only the first field's
                // message shows.
                if (NullUtil.isNull(xianzhong)) {
                    tShortMainColor("请填写险种");
                    return;
                }

                if (NullUtil.isNull(username)) {
                    tShortMainColor("请输入联系人");
                    return;
                }

                if (NullUtil.isNull(phone)) {
                    tShortMainColor("请输入联系方式");
                    return;
                }

                // Reached only when phone is non-empty, so the validator never sees an empty
                // string here.
                if (!PhoneNumberValidator.validate(phone)) {
                    tShortMainColor("请输入正确手机号");
                    return;
                }
                // The first field's text travels as the corporate name. Type 3 sets this form
                // apart from the other screens here, which send 2 and 31.
                mParam.setType(3);
                mParam.setContacts(username);
                mParam.setCorporateName(xianzhong);
                mParam.setContactInfo(phone);
                mPresenter.addContactUs(mParam);
            }
        });
    }

    @Override
    public void addContactUs(Object result) {
        // Called by the presenter after a successful send. The result is not read.
        finish();
    }
}

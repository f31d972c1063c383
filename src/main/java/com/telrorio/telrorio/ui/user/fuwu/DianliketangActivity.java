/*
 * Form screen that reads a project field, a contact name and a phone number, then sends them to
 * the presenter as a ContactUsParam with type 31. Checks run in that order and stop at the first
 * empty value or at a phone that PhoneNumberValidator rejects, with a tShort toast. The
 * presenter's success callback, addContactUs, closes the screen.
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

public class DianliketangActivity extends MyBaseActivity<SevicePresenter> implements SeviceConstant.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_xiangmu)
    EditText etXiangmu;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created once in initData and reused by every submit. Each valid tap overwrites its four
     * fields before the send.
     */
    private ContactUsParam mParam;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_fuwu_dianliketang;
    }

    @Override
    public void initData() {
        // mPresenter is set by this call, so it must run before the submit listener can fire.
        DaggerSeviceComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .seviceModule(new SeviceModule(this))
                .build()
                .inject(this);
        initTitle("电力课堂");

        mParam = new ContactUsParam();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String xianzhong = etXiangmu.getText().toString();
                String username = etUsername.getText().toString();
                String phone = etUserPhone.getText().toString();

                // The local name xianzhong holds the project field here. An empty project stops
                // the submit before the other fields are checked.
                if (NullUtil.isNull(xianzhong)) {
                    tShort("请填写项目");
                    return;
                }

                if (NullUtil.isNull(username)) {
                    tShort("请输入联系人");
                    return;
                }

                if (NullUtil.isNull(phone)) {
                    tShort("请输入联系方式");
                    return;
                }

                // Reached only when phone is non-empty, so the validator is never given an empty
                // string here.
                if (!PhoneNumberValidator.validate(phone)) {
                    tShort("请输入正确手机号");
                    return;
                }
                // The project text travels as the corporate name. Type 31 sets this form apart
                // from the other screens here, which send 2 and 3.
                mParam.setType(31);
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

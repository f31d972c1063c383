/*
 * Screen that collects a contact name, phone number and problem description, checks them in order,
 * and sends them through the injected presenter as a contact request of type 5. Views are bound in
 * onCreate, and initData builds the Dagger component that fills mPresenter and then wires the
 * submit button. The presenter reports back through addContactUs, which closes the screen.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.di.user.fuwu.DaggerSeviceComponent;
import com.telrorio.telrorio.di.user.fuwu.SeviceModule;
import com.telrorio.telrorio.mvp.user.fuwu.SeviceConstant;
import com.telrorio.telrorio.mvp.user.fuwu.SevicePresenter;
import com.telrorio.telrorio.param.ContactUsParam;
import com.telrorio.telrorio.util.PhoneNumberValidator;
import com.quaranex.basemodule.util.NullUtil;

/**
 * 法律服务
 */
public class FalvfuwuActivity extends MyBaseActivity<SevicePresenter> implements SeviceConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_wenti)
    EditText etWenti;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * A single request object, created in initData and overwritten field by field on each submit,
     * so a repeated tap sends the same instance with new values.
     */
    private ContactUsParam mParam;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_fuwu_falvfuwu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this binding runs, and both initData and the click
        // handler read them.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Injection has to come before the click handler is used, because the handler calls
        // mPresenter.
        DaggerSeviceComponent.builder()
        .baseAppComponent(mBaseAppComponent)
        .seviceModule(new SeviceModule(this))
        .build()
        .inject(this);
        initTitle("法律服务");
        mParam = new ContactUsParam();

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etUsername.getText().toString();
                String phone = etUserPhone.getText().toString();
                String wenti = etWenti.getText().toString();
                // Checks stop at the first failure, each showing a short toast and sending
                // nothing: name, then phone present, then phone format, then description. For
                // example, an empty phone shows only the missing-contact toast, never the format
                // toast.
                if (NullUtil.isNull(name)) {
                    tShort("请输入联系人");
                    return;
                } else if (NullUtil.isNull(phone)) {
                    tShort("请输入联系方式");
                    return;
                } else if (!PhoneNumberValidator.validate(phone)) {
                    tShort("请输入正确手机号");
                    return;
                } else if (NullUtil.isNull(wenti)) {
                    tShort("请填写描述的问题");
                    return;
                }
                // Every request from this screen has its type fixed at 5.
                mParam.setType(5);
                mParam.setContacts(name);
                mParam.setContactDesc(wenti);
                mParam.setContactInfo(phone);
                mPresenter.addContactUs(mParam);
            }
        });
    }

    @Override
    public void addContactUs(Object data) {
        // The presenter's data is ignored, and the screen closes, discarding what was typed.
        finish();
    }
}

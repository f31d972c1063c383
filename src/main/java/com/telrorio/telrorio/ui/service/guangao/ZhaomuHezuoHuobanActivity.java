/*
 * Collects a partner-recruitment contact form (name, phone, company, details) and submits it
 * through the injected SevicePresenter. initData injects the presenter and wires the submit
 * button. On submit the four fields are read and rejected only when every one is empty. The values
 * are copied into one ContactUsParam, and a confirm popup sends it when "确定" is pressed. The
 * addContactUs callback of the SeviceConstant.View contract then closes the screen.
 */
package com.telrorio.telrorio.ui.service.guangao;

import android.os.Bundle;
import android.view.Gravity;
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
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.quaranex.basemodule.util.NullUtil;

/**
 * @description 招募合作伙伴
 */
public class ZhaomuHezuoHuobanActivity extends MyBaseActivity<SevicePresenter> implements SeviceConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_zhaomu_hezuo_huoban;
    }

    @Override
    public void initData() {
        initTitle("招募详情");
        // Injection has to run before the submit listener can fire, because the confirm button
        // calls mPresenter, which this component fills in.
        DaggerSeviceComponent.builder().baseAppComponent(mBaseAppComponent).seviceModule(new SeviceModule(this)).build().inject(this);
        // One parameter object serves every submit; each confirmed attempt overwrites all five of
        // its fields, so no value from an earlier attempt survives.
        ContactUsParam mParam = new ContactUsParam();
        //点击提交按钮
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String company = etCompany.getText().toString();
                String username = etUsername.getText().toString();
                String userphone = etUserPhone.getText().toString();
                String detail = etDetail.getText().toString();
                // Rejection needs all four fields empty; filling only the phone, for example,
                // passes and sends the other three as empty strings.
                if (NullUtil.isNull(username) && NullUtil.isNull(userphone) && NullUtil.isNull(company) && NullUtil.isNull(detail)) {
                    tShort("请至少填写一项信息");
                    return;
                }
                // The type is fixed at 7 for every submission from this form.
                mParam.setType(7);
                mParam.setContacts(username);
                mParam.setCorporateName(company);
                mParam.setContactInfo(userphone);
                mParam.setContactDesc(detail);
                final MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                popup.setBackgroundColor(getResources().getColor(R.color.colorPopupBg));//遮罩颜色
                popup.setPopupGravity(Gravity.CENTER);
                popup.init("提示", "确定提交用户信息？", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request goes out only here; cancelling just closes the popup and
                        // leaves the form as typed, ready for another try.
                        mPresenter.addContactUs(mParam);
                        popup.dismiss();
                    }
                });
                popup.initColor(false, true);
                popup.showPopupWindow();
            }
        });
    }

    /**
     * 提交成功后关闭页面
     */
    @Override
    public void addContactUs(Object msg) {
        // Closing the activity is the whole reaction to the result; the msg argument is not read.
        finish();

    }


}

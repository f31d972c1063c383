/*
 * Collects a contact request and submits it through the injected presenter once the user confirms
 * in a popup. The request holds a contact name, a phone number, an optional company and an
 * optional free-text detail. initData must run first: it injects mPresenter, picks the title and
 * hint from the "C_PARAM_TYPE" intent extra, and wires the submit button. The same extra is tested
 * again at submit time to choose the request type code and the popup message. When the presenter
 * calls addContactUs back, the screen closes.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telrorio.telrorio.weight.CountEditText;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.quaranex.basemodule.util.NullUtil;

/**
 * 金融服务
 */
public class JinrongfuwuActivity extends MyBaseActivity<SevicePresenter> implements SeviceConstant.View {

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
    @BindView(R.id.cet_detail)
    CountEditText cetDetail;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Created once in initData and reused; each validated tap overwrites every field, so it always
     * carries the latest inputs when sent.
     */
    private ContactUsParam mParam;

    @Override
    public void initData() {
        // Must happen before any click, because the confirm handler calls mPresenter; the module
        // receives this activity as the view that gets addContactUs.
        DaggerSeviceComponent.builder().baseAppComponent(mBaseAppComponent).seviceModule(new SeviceModule(this)).build().inject(this);

        // Matched with contains, not equals, so any extra that includes "厂商入驻" or "问题反馈" selects
        // that mode; a missing extra falls through to the default "金融服务" title.
        String mType = getIntent().getStringExtra("C_PARAM_TYPE");
        if (NullUtil.isNotNull(mType) && mType.contains("厂商入驻")) {
            initTitle("厂商入驻");
        } else if (NullUtil.isNotNull(mType) && mType.contains("问题反馈")) {
            initTitle("问题反馈");
            // Only the feedback mode replaces the detail hint; the other modes keep whatever hint
            // the layout sets.
            cetDetail.setTextHint("问题描述");
        } else {
            initTitle("金融服务");
        }
        tvSubmit.setText("确认提交");

        mParam = new ContactUsParam();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Company and detail are read but never checked, so they may be sent empty.
                String company = etCompany.getText().toString();
                String username = etUsername.getText().toString();
                String userPhone = etUserPhone.getText().toString();
                String detail = cetDetail.getText().toString();
                // Checks run in order and stop at the first failure with a single toast: empty
                // contact, then empty phone, then a phone that PhoneNumberValidator rejects.
                if (NullUtil.isNull(username)) {
                    tShort("请输入联系人");
                } else if (NullUtil.isNull(userPhone)) {
                    tShort("请输入联系方式");
                } else if (!PhoneNumberValidator.validate(userPhone)) {
                    tShort("请输入正确手机号");
                } else {
                    // Uses the same contains tests as the title: "厂商入驻" gives type 32, "问题反馈"
                    // gives 33, and anything else, including no extra, gives 4.
                    if (NullUtil.isNotNull(mType) && mType.contains("厂商入驻")) {
                        mParam.setType(32);
                    } else if (NullUtil.isNotNull(mType) && mType.contains("问题反馈")) {
                        mParam.setType(33);
                    } else {
                        mParam.setType(4);
                    }
                    mParam.setContacts(username);
                    mParam.setCorporateName(company);
                    mParam.setContactInfo(userPhone);
                    mParam.setContactDesc(detail);

                    // A new popup is built on each valid tap; only its confirm button sends the
                    // request, while cancel just dismisses it.
                    MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                    popup.setBackgroundColor(getResources().getColor(R.color.colorPopupBg));
                    popup.setPopupGravity(Gravity.CENTER);
                    // Only feedback mode gets its own message, so the "厂商入驻" mode shows the same
                    // "确定提交金融服务" text as the default.
                    popup.init("提示", NullUtil.isNotNull(mType) && mType.contains("问题反馈") ? "确定提交问题反馈" : "确定提交金融服务", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                        }
                    },"确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends mParam as it was filled when the popup opened.
                            mPresenter.addContactUs(mParam);
                            popup.dismiss();
                        }
                    });
                    popup.initColor(false, true);
                    popup.showPopupWindow();
                }
            }
        });
    }

    @Override
    public void addContactUs(Object result) {
        // Any result closes the screen; the value itself is not inspected.
        finish();
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_fuwu_jinrongfuwu;
    }

}

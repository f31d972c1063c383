/*
 * Collects a guarantee request. The user picks a business type from a fixed six-item options
 * picker, then enters a contact name and phone number. The data goes straight to the presenter,
 * with no confirmation popup. initData injects the presenter, builds the picker and wires both
 * click listeners. addContactUs closes the screen when the presenter reports back.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.di.user.fuwu.DaggerSeviceComponent;
import com.telrorio.telrorio.di.user.fuwu.SeviceModule;
import com.telrorio.telrorio.mvp.user.fuwu.SeviceConstant;
import com.telrorio.telrorio.mvp.user.fuwu.SevicePresenter;
import com.telrorio.telrorio.param.ContactUsParam;
import com.telrorio.telrorio.util.PhoneNumberValidator;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 履约保函
 */
public class LvyuebaohanActivity extends MyBaseActivity<SevicePresenter> implements SeviceConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yewu_leixing)
    TextView tvYewuLeixing;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private ContactUsParam mParam;

    @Override
    public void initData() {
        // Must run before the submit listener can fire, since that listener calls mPresenter.
        DaggerSeviceComponent.builder().baseAppComponent(mBaseAppComponent).seviceModule(new SeviceModule(this)).build().inject(this);

        initTitle("履约保函");

        // The order here sets the picker indexes: index 0 is "投标保函" and index 5 is "质量保函".
        List<String> mListType = new ArrayList<>();
        mListType.add("投标保函");
        mListType.add("履约保函");
        mListType.add("业主支付保函");
        mListType.add("预付款保函");
        mListType.add("农民工工资支付保函");
        mListType.add("质量保函");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mListType directly; for example, picking the third row gives
                // index 2, which is "业主支付保函". The other two option indexes are ignored.
                String name = mListType.get(options1);
                tvYewuLeixing.setText(name);
            }
        }).setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content)).build();

        // Passing null for the second and third lists leaves a single column.
        pvOptions.setPicker(mListType, null, null);
        tvYewuLeixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions.show();
            }
        });

        mParam = new ContactUsParam();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yeWuLeiXin = tvYewuLeixing.getText().toString();
                String username = etUsername.getText().toString();
                String userPhone = etUserPhone.getText().toString();
                // In this code the type text is set only by the picker, so empty text means
                // nothing has been chosen yet.
                if (NullUtil.isNull(yeWuLeiXin)) {
                    tShort("请选择业务类型");
                } else if (NullUtil.isNull(username)) {
                    tShort("请输入联系人");
                } else if (NullUtil.isNull(userPhone)) {
                    tShort("请输入联系方式");
                } else if (!PhoneNumberValidator.validate(userPhone)) {
                    tShort("请输入正确手机号");
                } else {
                    // The type code is fixed at 6, and the chosen business type travels in the
                    // corporate-name field; no contact description is set.
                    mParam.setType(6);
                    mParam.setContacts(username);
                    mParam.setCorporateName(yeWuLeiXin);
                    mParam.setContactInfo(userPhone);

                    // Sent at once; each further valid tap sends another request until
                    // addContactUs closes the screen.
                    mPresenter.addContactUs(mParam);
                }
            }
        });
    }

    @Override
    public void addContactUs(Object result) {
        // Closes the screen on any result, without looking at the value.
        finish();
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_lvyuebaohan;
    }
}

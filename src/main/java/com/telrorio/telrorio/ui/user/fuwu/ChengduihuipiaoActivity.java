/*
 * Form screen for a business type chosen from a six-entry picker, plus a contact name and phone
 * number. They are sent to the presenter as a ContactUsParam with type 2. The picker writes its
 * choice into tvYewuLeixing, and the submit handler reads that same label back as the business
 * type. The label's text is therefore the only state linking the two. Validation stops at the
 * first empty value or invalid phone with a tShort toast. A successful send comes back through
 * addContactUs, which closes the screen.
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

public class ChengduihuipiaoActivity extends MyBaseActivity<SevicePresenter> implements SeviceConstant.View {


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
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_chengduihuipiao;
    }

    @Override
    public void initData() {
        DaggerSeviceComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .seviceModule(new SeviceModule(this))
                .build()
                .inject(this);
        initTitle("承兑汇票");

        // A raw List of strings. The picker's first-column index is used directly as an index into
        // it, so the order of these adds decides which entry each picked row yields.
        final List mListType = new ArrayList<>();
        mListType.add("银行承兑");
        mListType.add("商业承兑贴现");
        mListType.add("中企云链");
        mListType.add("建信融通");
        mListType.add("金单");
        mListType.add("迪链");

        // Only options1 matters because a single column is supplied. The picker is attached to the
        // activity's content view.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: picking the third row gives options1 = 2, and the label shows
                // mListType.get(2), the entry added third.
                String tx = (String) mListType.get(options1);
                tvYewuLeixing.setText(tx);
            }
        }).setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Passing null for the second and third columns makes this a one-column picker.
        pvOptions.setPicker(mListType, null, null);
        tvYewuLeixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same picker instance, built once in initData, is shown on every tap.
                pvOptions.show();
            }
        });

        mParam = new ContactUsParam();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String yewuLeixing = tvYewuLeixing.getText().toString();
                String username = etUsername.getText().toString();
                String phone = etUserPhone.getText().toString();

                // The label holds whatever was last picked, so this check fails only while its
                // text is still empty.
                if (NullUtil.isNull(yewuLeixing)) {
                    tShort("请选择业务类型");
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

                if (!PhoneNumberValidator.validate(phone)) {
                    tShort("请输入正确手机号");
                    return;
                }
                // The picked business type travels as the corporate name. Type 2 sets this form
                // apart from the other screens here, which send 3 and 31.
                mParam.setType(2);
                mParam.setContacts(username);
                mParam.setCorporateName(yewuLeixing);
                mParam.setContactInfo(phone);
                mPresenter.addContactUs(mParam);
            }
        });
    }

    @Override
    public void addContactUs(Object result) {
        // Runs after the presenter reports a successful send. The result is ignored and the screen
        // closes.
        finish();
    }
}

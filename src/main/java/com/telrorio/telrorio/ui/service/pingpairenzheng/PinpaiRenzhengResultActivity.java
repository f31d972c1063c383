/*
 * Shows the result of a brand certification request, picking what to show from the shared
 * MainConfig.pingpaiRenzhenState value, which is read once in initData. State 0 shows the pending
 * panel. State 2 hides both panels and asks the presenter for the failure details. Those details
 * come back through loadSuccess with flag 5 and fill the failure panel, while flag 6 closes the
 * screen. Other state values set no text or visibility here.
 */
package com.telrorio.telrorio.ui.service.pingpairenzheng;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.PinpaiResultErrorBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.service.DaggerPinpaiRenzhengComponent;
import com.telrorio.telrorio.di.user.service.PinpaiRenzhengModule;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengConstant;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengPresenter;

public class PinpaiRenzhengResultActivity extends MyBaseActivity<PinpaiRenzhengPresenter> implements PinpaiRenzhengConstant.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_daishenhe)
    LinearLayout llDaishenhe;
    @BindView(R.id.tv_shibai_content)
    TextView tvShibaiContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_shibai)
    LinearLayout llShibai;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_pinpai_renzheng_result;
    }

    @Override
    public void initData() {
        // The presenter is injected here, so mPresenter stays null until this chain runs; the
        // state-2 branch below calls it, so injection has to come first.
        DaggerPinpaiRenzhengComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .pinpaiRenzhengModule(new PinpaiRenzhengModule(this))
                .build().inject(this);
        initTitle("品牌认证");

        // Only 0 and 2 have branches; any other value leaves the state text and both panels as the
        // layout defines them.
        if (MainConfig.pingpaiRenzhenState == 0) {
            tvState.setText("待审核");
            llDaishenhe.setVisibility(View.VISIBLE);
            llShibai.setVisibility(View.GONE);
        } else if (MainConfig.pingpaiRenzhenState == 2) {  //认证失败
            tvState.setText("认证失败");
            llDaishenhe.setVisibility(View.GONE);
            // The failure panel stays hidden until the detail request answers with flag 5, so no
            // empty failure text shows while it loads.
            llShibai.setVisibility(View.GONE);
            mPresenter.getPinpaiRenzhengErrorInfo();
        }
    }


    @Override
    public void loadSuccess(int flag, Object result) {
        switch (flag) {
            case 5:  //认证失败信息获取
                // The panel is made visible before the type check, so the detailed message and the
                // fallback message both appear in the same panel.
                llShibai.setVisibility(View.VISIBLE);
                // When the result is a PinpaiResultErrorBean, its content is shown and submit
                // sends the bean's id to the presenter. Any other result, null included, gets the
                // fixed message and a submit that only closes the screen.
                if (result instanceof PinpaiResultErrorBean) {
                    PinpaiResultErrorBean bean = (PinpaiResultErrorBean) result;
                    tvShibaiContent.setText(bean.getContent());
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.takePinpaiRenzhengErrorInfo(bean.getId());
                        }
                    });
                } else {  //没有失败详情
                    tvShibaiContent.setText("品牌认证失败,详情请咨询管理员。");
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                break;
            // Flag 6 closes the screen, whichever request produced it.
            case 6:
                finish();
                break;
        }
    }
}

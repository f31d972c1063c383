/*
 * Lets the user apply to open a mini shop. initData first injects the presenter through a Dagger
 * component built with this activity as the view, then sets the title and wires the submit button
 * to the presenter's apply call. When the presenter reports success through the no-argument
 * success callback, the activity opens the shop management screen and closes itself. The other
 * view callbacks come from the shared contract and do nothing on this screen.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.di.minishop.DaggerMiniShopManageComponent;
import com.telrorio.telrorio.di.minishop.MiniShopManageModule;
import com.telrorio.telrorio.mvp.minishop.MiniShopManageConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopManagePresenter;
import com.telrorio.telrorio.util.NoDoubleClickListener;

import java.util.List;

public class MiniShopApplyInfoActivity extends MyBaseActivity<MiniShopManagePresenter> implements MiniShopManageConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData() {
        // Injection has to come before the click listener is set up, because onNoDoubleClick
        // dereferences mPresenter.
        DaggerMiniShopManageComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .miniShopManageModule(new MiniShopManageModule(this))
                .build().inject(this);
        initTitle("开通微店");
        // NoDoubleClickListener is used so that rapid repeated taps on submit do not fire the
        // apply request more than once.
        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPresenter.miniShopApply();
            }
        });
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_mini_shop_apply_info;
    }

    @Override
    public void success() {
        startActivityForResult(new Intent(mContext, MiniShopManagerAcitity.class),257);
        // Finishing right after the launch takes the apply screen off the back stack, so going
        // back from the management screen does not return here.
        finish();
    }

    /**
     * This screen only reacts to the apply result, so the goods-list, position and user-info
     * callbacks are left empty.
     */
    @Override
    public void loadGoodListSuccess(List<MiniShopGoodsBean> miniShopGoodsBeans, int loadType) {

    }

    @Override
    public void success(int pos) {

    }

    @Override
    public void userInfoSuccess(PersonInfoBean objBean) {

    }
}

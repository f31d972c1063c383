/*
 * Shows a shop's home page. It does this by placing a MiniShopDetailFragment, built from the user
 * id passed in the intent, into the frame layout. It also puts a share icon on the right of the
 * title bar. Tapping that icon sends a logged-out user to the login screen. A logged-in user
 * instead shares a mini program page for the same shop through WxUtil, with a message that starts
 * with their own user name.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.WxUtil;

public class MiniShopDetailActivity extends MyBaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData() {
       initTitle("店铺首页");
        // If C_PARAM_ID is missing, the id is -1, and that value goes unchanged to both the
        // fragment and the share path.
        int userId = getIntent().getIntExtra("C_PARAM_ID",-1);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in the frame before adding the new one. commit only
        // schedules the transaction rather than running it immediately.
        ft.replace(R.id.fl_layout,new MiniShopDetailFragment(userId));
        ft.commit();
        // 右侧分享
        imgRight.setVisibility(View.VISIBLE);
        // Glide loads the share drawable into the right-hand icon.
        Glide.with(mContext).load(R.drawable.ic_share_black).into(imgRight);
        imgRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //分享
                if (!MainConfig.isLogin) {
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    // 分享小程序页面
                    WxUtil.shareWxappPage(mActivity, MainConfig.userInfoBean.getUser().getUserName()+"分享给你一个店铺。", "subpkg/individualTwo/shop?userId="+userId+"&share="+1);
                }
            }
        });
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_mini_shop_detail;
    }
}

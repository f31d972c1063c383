/*
 * Shows the brand-plan introduction screen: a title bar with a share button, an embedded video,
 * and two buttons that lead onward. Dagger injects the presenter in initData. Tapping tv_submit
 * asks the presenter for the review state, and the presenter's loadSuccess callback with code 7
 * reads MainConfig.shimingrenzhengState to decide whether to open the edit screen or show a toast.
 * Both onward screens are started with request code 257, and a RESULT_OK reply for that code
 * closes this screen. Video playback follows the lifecycle: the back key goes to the player first,
 * and pausing releases all videos.
 */
package com.telrorio.telrorio.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.service.DaggerPinpaiRenzhengComponent;
import com.telrorio.telrorio.di.user.service.PinpaiRenzhengModule;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengConstant;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengPresenter;
import com.telrorio.telrorio.ui.user.fuwu.JinrongfuwuActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class PinpaiRenzhengInfoActivity extends MyBaseActivity<PinpaiRenzhengPresenter>
        implements PinpaiRenzhengConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.tv_submit_changshang)
    TextView tvSubmitChangshang;

    /**
     * Supplies this screen's layout resource id to MyBaseActivity.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_pinpai_renzheng_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, ButterKnife fills the @BindView fields and attaches the @OnClick
        // handler; the fields are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Injection has to come before any click, because it sets the mPresenter that onClick
        // uses.
        DaggerPinpaiRenzhengComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .pinpaiRenzhengModule(new PinpaiRenzhengModule(this))
                .build()
                .inject(this);

        initTitle("品牌计划");
        imgRight.setImageResource(R.drawable.ic_share_black);
        imgRight.setVisibility(View.VISIBLE);
        // The share button builds a mini-program card with a thumbnail, title, path and account
        // user name. It then sends the card through ShareAction to the WEIXIN platform.
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMMin umMin = new UMMin("https://www.brandshare.example/");
                UMImage image = new UMImage(mContext, R.drawable.ic_share_pingpairenzheng);
                umMin.setThumb(image);
                umMin.setTitle("示例平台");
                umMin.setPath("/subpkg/SecondaryPage/brand");
                umMin.setUserName("gh_placeholder");
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umMin)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {

                            }
                        })
                        .share();
            }
        });
        // The empty second argument leaves the player title blank. Hiding the fullscreen button
        // keeps playback inline.
        jzVideo.setUp("https://file.brandshare.example/video/ppjh.mp4", "");
        jzVideo.posterImageView.setImageResource(R.drawable.ic_pingpaijihua_video_one);
        jzVideo.fullscreenButton.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the key, for example by leaving
        // fullscreen. The activity closes only when the player did not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player when the screen leaves the foreground, so playback
        // does not continue in the background.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.tv_submit, R.id.tv_submit_changshang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The answer arrives later through loadSuccess rather than as a return value here.
                mPresenter.getShenheState();
                break;
            case R.id.tv_submit_changshang:
                Intent intent_shenhepinpai = new Intent(mContext, JinrongfuwuActivity.class);
                intent_shenhepinpai.putExtra("C_PARAM_TYPE", "厂商入驻");
                // This uses the same request code as the edit screen, so either screen reporting
                // RESULT_OK finishes this one.
                startActivityForResult(intent_shenhepinpai, 257);
                break;
        }
    }

    @Override
    public void loadSuccess(int code, Object o) {
        // Only code 7 is acted on; any other code is ignored.
        switch (code) {
            case 7:
                // State 2 opens the edit screen and state 1 shows one toast. Any other value,
                // including 0 or a negative number, shows a different toast.
                if (MainConfig.shimingrenzhengState == 2) {
                    Intent intent_shenhepinpai = new Intent(mContext, PinpaiRenzhengEditActivity.class);
                    startActivityForResult(intent_shenhepinpai, 257);
                } else if (MainConfig.shimingrenzhengState == 1) {
                    tShort("请等待实名认证审核通过后在进行品牌认证。");
                } else {
                    tShort("请先进行实名认证。");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancelled result, leave this screen open.
        if (requestCode == 257 && resultCode == RESULT_OK) {
            finish();
        }
    }
}

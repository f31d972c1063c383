/*
 * Screen with one action: after a second confirmation, it asks the presenter to run
 * zhuxiaoZhanghu. initData builds the injection component with this activity as the view. That
 * sets mPresenter and mShared before any click handler can use them. Tapping the submit label
 * opens a centred dialog, and only the dialog's confirm button reaches the presenter. When the
 * presenter reports success through zhuxiaoZhanghuSuccess, a ZhuxiaoEvent goes out on the default
 * EventBus and the screen closes.
 */
package com.telrorio.telrorio.ui.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.di.user.DaggerZhuxiaoZhanghuComponent;
import com.telrorio.telrorio.di.user.ZhuxiaoZhanghuModule;
import com.telrorio.telrorio.event.ZhuxiaoEvent;
import com.telrorio.telrorio.mvp.user.ZhuxiaoConstant;
import com.telrorio.telrorio.mvp.user.ZhuxiaoZhanghuPresenter;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class ZhuxiaoActivity extends MyBaseActivity<ZhuxiaoZhanghuPresenter> implements ZhuxiaoConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Filled by injection with the SharedPreferences bound under the name "default". It stays null
     * until initData has run the component.
     */
    @Inject
    @Named("default")
    SharedPreferences mShared;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_zhuxiao;
    }

    @Override
    public void initData() {
        // Injection has to come first. The click handlers below dereference mPresenter, which is
        // null until inject returns.
        DaggerZhuxiaoZhanghuComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .zhuxiaoZhanghuModule(new ZhuxiaoZhanghuModule(this))
                .build()
                .inject(this);
        initTitle("");

        tvSubmit.setText("确认注销");
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, so repeated taps create separate instances
                // rather than reusing one.
                MessageDialogCannelPopup messageDialogCannelPopup = new MessageDialogCannelPopup(mContext);
                messageDialogCannelPopup.setPopupGravity(Gravity.CENTER);
                messageDialogCannelPopup.init("提示", "请您再次确认是否确认注销此账户", "确认注销", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This only starts the request. The outcome arrives later through
                        // zhuxiaoZhanghuSuccess, not from this call.
                        mPresenter.zhuxiaoZhanghu();
                        messageDialogCannelPopup.dismiss();
                    }
                });
                messageDialogCannelPopup.showPopupWindow();
            }
        });
    }

    @Override
    public void zhuxiaoZhanghuSuccess() {
        // The event is posted before finish so other EventBus subscribers are told even though
        // this screen closes right after. The event is built with no arguments.
        EventBus.getDefault().post(new ZhuxiaoEvent());
        finish();
    }
}

/*
 * Shows a promotional screen with a pulsing publish button. initData colours the status bar,
 * starts a shrink-then-restore scale animation on imgFabu that restarts itself forever, and wires
 * up the back and publish clicks. Publish opens FabuV2Activity with TYPE set to "方案服务" when
 * MainConfig.isLogin is true, and LoginActivity otherwise. scaleAnim is shared with onDestroy,
 * which removes its restart listener before cancelling it.
 */
package com.telrorio.telrorio.ui.jishi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;

public class FanganFuwuGuanggaoAcitivity extends MyBaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_fabu)
    ImageView imgFabu;

    /**
     * Null until initData runs, which is why onDestroy checks it before use.
     */
    private AnimatorSet scaleAnim;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_fangan_fuwu_info;
    }


    @Override
    public void initData() {
        BarUtils.setStatusBarColor(mActivity.getWindow(), getResources().getColor(R.color.colorMain));
        BarUtils.setStatusBarLightMode(mActivity.getWindow(), false);
        // With a single value per property the animator runs from the current scale to 0.8, so one
        // cycle is 800 ms shrinking to 0.8 and then 500 ms back to 1, which is 1300 ms in all.
        ObjectAnimator animator01 = ObjectAnimator.ofPropertyValuesHolder(imgFabu, PropertyValuesHolder.ofFloat("scaleX", 0.8f), PropertyValuesHolder.ofFloat("scaleY", 0.8f));
        animator01.setDuration(800);
        ObjectAnimator animator02 = ObjectAnimator.ofPropertyValuesHolder(imgFabu, PropertyValuesHolder.ofFloat("scaleX", 1f), PropertyValuesHolder.ofFloat("scaleY", 1f));
        animator02.setDuration(500);
        scaleAnim = new AnimatorSet();
        scaleAnim.play(animator02).after(animator01);
        // An AnimatorSet has no repeat count of its own, so restarting it from onAnimationEnd is
        // what makes the pulse loop.
        scaleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scaleAnim.start();
            }
        });
        scaleAnim.start();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login flag is read at tap time, so logging in elsewhere and coming back
                // makes the next tap open the publish form.
                if (MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, FabuV2Activity.class);
                    intent.putExtra("TYPE", "方案服务");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        if (scaleAnim != null) {
            // cancel calls onAnimationEnd on the listeners, which would start the set again;
            // removing the listeners first ends the loop for good.
            scaleAnim.removeAllListeners();
            scaleAnim.cancel();
        }
        super.onDestroy();
    }
}

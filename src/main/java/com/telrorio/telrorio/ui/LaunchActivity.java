/*
 * Splash screen that runs device safety checks, gets the user to accept the agreement once, starts
 * the push, crash, analytics and share libraries, then sends the user to login or home. Navigation
 * is gated by the shared counter count: the startup steps and presenter callbacks each lower it
 * through startHomeActivity or checkPermissions, and failed safety checks raise it. Injection
 * happens inside initData, so mShare and mPresenter are usable only after that call. A
 * three-second timer is kept in mTimerDisposable so onDestroy can stop it.
 */
package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.launch.DaggerLaunchComponent;
import com.telrorio.telrorio.di.user.launch.LaunchModule;
import com.telrorio.telrorio.mvp.user.LaunchConstant;
import com.telrorio.telrorio.mvp.user.LaunchPresenter;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.weight.YonghuXieyiPopup;
import com.quaranex.basemodule.util.LogUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.lzy.safecheck.ISafeCheck;
import com.lzy.safecheck.SafeCheckService;
import com.lzy.safecheck.TaskEvent;
import com.lzy.safecheck.TaskQueue;
import com.lzy.safecheck.listener.OnTaskListener;
import com.lzy.safecheck.task.DebugCheckTask;
import com.lzy.safecheck.task.NetProxyCheckTask;
import com.lzy.safecheck.task.PageHackCheckTask;
import com.lzy.safecheck.task.RootCheckTask;
import com.lzy.safecheck.task.SignCheckTask;
import com.lzy.safecheck.task.SimulatorCheckTask;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class LaunchActivity extends MyBaseActivity<LaunchPresenter> implements LaunchConstant.View {
    /**
     * Navigation gate. Without failed checks, five decrements bring it to zero: checkPermissions,
     * the timer's completion, the ad-list and support-id callbacks, and either the direct call in
     * initWelcome (logged out) or loadUserInfoSuccess (logged in).
     */
    int count = 5;

    @Inject
    @Named("default")
    SharedPreferences mShare;
    private boolean isFrist;
    private Disposable mTimerDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.getAction();
        intent.getData();

    }

    @Override
    protected void onDestroy() {
        // Disposing stops the timer from calling startHomeActivity on an activity that is already
        // gone.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        BarUtils.setStatusBarColor(mActivity.getWindow(), getResources().getColor(R.color.colorMain));
        //状态栏白色字体
        BarUtils.setStatusBarLightMode(mActivity.getWindow(), false);
        // nextInt(100) gives a value from 0 to 99 inclusive.
        MainConfig.WeidianRandomInt = new Random().nextInt(100);
        // Fills mShare and mPresenter; the preference reads below depend on this running first.
        DaggerLaunchComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .launchModule(new LaunchModule(this))
                .build().inject(this);
        // Resets the static state on every launch, so nothing from an earlier session carries
        // over.
        MainConfig.pingpaiRenzhenState = -1;


        // 添加需要检测的项目
        TaskQueue taskQueue = new TaskQueue();
        taskQueue.addTask(new DebugCheckTask(this));
        taskQueue.addTask(new PageHackCheckTask(this));
        taskQueue.addTask(new SignCheckTask(this, "B1:CF:C3:A8:49:0D:81:88:1F:4E:45:04:25:CA:91:AF:3A:97:5B:98"));
        taskQueue.addTask(new RootCheckTask(this));
        taskQueue.addTask(new SimulatorCheckTask(this));
        taskQueue.addTask(new NetProxyCheckTask(this, false));

        // 开始检测，每项未通过的检测都会阻止进入首页
        SafeCheckService.startCheck(taskQueue, new OnTaskListener() {

            @Override
            public void onStart() {
                LogUtil.d("安全检查开始");
            }

            @Override
            public void onTaskEvent(ISafeCheck iSafeCheck, TaskEvent taskEvent) {
                // 一条条输出log
                LogUtil.d(taskEvent.getTag() + " isCheckPass is ${taskEvent?.isCheckPass}" + taskEvent.isCheckPass());
                // Each failed check adds one to count, so the five expected decrements leave it
                // above zero and startHomeActivity never navigates.
                if (!taskEvent.isCheckPass()) {
                    count += 1;
                }

            }

            @Override
            public void onComplete() {
                LogUtil.d("安全检查完成");
            }
        });

        LogUtil.d("sha1===" + AppUtils.getAppSignaturesSHA1().toString());
        boolean isSignError = false;
        for (String str : AppUtils.getAppSignaturesSHA256()) {
            if (str.equals("A5:BC:6E:5F:BA:88:C3:9E:64:9D:7E:46:94:36:66:50:FE:0A:A8:71:C7:CD:F4:11:F2:EF:6A:D4:9F:92:E9:87")) {
                isSignError = true;
            }
        }
        if (!isSignError) {
            tShort("非正式应用，请卸载");
            finish();
        }

        // Both flags default to false when the key has never been written, so a fresh install
        // shows the agreement popup.
        boolean isAgreeXieyi = mShare.getBoolean(MainConfig.IS_AGRESS_XIEYI, false);
        isFrist = mShare.getBoolean(MainConfig.IS_FRIST_START_APP, false);

        if (!isAgreeXieyi) {
            YonghuXieyiPopup popup = new YonghuXieyiPopup(mContext);
            popup.init(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                              // Declining the agreement closes the app without saving anything, so
                              // the popup appears again on the next launch.
                              finish();
                           }
                       }
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // commit writes synchronously, so the consent is stored before the
                            // startup work begins.
                            mShare.edit().putBoolean(MainConfig.IS_AGRESS_XIEYI, true).commit();
                            popup.dismiss();
                            checkPermissions();

                        }
                    });
            popup.setPopupGravity(Gravity.CENTER);
            popup.showPopupWindow();
        } else {
            checkPermissions();
        }


    }

    /**
     * Reached only after the agreement is accepted, so no third-party library starts before
     * consent.
     */
    private void checkPermissions() {
        JPushInterface.setDebugMode(true);

        // Push is on by default; it stays off only when the preference was explicitly stored as
        // false.
        if (mShare.getBoolean(MainConfig.IS_TUISONG, true)) {
            JPushInterface.init(getApplicationContext());
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "umeng");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider");

        initWelcome();
        // This decrement comes after initWelcome returns, so it is one of the five that open the
        // gate.
        count -= 1;
    }



    private void initWelcome() {
        // The return value is discarded.
        ContextCompat.getExternalFilesDirs(mContext, Environment.DIRECTORY_NOTIFICATIONS);
        // The cache and download directories are created up front; createOrExistsDir leaves
        // existing ones as they are.
        FileUtils.createOrExistsDir(FileConvertUtil.getCachePath(mContext));
        FileUtils.createOrExistsDir(FileConvertUtil.getCacheDownloadPath(mContext));


        MainConfig.isLogin = mShare.getBoolean("SP_IS_LOGIN", false);
        // A logged-in user waits for loadUserInfoSuccess to lower count. Otherwise count is
        // lowered here straight away.
        if (MainConfig.isLogin) {
            mPresenter.getUserInfo();
        } else {
            startHomeActivity();
        }
        mPresenter.getGuanggaoList();
        mPresenter.getKefuId();
        //每3秒发射一次，共2次，结束后尝试进入首页
        Observable.interval(0, 3, TimeUnit.SECONDS)
                .take(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can cancel it.
                        mTimerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        startHomeActivity();
                    }
                });
    }

    private void startHomeActivity() {
        // Every caller lowers count by one. Only the call that brings it to zero or below
        // navigates and finishes.
        count -= 1;
        if (count <= 0) {

            mShare.edit().putBoolean(MainConfig.IS_FRIST_START_APP, true).commit();
            // Uses MainConfig.isLogin as it stands now, which loadUserInfoSuccess may have
            // cleared, so a user record without a user goes to login.
            if (!MainConfig.isLogin) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                startActivity(new Intent(mContext, HomeNewActivity.class));
            }
            finish();
        }
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_launch;
    }

    @Override
    public void loadUserInfoSuccess(UserInfoBean userInfoBean) {

        // A null bean changes nothing here; the code still falls through to the brand request and
        // the gate decrement.
        if (NullUtil.isNotNull(userInfoBean)) {
            if (NullUtil.isNotNull(userInfoBean.getUser())) {
                mPresenter.getIsRead();
                MainConfig.userInfoBean = userInfoBean;
                MainConfig.userId = userInfoBean.getUser().getUserId();
                // The VIP flags are cleared before the loop, so each flag stays true only if a
                // current membership sets it.
                MainConfig.isChangxiangVip = false;
                MainConfig.isYuexiangVip = false;
                if (com.telrorio.telrorio.util.NullUtil.isNotNull(MainConfig.userInfoBean.getMember())) {
                    for (int i = 0; i < MainConfig.userInfoBean.getMember().size(); i++) {
                        UserInfoBean.MemberDTO freeAccess = MainConfig.userInfoBean.getMember().get(i);
                        // Each membership's price key is compared to the two fixed keys. For
                        // example, a list holding only inte_exchange_view_yx sets isYuexiangVip
                        // and leaves isChangxiangVip false.
                        if (freeAccess.getPriceKey().equals("inte_exchange_view_cx")) {
                            MainConfig.isChangxiangVip = true;
                        }
                        if (freeAccess.getPriceKey().equals("inte_exchange_view_yx")) {
                            MainConfig.isYuexiangVip = true;
                        }
                    }
                }
                // Stores the id and login flag so initWelcome on the next launch takes the
                // logged-in path.
                mShare.edit().putInt("SP_USERID", userInfoBean.getUser().getUserId()).commit();
                mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();

            } else {
                // A response with no user resets every login field, in memory and in preferences,
                // to the logged-out state.
                MainConfig.userInfoBean = null;
                MainConfig.userId = -1;
                MainConfig.isLogin = false;
                MainConfig.isChangxiangVip = false;
                MainConfig.isYuexiangVip = false;

                mShare.edit().putInt("SP_USERID", -1).commit();
                mShare.edit().putBoolean("SP_IS_LOGIN", false).commit();
            }
        }
        // Runs for every response, so it uses -1 when the user was just cleared.
        mPresenter.getPinpaiRenzhengInfo(MainConfig.userId);
        startHomeActivity();


    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        NullUtil.isNotNull(data);
    }

    /**
     * Only the arrival of this callback matters: it counts as one decrement toward the gate.
     */
    @Override
    public void getGuanggaoList() {
        startHomeActivity();
    }

    @Override
    public void getKefuId() {
        startHomeActivity();

    }

}

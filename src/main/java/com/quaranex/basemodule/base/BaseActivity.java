/*
 * Serves as the shared parent for screens. onCreate registers the activity with ExitUtil, sets and
 * binds the layout chosen by initLayout, builds the Dagger component and then calls initData. Font
 * scale is pinned to 1 both in attachBaseContext and on every getResources call, so text size
 * ignores the system setting. Touch and key handling add a 500 ms touch debounce shared by all
 * instances and a two-press exit on the screen whose simple class name is HomeNewActivity.
 * onDestroy releases the ButterKnife binding and the presenter.
 */
package com.quaranex.basemodule.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaranex.basemodule.di.BaseAppComponent;
import com.quaranex.basemodule.di.DaggerBaseAppComponent;
import com.quaranex.basemodule.di.module.AppModule;
import com.quaranex.basemodule.di.module.OkHttpModule;
import com.quaranex.basemodule.di.module.RepositoryManagerModule;
import com.quaranex.basemodule.di.module.RetrofitModule;
import com.quaranex.basemodule.lifecycle.ActivityLifecycleable;
import com.quaranex.basemodule.util.ExitUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity基类,提供了一些基本功能
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable {

    /**
     * Returned by provideLifecycleSubject; a BehaviorSubject replays its latest event to each new
     * subscriber, and nothing in this class emits into it.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    @Inject
    protected P mPresenter;//如果当前页面逻辑简单, Presenter 可以为 null
    protected InputMethodManager imm;
    protected Context mContext;
    protected AppCompatActivity mActivity;
    private int layoutResID;
    protected BaseAppComponent mBaseAppComponent;
    private Unbinder mUnbinder;
    private String originalLayoutHash = null;
    // 最近一次点击的时间
    private static long lastClickTime;
    private long firstTime;//记录手动点击第一次的时间
    private long secondTime;//记录第二次点击的时间
    private long spaceTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mActivity = this;

        ExitUtil.getInstance().addActivity(this);

        // The layout is set and bound before injection runs. Any exception here is printed and
        // rethrown, so the activity does not carry on half set up.
        try {
            //获取布局ID
            layoutResID = initLayout(savedInstanceState);
            //如果initLayout返回0,框架则不会调用setContentView()
            if (layoutResID != 0) {
                setContentView(layoutResID); //加载视图布局
                //绑定到butterknife
                mUnbinder = ButterKnife.bind(this);
            }
            // Runs after the layout is bound, and builds the base component before the subclass
            // hook, which may depend on it.
            initDagger();//依赖注入的初始化
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // This runs only when the block above completed, so views are bound and imm is set.
        initData();
    }

    /**
     * 文字不随系统字体更改而更改
     */
    @Override
    public Resources getResources() {
        // Resets every configuration field, not only fontScale, to its default and writes it into
        // the shared Resources on each call, so a system font change is undone whenever resources
        // are read.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /** 检测窗口是否被劫持,是则提示并关闭页面 */
    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
        // At most one task, the one in front, is returned; its top activity's package name is
        // compared case-insensitively with a fixed string, and a match shows a dialog whose only
        // button finishes this activity.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (runningTasks != null && runningTasks.get(0).topActivity.getPackageName().equalsIgnoreCase("电事聚")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
            alertDialog.setTitle("警告");

            alertDialog.setPositiveButton("检测到窗口被劫持", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.show();
        }
    }

    /** 解决字体过大出现的适配问题 */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(getConfigurationContext(newBase));
    }

    private static Context getConfigurationContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Overwrites the scale on the incoming context's configuration object, so a system scale
        // of 1.3 becomes 1 in the derived context handed to the activity.
        configuration.fontScale = 1;
        context = context.createConfigurationContext(configuration);
        return context;
    }

    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only down events are filtered; returning true consumes a rejected down without
        // dispatching it, while later events of that gesture still pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (checkDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public static boolean checkDoubleClick() {
        long time = SystemClock.uptimeMillis();
        // Example: last accepted tap at 10000 ms; a tap at 10400 passes 10000 >= 9900 and is
        // dropped without moving lastClickTime, so a tap at 10800 is accepted. Uptime ignores
        // wall-clock changes.
        if (lastClickTime >= time - 500) {   // 这次点击 和 第一次点击的时间小于500毫秒
            return true;   // 算作 本次点击 无效
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否是首页
        String activityName = getClass().getSimpleName();

        // 双击退出
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && activityName.equals("HomeNewActivity")) {
            firstTime = System.currentTimeMillis();
            // secondTime holds the previous press and starts at 0, so the first press always shows
            // the toast. Example: presses at 5000 and 6500 ms give 1500, so the second exits;
            // presses at 5000 and 7500 give 2500, so the toast shows again.
            spaceTime = firstTime - secondTime;
            secondTime = firstTime;
            if (spaceTime > 2000) {
                Toast.makeText(mContext, "点击第二次退出", Toast.LENGTH_SHORT).show();
                // Returns without calling super, so this press does not start the default back
                // handling.
                return false;
            } else {
                ExitUtil.getInstance().exit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A binding exists only when initLayout gave a non-zero layout; both fields are nulled
        // after release so no references remain.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
        if (mPresenter != null)
            mPresenter.onDestroy();//释放资源
        this.mPresenter = null;
    }


    /**
     * 是否使用eventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /*************************
     * Dagger 注入代码区域开始
     **************/
    /**
     * 初始化依赖注入
     */
    private void initDagger() {
        initActivityInjection();
        initInjectComponent();
    }

    /**
     * 初始化依赖注入
     */
    protected void initActivityInjection() {
        // Builds a fresh component per activity; the application context must be a
        // BaseApplication, otherwise the cast throws and onCreate rethrows it wrapped in a
        // RuntimeException.
        mBaseAppComponent = DaggerBaseAppComponent.builder()
                .appModule(new AppModule((BaseApplication) mContext.getApplicationContext())) //提供application
                .okHttpModule(new OkHttpModule()) //提供okhttp
                .repositoryManagerModule(new RepositoryManagerModule())  //提供repositoryManager
                .retrofitModule(new RetrofitModule())  //提供retrofit
                .build();
    }

    protected void hideInput() {
        try {
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // caught and printed, so the call does nothing then.
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 初始化依赖注入的Component
     */
    protected void initInjectComponent() {

    }
    /*************************
     * Dagger 注入代码区域结束
     **************/
}

/*
 * Base fragment for presenter-backed screens: initView(inflater, container, state) inflates the
 * layout whose resource id the subclass returns from initView(), creates a fresh loading popup,
 * then builds a Dagger BaseAppComponent and calls initInjectComponent so subclasses can inject
 * themselves. Loading here is not counted: each showLoading shows the fragment's own popup and
 * each hideLoading dismisses it at once, however many shows came before. Toast helpers and message
 * behave like those in the activity base.
 */
package com.telrorio.telrorio.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telrorio.telrorio.weight.PopupLoading;
import com.quaranex.basemodule.base.BaseApplication;
import com.quaranex.basemodule.base.BaseFragment;
import com.quaranex.basemodule.base.IPresenter;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.di.BaseAppComponent;
import com.quaranex.basemodule.di.DaggerBaseAppComponent;
import com.quaranex.basemodule.di.module.AppModule;
import com.quaranex.basemodule.di.module.OkHttpModule;
import com.quaranex.basemodule.di.module.RepositoryManagerModule;
import com.quaranex.basemodule.di.module.RetrofitModule;
import com.quaranex.basemodule.util.RxTimerUtil;

public abstract class MyBaseFragment<P extends IPresenter> extends BaseFragment<P> implements IView {
    public static final String BEAN_DATA = "BEAN_DATA";
    public static final String DEPT_NAME = "DEPT_NAME";
    public static final String DEPT_ID = "DEPT_ID";
    protected BaseAppComponent mBaseAppComponent;
    private PopupLoading dialogLoding;
    private View v;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through LayoutInflater.from(mContext) rather than the inflater passed in, with
        // attachToRoot false so the framework attaches the returned view.
        v = LayoutInflater.from(mContext).inflate(initView(), container, false);
        getDialoadInstant();
        // The component is built before initInjectComponent runs, so overrides of that hook can
        // already use mBaseAppComponent.
        initDagger();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setData(Object date) {

    }
    public void success(Object message,int id) {

    }
    public abstract int initView();

    /**
     * 短暂显示Toast提示(来自String)
     **/
    protected void tShort(String text) {
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -100);
        toast.show();
    }

    /**
     * 长时间显示Toast提示(来自String)
     **/
    protected void tLong(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void message(String msg) {
        tShort(msg);
    }

    /**
     * Each call replaces the stored popup with a new instance, so hide and show afterwards act on
     * the newest one.
     */
    public PopupLoading getDialoadInstant() {
        dialogLoding = new PopupLoading(mContext);
        return dialogLoding;
    }

    /**
     * 基类
     * 展示loading
     */
    public void baseLoadingShow() {
        if (this.dialogLoding != null) {
            this.dialogLoding.showPopupWindow();
        } else {
            this.dialogLoding = new PopupLoading(mContext);
            this.dialogLoding.showPopupWindow();
        }
    }

    /**
     * 基类
     * 隐藏loading
     */
    public void baseLoadingHide() {
        // One call dismisses the popup even after several shows, unlike the counted version in
        // MyBaseActivity.
        if (this.dialogLoding != null) {
            this.dialogLoding.dismiss();
        }
    }

    @Override
    public void showLoading() {
        baseLoadingShow();
    }

    @Override
    public void hideLoading() {
        baseLoadingHide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxTimerUtil.cancel();
    }

    private void initDagger() {
        this.initActivityInjection();
        this.initInjectComponent();
    }

    /**
     * The cast needs the application object to be a BaseApplication, otherwise a
     * ClassCastException is thrown here during view creation.
     */
    protected void initActivityInjection() {
        mBaseAppComponent = DaggerBaseAppComponent.builder()
                .appModule(new AppModule((BaseApplication) mContext.getApplicationContext()))
                .okHttpModule(new OkHttpModule())
                .repositoryManagerModule(new RepositoryManagerModule())
                .retrofitModule(new RetrofitModule())
                .build();
    }

    /**
     * Empty; subclasses override it to inject themselves from mBaseAppComponent.
     */
    @Override
    protected void initInjectComponent() {

    }
}

package com.quaranex.basemodule.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * presenter 基类
 */
public interface IPresenter extends LifecycleObserver {

    /**
     * 框架会自动在activity 执行 onCreate 的时候 执行此方法
     *
     * @param owner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);


    /**
     * Note: 不靠谱的方法
     */
    void onDestroy();

    /**
     * 框架会自动在activity 执行 onStart 的时候 执行此方法
     *
     * @param owner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner);

    /**
     * This no-argument onStart, like onDestroy(), has no lifecycle annotation, so the observer
     * never calls it. onDestroy() is called directly from BaseActivity and BaseFragment.
     */
    void onStart();

    /**
     * 框架会自动在activity 执行 onDestroy 的时候 执行此方法
     *
     * @param owner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);

    /**
     * 框架会自动在activity 任何生命周期改变的时候都执行此方法
     *
     * @param owner
     * @param event
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event);
}

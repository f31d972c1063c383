/*
 * Gives fragments a common setup. onCreateView stores the host activity as both mActivity and
 * mContext, gets the root view from initView, binds it with ButterKnife and calls initData before
 * returning the view. Cleanup happens in onDestroy, not onDestroyView, which releases the binding
 * and the presenter.
 */
package com.quaranex.basemodule.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaranex.basemodule.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

/**
 * Fragment基类,主要将一些生命周期进行的对应的处理和提供功能函数
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable {
    /**
     * Holds the runtime subclass's simple name, not BaseFragment.
     */
    protected final String TAG = this.getClass().getSimpleName();

    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity= getActivity();
        mContext= getActivity();

        View view = initView(inflater,container, savedInstanceState);
        //绑定到butterknife
        mUnbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        return view;
    }


    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's onDestroy runs and the field is then cleared so the reference is
        // dropped.
        if (null != mUnbinder && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        if (null != mPresenter) mPresenter.onDestroy();//释放资源
        this.mPresenter = null;
    }


    /**
     * 是否使用eventBus
     */
    public boolean useEventBus() {
        return true;
    }

    /**
     * 初始化依赖注入的Component
     */
    protected void initInjectComponent() {

    }
}

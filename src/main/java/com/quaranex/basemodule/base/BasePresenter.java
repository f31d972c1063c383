package com.quaranex.basemodule.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;

/**
 * presenter 基类. Holds the model, the view and every request's subscription
 * (mCompositeDisposable, filled by ErrorHandleObserver); onDestroy releases them.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected M mModel;
    protected V mView;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mView = rootView;
        onStart();
    }

    /**
     * Registers this presenter with the view's lifecycle, so the annotated IPresenter methods are
     * called.
     */
    @Override
    public void onStart() {
        if (mView instanceof LifecycleOwner) {
            ((LifecycleOwner) mView).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * Cancels running requests (later ones added to the disposed container are cancelled at once)
     * and drops the model and view; callers null-check mView.
     */
    @Override
    public void onDestroy() {
        mCompositeDisposable.dispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mView = null;
    }
}

package com.quaranex.basemodule.net;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.quaranex.basemodule.base.BaseApplication;
import com.quaranex.basemodule.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Observer for every request. The subscription goes into the presenter's CompositeDisposable, so
 * the presenter's onDestroy cancels it. onError logs the failure and shows a short toast;
 * subclasses call super.onError and then update their view. onNext is left to the caller.
 */
public abstract class ErrorHandleObserver<T> implements Observer<T> {

    private final CompositeDisposable mCompositeDisposable;

    public ErrorHandleObserver(CompositeDisposable compositeDisposable) {
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mCompositeDisposable != null) {
            // a disposed container (presenter destroyed) disposes d at once
            mCompositeDisposable.add(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(ErrorHandleObserver.class, "request failed: " + e);
        final BaseApplication app = BaseApplication.getInstance();
        if (app == null) {
            return;
        }
        final String text = errorText(e);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onComplete() {
    }

    /** A user-facing text for the failure. */
    private static String errorText(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}

package com.telrorio.telrorio.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The app's one countdown timer (SMS code resend). A single timer runs at a time; the base
 * screens cancel it in onDestroy through com.quaranex.basemodule.util.RxTimerUtil.
 */
public class RxTimerUtil {

    private static Disposable mDisposable;

    /**
     * Calls next.doNext on the main thread every milliseconds ms, with the tick count from 0,
     * until cancel(). A timer already running is cancelled first.
     */
    public static void interval(long milliseconds, final IRxNext next) {
        cancel();
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }

    /** Stops the running timer, if any. */
    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface IRxNext {
        void doNext(long number);
    }
}

package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the CountDownTimer library: only the members this app calls. Counts down on the
 * main looper; each start() runs the full length again.
 */
public class CountDownTimerSupport {

    private final long mMillisInFuture;
    private final long mInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCountDownTimerListener mListener;
    private long mStopTime;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long left = mStopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mRunning = false;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            long tickStart = SystemClock.elapsedRealtime();
            if (mListener != null) {
                mListener.onTick(left);
            }
            // Next tick one interval later (less the time onTick took), or at the end.
            long delay = Math.min(left, mInterval) - (SystemClock.elapsedRealtime() - tickStart);
            mHandler.postDelayed(this, Math.max(0, delay));
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mInterval = countDownInterval > 0 ? countDownInterval : 1000;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    /** Starts counting; does nothing while already running. */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mStopTime = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.removeCallbacks(mTick);
        mTick.run();
    }

    /** Stops a running timer and reports onCancel; a timer that is not running is left alone. */
    public void stop() {
        mHandler.removeCallbacks(mTick);
        if (mRunning) {
            mRunning = false;
            if (mListener != null) {
                mListener.onCancel();
            }
        }
    }
}

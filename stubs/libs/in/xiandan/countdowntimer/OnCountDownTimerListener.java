package in.xiandan.countdowntimer;

/**
 * Stand-in for the CountDownTimer library: callbacks of {@link CountDownTimerSupport}, all on the
 * main thread.
 */
public interface OnCountDownTimerListener {

    /** Called at start and then every interval with the time left. */
    void onTick(long millisUntilFinished);

    /** Called once when the time has run out. */
    void onFinish();

    /** Called when a running timer is stopped. */
    void onCancel();
}

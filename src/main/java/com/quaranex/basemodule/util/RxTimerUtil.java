package com.quaranex.basemodule.util;

/**
 * The one app-wide timer lives in com.telrorio.telrorio.util.RxTimerUtil; this name serves the
 * base classes (MyBaseActivity/MyBaseFragment cancel it in onDestroy).
 */
public class RxTimerUtil extends com.telrorio.telrorio.util.RxTimerUtil {
}

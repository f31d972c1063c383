/*
 * Receives onStart, then one onTaskEvent per queued check, then onComplete, all from
 * SafeCheckService.startCheck.
 */
package com.lzy.safecheck.listener;

import com.lzy.safecheck.ISafeCheck;
import com.lzy.safecheck.TaskEvent;

/**
 * Stand-in for SafeCheck's progress listener.
 */
public interface OnTaskListener {

    void onStart();

    void onTaskEvent(ISafeCheck task, TaskEvent event);

    void onComplete();
}

package com.lzy.safecheck;

import com.lzy.safecheck.listener.OnTaskListener;

/**
 * Stand-in for SafeCheck's runner. The checks are quick local reads, so they run at once on the
 * calling thread: onStart, one onTaskEvent per check in queue order, then onComplete. A check
 * that throws counts as failed.
 */
public class SafeCheckService {

    public static void startCheck(TaskQueue queue, OnTaskListener listener) {
        listener.onStart();
        for (ISafeCheck task : queue.getTasks()) {
            boolean pass;
            try {
                pass = task.check();
            } catch (RuntimeException e) {
                pass = false;
            }
            listener.onTaskEvent(task, new TaskEvent(task.getTag(), pass));
        }
        listener.onComplete();
    }
}

package com.lzy.safecheck;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SafeCheck's task list: the checks to run, in the order added.
 */
public class TaskQueue {

    private final List<ISafeCheck> tasks = new ArrayList<>();

    public void addTask(ISafeCheck task) {
        tasks.add(task);
    }

    List<ISafeCheck> getTasks() {
        return tasks;
    }
}

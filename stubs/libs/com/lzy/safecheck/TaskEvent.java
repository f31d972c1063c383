package com.lzy.safecheck;

/**
 * Stand-in for SafeCheck's per-check result: the check's tag and whether it passed.
 */
public class TaskEvent {

    private final String tag;
    private final boolean checkPass;

    public TaskEvent(String tag, boolean checkPass) {
        this.tag = tag;
        this.checkPass = checkPass;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCheckPass() {
        return checkPass;
    }
}

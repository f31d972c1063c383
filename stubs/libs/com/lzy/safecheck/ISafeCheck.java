package com.lzy.safecheck;

/**
 * Stand-in for SafeCheck's check interface: one local check with a tag naming it.
 */
public interface ISafeCheck {

    /** Name reported in the TaskEvent. */
    String getTag();

    /** true when the check passes. */
    boolean check();
}

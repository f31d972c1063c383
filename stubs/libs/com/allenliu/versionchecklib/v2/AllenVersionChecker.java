package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

/**
 * Stand-in for the CheckVersionLib entry point: only the members this app calls
 * (getInstance().requestVersion()...).
 */
public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** Starts describing a version request; nothing is sent before executeMission. */
    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}

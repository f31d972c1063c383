/*
 * check() fails when any Build field test matches; a null field becomes the string "null" and
 * matches none.
 */
package com.lzy.safecheck.task;

import android.app.Activity;
import android.os.Build;

import com.lzy.safecheck.ISafeCheck;

/**
 * Stand-in for SafeCheck's emulator check: fails when the Build fields describe an emulator.
 */
public class SimulatorCheckTask implements ISafeCheck {

    public SimulatorCheckTask(Activity activity) {
    }

    @Override
    public String getTag() {
        return "SimulatorCheckTask";
    }

    @Override
    public boolean check() {
        return !isEmulator();
    }

    private static boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || product.startsWith("sdk_gphone")
                || "google_sdk".equals(product)
                || "sdk".equals(product)
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"));
    }
}

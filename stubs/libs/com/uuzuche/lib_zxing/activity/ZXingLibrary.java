package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * Stand-in for the zxing-library: only the members this app calls.
 */
public class ZXingLibrary {

    private ZXingLibrary() {
    }

    /**
     * Kept for the app's call. This stand-in has no scanner screen, and QR code creation in
     * {@link CodeUtils} needs no display settings, so there is nothing to prepare.
     */
    public static void initDisplayOpinion(Context context) {
    }
}

package com.telrorio.telrorio;

import java.lang.reflect.Field;

/**
 * ButterKnife's @OnClick listeners ignore every tap after one until a runnable they post to the
 * main looper runs. A test that ends with that runnable pending (the looper is reset between
 * tests) would leave all @OnClick taps of later tests ignored: this clears it.
 */
public final class Debounce {
    private Debounce() { }

    public static void reset() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

package com.github.mikephil.charting.formatter;

import java.util.Locale;

/**
 * Stand-in for MPAndroidChart's (3.1) ValueFormatter: turns a value into the label drawn for it.
 * By default whole numbers show without decimals, others with up to two.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        String s = String.format(Locale.US, "%.2f", value);
        return s.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}

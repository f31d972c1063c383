package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter: labels an axis by index into a list of
 * names. Made without names (the only way this app makes it), every label is empty; the app
 * subclasses it and overrides getFormattedValue.
 */
public class IndexAxisValueFormatter extends ValueFormatter {

    public IndexAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}

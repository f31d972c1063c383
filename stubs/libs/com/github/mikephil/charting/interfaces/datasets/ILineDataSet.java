package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's line data set interface: what LineChart reads to draw a set.
 */
public interface ILineDataSet {

    List<Entry> getEntries();

    String getLabel();

    int getColor();

    /** In dp. */
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    /** In dp. */
    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    int getCircleHoleColor();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    /** In dp. */
    float getValueTextSize();

    Typeface getValueTypeface();

    boolean isDrawFilledEnabled();

    /** Null when the fill is a plain colour. */
    Drawable getFillDrawable();

    int getFillColor();

    YAxis.AxisDependency getAxisDependency();
}

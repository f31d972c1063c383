package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis: only the settings this app makes. Labels are drawn below
 * the chart, turned by the rotation angle.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private float labelRotationAngle;

    /** Only BOTTOM exists. */
    public void setPosition(XAxisPosition position) {
    }

    /** Degrees; negative turns labels counter-clockwise. */
    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}

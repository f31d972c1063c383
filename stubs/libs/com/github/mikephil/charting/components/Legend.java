package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend: only the settings this app makes. When enabled, LineChart
 * draws one circle and label per data set in a row at the top right (above the chart unless
 * drawInside).
 */
public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendForm {
        CIRCLE
    }

    private boolean drawInside;
    private float xEntrySpace = 6f;

    public Legend() {
        textSize = 10f;
    }

    /** Only TOP exists. */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    /** Only RIGHT exists. */
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    /** Only HORIZONTAL exists. */
    public void setOrientation(LegendOrientation orientation) {
    }

    /** Only CIRCLE exists. */
    public void setForm(LegendForm form) {
    }

    /** The row never wraps here; it keeps to one line. */
    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    /** Space between entries in dp. */
    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}

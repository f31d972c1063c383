package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's chart description. The app only switches it off, and it carries
 * no text here, so nothing is drawn for it.
 */
public class Description extends ComponentBase {

    public Description() {
    }
}

package com.telrorio.telrorio.bean;

/**
 * One point of the seven-day copper price chart.
 */
public class Tongjia7DayBean {

    /**
     * Axis label, month and day.
     */
    private String mmDd;
    private double average;

    public String getMmDd() {
        return mmDd;
    }

    public double getAverage() {
        return average;
    }
}

package com.telrorio.telrorio.bean;

/**
 * Today's copper price card plus the caller's guess state. average, max and min are shown as text
 * only and kept as strings. guessUpDown is null while the user has not guessed; otherwise, before
 * the draw it is the pick (0 down, 1 up), and after it 0 wrong, 1 right, 2 or 3 may guess again.
 * pithInGuess is true while the draw is pending.
 */
public class CopperPriceBean {

    /**
     * Price date as "yyyy-MM-dd".
     */
    private String date;
    private String updateTime;
    private String average;
    private String max;
    private String min;
    /**
     * Change against the previous day; negative when the price fell.
     */
    private int move;
    private String move_percent;
    /**
     * True when the price went up.
     */
    private boolean upDownFlag;
    private boolean pithInGuess;
    private Integer guessUpDown;

    public String getDate() {
        return date;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getAverage() {
        return average;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public int getMove() {
        return move;
    }

    public String getMove_percent() {
        return move_percent;
    }

    public boolean isUpDownFlag() {
        return upDownFlag;
    }

    public boolean isPithInGuess() {
        return pithInGuess;
    }

    public Integer getGuessUpDown() {
        return guessUpDown;
    }
}

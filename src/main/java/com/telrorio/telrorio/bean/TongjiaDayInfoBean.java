package com.telrorio.telrorio.bean;

/**
 * Today's guess of the caller and the win rate. guessUpDown is null when the caller has not guessed
 * today, else 0 down or 1 up.
 */
public class TongjiaDayInfoBean {

    private Integer guessUpDown;
    private String rateWinning;

    public Integer getGuessUpDown() {
        return guessUpDown;
    }

    public String getRateWinning() {
        return rateWinning;
    }
}

package com.telrorio.telrorio.bean;

/**
 * One past copper-price guess. guessUpDown 0 down, 1 up. receive 0 and 2 nothing to claim, 1 reward
 * claimable, 3 reward already added.
 */
public class TongHistoryBean {

    private String createTime;
    private int guessUpDown;
    /**
     * Change rate text; starts with "-" when the price fell.
     */
    private String vchangeRate;
    private int receive;

    public String getCreateTime() {
        return createTime;
    }

    public int getGuessUpDown() {
        return guessUpDown;
    }

    public String getVchangeRate() {
        return vchangeRate;
    }

    public int getReceive() {
        return receive;
    }
}

/*
 * Holds a time string, a turnBased round number and a list of ListDTO rows, each row carrying ids,
 * amounts, counts and ratios as ints and doubles. All accessors store and return values unchanged
 * except getCoverage, which scales the stored value by 100. The list is null until set.
 */
package com.telrorio.telrorio.bean;

import java.util.List;

public class JicaiBaojiaBean {

    private String time;
    /**
     * The top level and each ListDTO both carry turnBased; no code here keeps them equal.
     */
    private int turnBased;
    private List<ListDTO> list;

    public int getTurnBased() {
        return turnBased;
    }

    public void setTurnBased(int turnBased) {
        this.turnBased = turnBased;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested row type, so rows can be built without an enclosing JicaiBaojiaBean.
     */
    public static class ListDTO {

        private int groupbRecId;
        private int userId;
        private int ratioId;
        private int imprest;
        private int arrival;
        private int balance;
        private int turnBased;
        /**
         * price is a double while totalPrice is an int; no code here computes one from the other
         * or from coverCount.
         */
        private double price;
        private int coverCount;
        private int totalCount;
        /**
         * Returned unchanged, unlike coverage, which getCoverage scales.
         */
        private double coverPercent;
        private int totalPrice;
        private double coverage;

        public int getGroupbRecId() {
            return groupbRecId;
        }

        public void setGroupbRecId(int groupbRecId) {
            this.groupbRecId = groupbRecId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getRatioId() {
            return ratioId;
        }

        public void setRatioId(int ratioId) {
            this.ratioId = ratioId;
        }

        public int getImprest() {
            return imprest;
        }

        public void setImprest(int imprest) {
            this.imprest = imprest;
        }

        public int getArrival() {
            return arrival;
        }

        public void setArrival(int arrival) {
            this.arrival = arrival;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getTurnBased() {
            return turnBased;
        }

        public void setTurnBased(int turnBased) {
            this.turnBased = turnBased;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCoverCount() {
            return coverCount;
        }

        public void setCoverCount(int coverCount) {
            this.coverCount = coverCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public double getCoverPercent() {
            return coverPercent;
        }

        public void setCoverPercent(double coverPercent) {
            this.coverPercent = coverPercent;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        // coverage is stored as a fraction and returned as a percentage
        public double getCoverage() {
            // Example: setCoverage(0.25) makes this return 25.0; passing that result back to
            // setCoverage stores 25.0, and the next read gives 2500.0.
            return coverage*100d;
        }

        /**
         * Takes the fraction form, so 0.25 here is read back as 25.0.
         */
        public void setCoverage(double coverage) {
            this.coverage = coverage;
        }
    }
}

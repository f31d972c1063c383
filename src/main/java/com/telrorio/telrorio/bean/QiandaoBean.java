/*
 * Holds a list of per-day entries and a current_day string, and turns that string into a position
 * within the list.
 */
package com.telrorio.telrorio.bean;

import java.util.List;

public class QiandaoBean {


    /**
     * current_day : 5
     * everyDay : [{"day":"1","isSign":true,"jifen":"10"},{"day":"2","isSign":true,"jifen":"10"},{"day":"3","isSign":true,"jifen":"10"},{"day":"4","isSign":true,"jifen":"10"},{"day":"5","isSign":false,"jifen":"10"},{"day":"6","isSign":false,"jifen":"10"},{"day":"7","isSign":false,"jifen":"10"}]
     */

    private String current_day;

    public List<EveryDayDTO> getEveryDay() {
        return everyDay;
    }

    public void setEveryDay(List<EveryDayDTO> everyDay) {
        this.everyDay = everyDay;
    }

    private List<EveryDayDTO> everyDay;

    /**
     * Scans everyDay for the first entry whose day equals current_day and returns that index plus
     * one. It returns 0 when nothing matches or current_day is null. everyDay and each entry's day
     * must be non-null. For example, with days "3", "4", "5" and current_day "4", the match is at
     * index 1, so it returns 2, not 4.
     */
    public int getCurrent_day() {
        for (int i = 0; i < everyDay.size(); i++) {
            if (everyDay.get(i).getDay().equals(current_day)) {
                return ++i;
            }
        }
        return 0;
    }

    public void setCurrent_day(String current_day) {
        this.current_day = current_day;
    }


    public static class EveryDayDTO {
        /**
         * day : 1
         * isSign : true
         * jifen : 10
         */

        private String day;
        private boolean isSign;
        private String jifen;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public boolean isIsSign() {
            return isSign;
        }

        public void setIsSign(boolean isSign) {
            this.isSign = isSign;
        }

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }
    }
}

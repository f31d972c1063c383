package com.telrorio.telrorio.bean.xunshangji;

import java.util.List;

/**
 * A business lead (project under construction) row. investmentAmount is in units of 10,000 yuan.
 */
public class XunshangjiBean {

    private int id;
    private String title;
    private String address;
    private String investmentAmount;
    private String postTime;
    private List<TerritoryDTO> territory;
    /**
     * True when the caller unlocked it.
     */
    private boolean possess;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public String getPostTime() {
        return postTime;
    }

    public List<TerritoryDTO> getTerritory() {
        return territory;
    }

    public boolean isPossess() {
        return possess;
    }

    /**
     * A label chip: a named field the lead belongs to. price is a client flag for the extra amount
     * chip the lists append; it is not JSON.
     */
    public static class TerritoryDTO {

        private String name;
        private boolean price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isPrice() {
            return price;
        }

        public void setPrice(boolean price) {
            this.price = price;
        }
    }
}

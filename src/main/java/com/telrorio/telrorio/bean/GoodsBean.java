package com.telrorio.telrorio.bean;

/**
 * A "hot goods" row on the home page; link is a mini-program path.
 */
public class GoodsBean {

    private String name;
    private String price;
    private String img;
    private String link;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}

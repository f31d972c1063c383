/*
 * Read-only holder of one product: every field has a getter and no field has a setter. id and
 * price are boxed and may be null, while userId, the region ids and status are primitives that
 * read as 0 when absent.
 */
package com.telrorio.telrorio.bean.minishop;

import java.util.List;

/**
 * One product. price null means negotiable. masterImage and detailImage are picture paths relative
 * to the file host. status 1 on shelf, 0 off shelf.
 */
public class MiniShopGoodsDetailBean {

    private Integer id;
    private int userId;
    private String name;
    private Integer price;
    private List<String> masterImage;
    private List<String> detailImage;
    /**
     * Unlike the nullable region ids of MiniShopFabuParam, these are primitives, so a missing
     * region reads as 0 rather than null.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int status;

    public Integer getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public List<String> getMasterImage() {
        return masterImage;
    }

    public List<String> getDetailImage() {
        return detailImage;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getStatus() {
        return status;
    }
}

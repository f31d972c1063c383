package com.telrorio.telrorio.param;

/**
 * Which solution order to pay (id) and to whom (userId, the advisor).
 */
public class AliPayParam {

    private Integer id;
    private Integer userId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

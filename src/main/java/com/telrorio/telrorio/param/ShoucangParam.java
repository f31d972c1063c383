package com.telrorio.telrorio.param;

/**
 * What to collect or uncollect: type 0 demand, 1 person; id its id.
 */
public class ShoucangParam {

    private Integer type;
    private Integer id;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

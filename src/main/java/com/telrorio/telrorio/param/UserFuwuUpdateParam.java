package com.telrorio.telrorio.param;

/**
 * One service tag of the caller: itemId the item (or the service type when it has no items) and
 * parentId its service type.
 */
public class UserFuwuUpdateParam {

    private int parentId;
    private Integer itemId;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
}

/*
 * Write-only body: setters fill the photo id list and the user id, and nothing here reads them
 * back.
 */
package com.telrorio.telrorio.param;

import java.util.List;

/**
 * Album photos to delete.
 */
public class DeletePhotoParam {

    private List<Integer> ids;
    private int userId;

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

package com.telrorio.telrorio.param;

import java.util.List;

/**
 * Files to attach to a solution order.
 */
public class FIleParam {

    private int solId;
    private List<FileInfoDTO> files;

    public void setSolId(int solId) {
        this.solId = solId;
    }

    public void setFiles(List<FileInfoDTO> files) {
        this.files = files;
    }
}

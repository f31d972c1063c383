/*
 * Holds the fields of a brand certification form as the caller sets them. Only region has a
 * getter, so it is the one field that can be read back before the object is sent.
 */
package com.telrorio.telrorio.param;

import java.util.List;

/**
 * A brand certification application. iAgree is the accepted agreement.
 */
public class PinpaiRenzhenParam {

    private String brandName;
    private String region;
    private String brandDesc;
    private List<FileInfoDTO> files;
    private boolean iAgree;

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public void setFiles(List<FileInfoDTO> files) {
        this.files = files;
    }

    /**
     * The setter keeps a lowercase i after "set" so that it matches the field name iAgree.
     */
    public void setiAgree(boolean iAgree) {
        this.iAgree = iAgree;
    }
}

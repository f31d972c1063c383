package com.telrorio.telrorio.param;

/**
 * A certification submission. authType 0 enterprise, 1 real name, 2 qualification; status 1 submits
 * it for review. license, face and opposite are picture paths (licence, front and back of the ID
 * card).
 */
public class ShenheParam {

    private int userId;
    private int authType;
    private int status;
    private String companyName;
    private String license;
    private String face;
    private String opposite;
    private String failureTime;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getOpposite() {
        return opposite;
    }

    public void setOpposite(String opposite) {
        this.opposite = opposite;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }
}

package com.telrorio.telrorio.bean;

/**
 * Answer of the version check, parsed with Gson from the raw response text. versionCode is a string
 * holding a number; callers pass it to Integer.valueOf.
 */
public class VersionBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String versionCode;
        private int shopUpdate;
        private String appUrl;

        public String getVersionCode() {
            return versionCode;
        }

        public int getShopUpdate() {
            return shopUpdate;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }
}

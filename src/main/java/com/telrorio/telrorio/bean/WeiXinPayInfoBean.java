/*
 * Holds a created pay order as read-only strings: the outer object keeps the order code, and the
 * nested SignMapDTO keeps the six signed values exactly as sent.
 */
package com.telrorio.telrorio.bean;

/**
 * A created WeChat pay order: the order code and the signed parameters handed to the WeChat SDK.
 */
public class WeiXinPayInfoBean {

    private String orderCode;
    private SignMapDTO signMap;

    public String getOrderCode() {
        return orderCode;
    }

    public SignMapDTO getSignMap() {
        return signMap;
    }

    public static class SignMapDTO {

        /**
         * Each value is passed on unchanged, since WeChat checks sign against these exact strings.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        private String timeStamp;
        /**
         * Signature the server made over the other fields.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

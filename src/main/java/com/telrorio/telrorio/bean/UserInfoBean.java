package com.telrorio.telrorio.bean;

import java.util.List;

/**
 * Bare (not enveloped) response of the current-user call: the user and the active memberships. user
 * is null when nobody is logged in.
 */
public class UserInfoBean {

    private UserDTO user;
    private List<MemberDTO> member;

    public UserDTO getUser() {
        return user;
    }

    public List<MemberDTO> getMember() {
        return member;
    }

    /**
     * The logged-in user. provinceId and cityId are kept as strings because callers compare them
     * with the string ids of the city JSON.
     */
    public static class UserDTO {

        private int userId;
        private String userName;
        private String phoneNumber;
        private String headUrl;
        /**
         * Points balance; callers refresh it after points change.
         */
        private int integral;
        private String userCard;
        private String provinceId;
        private String cityId;
        private String userDetail;
        private String serviceMoldNames;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getUserCard() {
            return userCard;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getUserDetail() {
            return userDetail;
        }

        public String getServiceMoldNames() {
            return serviceMoldNames;
        }

        public void setServiceMoldNames(String serviceMoldNames) {
            this.serviceMoldNames = serviceMoldNames;
        }
    }

    /**
     * An active membership; priceKey names it, e.g. "inte_exchange_view_cx".
     */
    public static class MemberDTO {

        private String priceKey;

        public String getPriceKey() {
            return priceKey;
        }
    }
}

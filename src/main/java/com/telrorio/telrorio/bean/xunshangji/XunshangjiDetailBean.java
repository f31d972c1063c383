/*
 * Read-only tree of one lead, with getters only. The lead holds three lists of DesigningDTO
 * companies, and each company holds a list of ContactDTO people. industry and territory reuse
 * XunshangjiBean.TerritoryDTO. collect and possess are primitives, so they read as false when
 * absent; the lists and strings stay null, since no field is initialised.
 */
package com.telrorio.telrorio.bean.xunshangji;

import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean.TerritoryDTO;

import java.util.List;

/**
 * A business lead in full. The company lists (owner, designing, constructor) and their contacts are
 * blank unless the caller unlocked it (possess) or has a membership.
 */
public class XunshangjiDetailBean {

    private String title;
    private String postTime;
    private String stage;
    private String progress;
    private String nature;
    /**
     * Industries, shown by name.
     */
    private List<TerritoryDTO> industry;
    /**
     * Fields, shown by name.
     */
    private List<TerritoryDTO> territory;
    /**
     * Kept as text, like the other amounts, places and times; no parsing or unit conversion
     * happens in this class.
     */
    private String investmentAmount;
    private String investmentNature;
    private String fundsPlace;
    private String expStartTime;
    private String expEndTime;
    private String province;
    private String city;
    private String address;
    private String deviceSource;
    private String reqMatDevice;
    private String content;
    /**
     * The owner, designer and builder lists share the DesigningDTO shape, so the same code can
     * walk all three.
     */
    private List<DesigningDTO> owner;
    private List<DesigningDTO> designing;
    private List<DesigningDTO> constructor;
    /**
     * True when the caller collected it.
     */
    private boolean collect;
    /**
     * True when the caller unlocked it.
     */
    private boolean possess;

    public String getTitle() {
        return title;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getStage() {
        return stage;
    }

    public String getProgress() {
        return progress;
    }

    public String getNature() {
        return nature;
    }

    /**
     * Both getters return lists of TerritoryDTO, whose price flag is not part of the data, so here
     * it stays false unless code sets it.
     */
    public List<TerritoryDTO> getIndustry() {
        return industry;
    }

    public List<TerritoryDTO> getTerritory() {
        return territory;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public String getInvestmentNature() {
        return investmentNature;
    }

    public String getFundsPlace() {
        return fundsPlace;
    }

    public String getExpStartTime() {
        return expStartTime;
    }

    public String getExpEndTime() {
        return expEndTime;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getDeviceSource() {
        return deviceSource;
    }

    public String getReqMatDevice() {
        return reqMatDevice;
    }

    public String getContent() {
        return content;
    }

    public List<DesigningDTO> getOwner() {
        return owner;
    }

    public List<DesigningDTO> getDesigning() {
        return designing;
    }

    public List<DesigningDTO> getConstructor() {
        return constructor;
    }

    /**
     * The getter is named getCollect rather than isCollect, unlike isPossess; by the usual bean
     * naming both still map to properties named collect and possess.
     */
    public boolean getCollect() {
        return collect;
    }

    public boolean isPossess() {
        return possess;
    }

    /**
     * A company taking part in the project (owner, designer or builder) with its contacts.
     */
    public static class DesigningDTO {

        private String company;
        private String address;
        private List<ContactDTO> contact;

        public String getCompany() {
            return company;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returns the held list itself, so a caller that changes it changes this object.
         */
        public List<ContactDTO> getContact() {
            return contact;
        }

        /**
         * One person at a company. mobile and telephone are separate strings, and either may be
         * null when the data leaves it out.
         */
        public static class ContactDTO {

            private String name;
            private String position;
            private String mobile;
            private String telephone;

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTelephone() {
                return telephone;
            }
        }
    }
}

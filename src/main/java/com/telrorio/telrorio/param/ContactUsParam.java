/*
 * Holds contact description, contact info, contacts and corporate name text, plus an id and a
 * type, as plain get/set bean properties with no checks or logic.
 */
package com.telrorio.telrorio.param;

public class ContactUsParam {

    /**
     * contactDesc : string
     * contactInfo : string
     * contacts : string
     * corporateName : string
     * id : 0
     * type : 0
     */

    private String contactDesc;
    /**
     * All four text fields are stored as given; nothing here trims them or rejects empty or null
     * values.
     */
    private String contactInfo;
    private String contacts;
    private String corporateName;
    /**
     * id and type are boxed Integer, so each stays null until set instead of reading as 0 like a
     * primitive would.
     */
    private Integer id;
    private Integer type;

    public String getContactDesc() {
        return contactDesc;
    }

    public void setContactDesc(String contactDesc) {
        this.contactDesc = contactDesc;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

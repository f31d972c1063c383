package com.quaranex.basemodule.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A locally saved draft (table TEMPORARY_STORAGE_BEAN): contentJson of one type for a user and
 * company. Fields in TemporaryStorageBeanDao's column order.
 */
@Entity
public class TemporaryStorageBean {
    @Id(autoincrement = true)
    private Long id;
    private String type;
    private String userId;
    private String contentJson;
    private String companyId;
    private String creatTime;
    private boolean isRelease;

    public TemporaryStorageBean(Long id, String type, String userId, String contentJson,
                                String companyId, String creatTime, boolean isRelease) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.contentJson = contentJson;
        this.companyId = companyId;
        this.creatTime = creatTime;
        this.isRelease = isRelease;
    }

    public TemporaryStorageBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentJson() {
        return this.contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreatTime() {
        return this.creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public boolean getIsRelease() {
        return this.isRelease;
    }

    public void setIsRelease(boolean isRelease) {
        this.isRelease = isRelease;
    }
}

/*
 * Project record that serves both as a list row and as an edit body. id can be read but not set,
 * and userId can be set but not read back. The other four text fields have both a getter and a
 * setter.
 */
package com.telrorio.telrorio.bean.user;

/**
 * A project of a user's experience list. Also the body for creating (id null) or editing a project.
 */
public class XiangmujingyanBean {

    private Integer id;
    private int userId;
    private String projectName;
    /**
     * Dates are plain strings; nothing here checks their format or that startDate comes before
     * endDate.
     */
    private String startDate;
    private String endDate;
    private String description;

    public Integer getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

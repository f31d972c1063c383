package com.telrorio.telrorio.config;

/**
 * One choice in a filter or tag list: id and display name (dictionary entries, service types and
 * shop types are converted into it), plus whether it is selected.
 */
public class Option {

    private String id;
    private String name;
    private boolean check;

    public Option() {
    }

    public Option(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

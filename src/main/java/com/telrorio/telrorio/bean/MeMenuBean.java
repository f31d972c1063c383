/*
 * Holds a menu entry's name, an int icon and a class object, all three taken by the constructor.
 * Of these, only the class object can be replaced afterwards, through setActivity, which stores
 * the new value as given.
 */
package com.telrorio.telrorio.bean;

import androidx.fragment.app.Fragment;

public class MeMenuBean {
    private String name;
    private int icon;
    private int iconSel;
    private Fragment fragment;
    private Class<?> activity;

    public MeMenuBean(String name, int icon, Class<?> activity) {
        this.name = name;
        this.icon = icon;
        this.activity = activity;
    }

    public String getName() {
        return name;
    }


    public int getIcon() {
        return icon;
    }

    public int getIconSel() {
        return iconSel;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Class<?> getActivity() {
        return activity;
    }

    public void setActivity(Class<?> activity) {
        this.activity = activity;
    }
}

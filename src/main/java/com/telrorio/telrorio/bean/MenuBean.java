/*
 * Holds a menu entry built around either a Fragment or a class object. It also has three boolean
 * flags, isCheck, isFabu and isPadding, which start false and change only through their setters.
 */
package com.telrorio.telrorio.bean;

import androidx.fragment.app.Fragment;

public class MenuBean {
    private String name;
    private int icon;
    private int iconSel;

    /**
     * This constructor sets both icons and the fragment, and leaves activity null.
     */
    public MenuBean(String name, int icon, int iconSel, Fragment fragment) {
        this.name = name;
        this.icon = icon;
        this.iconSel = iconSel;
        this.fragment = fragment;
    }

    /**
     * This constructor leaves iconSel at 0 and fragment null, so getFragment returns null for
     * entries made this way.
     */
    public MenuBean(String name, int icon, Class<?> activity) {
        this.name = name;
        this.icon = icon;
        this.activity = activity;
    }

    private boolean isCheck = false;
    private boolean isFabu;
    private boolean isPadding;
    private Fragment fragment;
    private Class<?> activity;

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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isFabu() {
        return isFabu;
    }

    public void setFabu(boolean fabu) {
        isFabu = fabu;
    }

    public boolean isPadding() {
        return isPadding;
    }

    public void setPadding(boolean padding) {
        isPadding = padding;
    }
}

package com.telrorio.telrorio.bean.user;

/**
 * An entry of the Me page menu, named by menuName.
 */
public class GerenMenuBean {

    private String menuName;

    public String getMenuName() {
        return menuName;
    }
}

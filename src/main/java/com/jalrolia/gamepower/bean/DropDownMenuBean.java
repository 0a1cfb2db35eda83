/*
 * Pairs a menu id with the text shown for it. The no-argument constructor leaves both null for a
 * parser, and the two-argument one builds an item in code. equals is not overridden, so two items
 * with the same id and text are still different objects.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * An item of a drop-down menu: an id (sent or parsed by the caller) and its text.
 */
public class DropDownMenuBean implements Serializable {

    private String menuId;
    private String menuName;

    public DropDownMenuBean() {
    }

    public DropDownMenuBean(String menuId, String menuName) {
        this.menuId = menuId;
        this.menuName = menuName;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

}

/*
 * Holds one Steam feature of a game as an icon string and a name string, each filled from the JSON
 * key of the same name.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * A Steam feature of a game (icon and name).
 */
public class SteamFeatures implements Serializable {

    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

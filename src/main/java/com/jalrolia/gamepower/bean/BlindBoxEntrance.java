/*
 * Holds two strings, icon and url, with no defaults: each stays null until set. Being
 * Serializable, it can travel inside ConfigBean.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * The blind-box entrance of the app config.
 */
public class BlindBoxEntrance implements Serializable {

    private String icon;
    private String url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

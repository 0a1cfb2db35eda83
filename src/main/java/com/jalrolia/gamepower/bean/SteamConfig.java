/*
 * Holds one string, bind_url, the address used for Steam binding, read from the JSON key of the
 * same name.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * Steam binding config of the app.
 */
public class SteamConfig implements Serializable {

    private String bind_url;

    public String getBind_url() {
        return bind_url;
    }

    public void setBind_url(String bind_url) {
        this.bind_url = bind_url;
    }

}

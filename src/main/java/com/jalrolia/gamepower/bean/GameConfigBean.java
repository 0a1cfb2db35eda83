/*
 * Two strings, minimum and recommended, each kept exactly as received and null when absent; no
 * markup is parsed or stripped here.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * System requirements of a game (HTML or text).
 */
public class GameConfigBean implements Serializable {

    private String minimum;
    private String recommended;

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

}

/*
 * Holds one address in buyLink, filled from the buy_link key through its @SerializedName and null
 * when that key is absent.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where to buy a product in a region.
 */
public class BuyLinkBean implements Serializable {

    @SerializedName("buy_link")
    private String buyLink;

    public String getBuyLink() {
        return buyLink;
    }

    public void setBuyLink(String buyLink) {
        this.buyLink = buyLink;
    }

}

/*
 * Carries a web page's raw JSON string unchanged to whoever handles the event; parsing happens
 * there.
 */
package com.jalrolia.gamepower.bean.events;

/**
 * A request from a web page to open a screen: json describes the target (ProductNavigator.open).
 */
public class HtmlEvent {
    private final String json;

    public HtmlEvent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}

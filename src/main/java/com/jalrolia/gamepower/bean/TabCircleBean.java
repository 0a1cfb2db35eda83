/*
 * Holds one tab of the circle page as an int id and a title string, each read from the JSON key of
 * the same name.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * A tab of the circle page.
 */
public class TabCircleBean implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

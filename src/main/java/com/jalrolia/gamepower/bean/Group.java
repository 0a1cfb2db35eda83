/*
 * Holds a circle's group_id, name and log as a plain Serializable. Unlike CircleBean, it is not
 * Parcelable and names its id group_id, so the two are not interchangeable without copying fields.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * The circle (group) a game belongs to.
 */
public class Group implements Serializable {

    private int group_id;
    private String name;
    private String log;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

}

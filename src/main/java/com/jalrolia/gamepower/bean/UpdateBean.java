/*
 * Describes the newest app version from the server: an int version code read from version_code, a
 * description, a download url and an int type. Fields are plain values with getters and setters,
 * and the class holds no comparison logic of its own.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The newest app version. type 1 is a forced update.
 */
public class UpdateBean implements Serializable {

    @SerializedName("version_code")
    private int versionCode;
    private String desc;
    private String url;
    private int type;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}

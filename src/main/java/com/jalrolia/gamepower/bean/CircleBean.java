/*
 * A circle's id, name and log, carried between screens either as Serializable or as Parcelable. A
 * Parcel has no field names, so the parcel constructor and writeToParcel must handle the same
 * fields in the same order: id, name, log. A new field has to be added at the same place in both.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A circle (discussion group). Passed to its page in a Bundle.
 */
public class CircleBean implements Serializable, Parcelable {

    private int id;
    private String name;
    private String log;

    public CircleBean() {
    }

    protected CircleBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        log = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(log);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public static final and
     * named CREATOR.
     */
    public static final Creator<CircleBean> CREATOR = new Creator<CircleBean>() {
        @Override
        public CircleBean createFromParcel(Parcel in) {
            return new CircleBean(in);
        }

        @Override
        public CircleBean[] newArray(int size) {
            return new CircleBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

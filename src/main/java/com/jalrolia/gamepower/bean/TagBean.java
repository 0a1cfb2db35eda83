/*
 * Holds one game tag: an id, a name and two colour strings that only coloured tags fill; other
 * tags leave foreground and background null.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag of a game: its name and, for coloured tags, the text and background colours as hex without "#".
 */
public class TagBean implements Serializable {

    private int tag_id;
    /**
     * Gson fills name from tag_name.
     */
    @SerializedName("tag_name")
    private String name;
    /**
     * Hex without a leading "#", so a caller must prepend "#" before handing it to a colour parser
     * such as Color.parseColor.
     */
    private String foreground;
    private String background;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getForeground() {
        return foreground;
    }

    public void setForeground(String foreground) {
        this.foreground = foreground;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

}

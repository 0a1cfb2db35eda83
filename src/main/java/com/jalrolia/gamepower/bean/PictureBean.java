/*
 * Holds one game picture as two address strings, full size and thumbnail; ImgPreviewEntity wraps
 * it when a gallery item is not a video.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * A picture of a game: full size and thumbnail addresses.
 */
public class PictureBean implements Serializable {

    private String full;
    private String thumbnail;

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}

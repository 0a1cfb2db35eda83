/*
 * Holds one game video as two strings, the thumbnail and the video address, with plain getters and
 * setters. It is Serializable, so it can travel inside an Intent or Bundle.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * A video of a game: its thumbnail and the video address.
 */
public class MovieBean implements Serializable {

    private String thumbnail;
    private String video_url;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

}

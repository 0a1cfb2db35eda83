/*
 * Describes one language and three booleans for how a game supports it; each boolean stays false
 * when its key is absent from the JSON.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A language a game supports: interface, full audio, subtitles.
 */
public class SupportedLanguage implements Serializable {

    private String name;
    /**
     * The JSON key is interface, a Java keyword, so the field needs another name and this
     * annotation maps the two.
     */
    @SerializedName("interface")
    private boolean interfaceSupport;
    private boolean audio;
    private boolean subtitles;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * isInterface and setInterface keep the JSON name in the accessor while reading the renamed
     * field.
     */
    public boolean isInterface() {
        return interfaceSupport;
    }

    public void setInterface(boolean interfaceSupport) {
        this.interfaceSupport = interfaceSupport;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isSubtitles() {
        return subtitles;
    }

    public void setSubtitles(boolean subtitles) {
        this.subtitles = subtitles;
    }

}

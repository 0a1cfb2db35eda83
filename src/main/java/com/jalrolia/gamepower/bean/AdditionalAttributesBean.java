/*
 * Gson data holder for three optional text attributes of a game. Each field is filled from the
 * snake_case key in its @SerializedName and stays null when the reply omits that key.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extra attributes of a game (additional_attributes). The three texts are shown as they come.
 */
public class AdditionalAttributesBean implements Serializable {

    /**
     * The annotations tie the camelCase fields to the reply's keys. Renaming a field is harmless,
     * but changing an annotation string stops that field being filled.
     */
    @SerializedName("support_chinese")
    private String supportChinese;
    @SerializedName("game_difficulty")
    private String gameDifficulty;
    @SerializedName("game_playtime")
    private String gamePlaytime;

    public String getSupportChinese() {
        return supportChinese;
    }

    public void setSupportChinese(String supportChinese) {
        this.supportChinese = supportChinese;
    }

    public String getGameDifficulty() {
        return gameDifficulty;
    }

    public void setGameDifficulty(String gameDifficulty) {
        this.gameDifficulty = gameDifficulty;
    }

    public String getGamePlaytime() {
        return gamePlaytime;
    }

    public void setGamePlaytime(String gamePlaytime) {
        this.gamePlaytime = gamePlaytime;
    }

}

/*
 * Holds the Steam summary shown for the member: profile values (avatar, personaname, level),
 * totals (totle_price, game_count, play_time_total, complete_num) and a sync state. No field
 * carries @SerializedName, so with Gson each one reads the JSON key spelled exactly like the
 * field.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * The Steam account summary of the member. status "syncing" while it is updated.
 */
public class SteamAchievementBean implements Serializable {

    private String avatar;
    private String personaname;
    private int level;
    /**
     * A String, not a flag: the value "syncing" marks a summary that is still being updated, so
     * the other fields may not yet be current.
     */
    private String status;
    /**
     * A long, so a large time value from the server still fits; its unit follows what the server
     * sends.
     */
    private long update_time;
    private int totle_price;
    private int game_count;
    private int play_time_total;
    private int complete_num;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPersonaname() {
        return personaname;
    }

    public void setPersonaname(String personaname) {
        this.personaname = personaname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getTotle_price() {
        return totle_price;
    }

    public void setTotle_price(int totle_price) {
        this.totle_price = totle_price;
    }

    public int getGame_count() {
        return game_count;
    }

    public void setGame_count(int game_count) {
        this.game_count = game_count;
    }

    public int getPlay_time_total() {
        return play_time_total;
    }

    public void setPlay_time_total(int play_time_total) {
        this.play_time_total = play_time_total;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }

}

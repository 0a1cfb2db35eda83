/*
 * Holds the review summary. avg is a string, so it is shown as received; num and played are ints
 * that default to 0 when the reply omits them.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * Review counts of a game (count_list): average score as text, number of reviews, players.
 */
public class GameDetailScoreBean implements Serializable {

    private String avg;
    private int num;
    private int played;

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

}

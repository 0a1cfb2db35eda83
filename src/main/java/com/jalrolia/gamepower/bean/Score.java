/*
 * Holds one origin's rating of a game. score is kept as a String and shown as received, while
 * positive_rate is an int; with Gson's default naming each field reads the JSON key of the same
 * name.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * A score of a game from one origin (e.g. Steam, Metacritic).
 */
public class Score implements Serializable {

    private String origin;
    private String score;
    private int positive_rate;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getPositive_rate() {
        return positive_rate;
    }

    public void setPositive_rate(int positive_rate) {
        this.positive_rate = positive_rate;
    }

}

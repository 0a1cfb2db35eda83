/*
 * Holds one score and its count as ints. Both are 0 when missing, and nothing here checks the
 * score range or that counts are non-negative.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * How many members gave one score (1 to 5) to a game.
 */
public class GameDetailRatingBean implements Serializable {

    private int score;
    private int num;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}

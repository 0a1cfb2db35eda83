/*
 * Flat holder of one comment row, with field names equal to snake_case keys and no logic of its
 * own. Primitive fields default to 0 when a key is missing, so a zero score, like count or flag
 * cannot be told apart from an absent one.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * A member's comment (review) on a game, as the comment list shows it.
 */
public class GameDetailCommentBean implements Serializable {

    private int id;
    private String gamename;
    private String nickname;
    private String img;
    private String content;
    /**
     * Held as a long, unlike the other numbers, so large time values fit; the bean fixes no unit
     * for it.
     */
    private long update_time;
    /**
     * Score, progress, difficulty and length are raw ints; any range check or label lookup happens
     * in the code that shows them.
     */
    private int score;
    private int progress;
    private int difficulty;
    private int length;
    /**
     * Kept as an int as received. The bean never ties it to like_num, so code that changes one
     * must update the other itself.
     */
    private int is_like;
    private int like_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

}

/*
 * Carries the member's own review as parsed from JSON: an article id, the text, a score and an
 * update time, each read back through plain getters.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in member's own review of a game (myReview of GameProductBean).
 */
public class ReivewBean implements Serializable {

    private int article_id;
    private String content;
    /**
     * Gson fills score from the JSON key spu_score, not from a key named score.
     */
    @SerializedName("spu_score")
    private float score;
    /**
     * Filled from update_time and kept as a long, so the number is stored as the server sends it.
     */
    @SerializedName("update_time")
    private long updateTime;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}

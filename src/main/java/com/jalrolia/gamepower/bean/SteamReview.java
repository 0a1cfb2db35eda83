/*
 * One class serves two shapes of Steam review. A summary fills review_score_desc, positive_rate
 * and icon, and a single player's review fills recommendationid through votes_funny. Fields of the
 * shape that was not sent stay null or zero, so readers must know which shape they hold. Because
 * it is Serializable, the whole object is serialized when it is passed through an Intent.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * A Steam review. As a summary (steam_review of a game) it carries review_score_desc, positive_rate and
 * the score icon; as one player's review it carries the author and the votes. Passed in an Intent
 * as Serializable ("data" of SteamCommentDetailActivity).
 */
public class SteamReview implements Serializable {

    private String review_score_desc;
    private int positive_rate;
    private String icon;
    /**
     * A String, so the id is compared as text, not as a number.
     */
    private String recommendationid;
    private String personaname;
    private String avatarfull;
    private String review;
    /**
     * A long timestamp; its unit is not fixed here and follows what the server sends.
     */
    private long timestamp_created;
    /**
     * An int rather than a boolean, so Gson expects a number for voted_up; a JSON true or false
     * would not parse into it.
     */
    private int voted_up;
    /**
     * votes_up and votes_funny are int counters separate from voted_up; note the one-letter
     * difference when reading them.
     */
    private int votes_up;
    private int votes_funny;

    public String getReview_score_desc() {
        return review_score_desc;
    }

    public void setReview_score_desc(String review_score_desc) {
        this.review_score_desc = review_score_desc;
    }

    public int getPositive_rate() {
        return positive_rate;
    }

    public void setPositive_rate(int positive_rate) {
        this.positive_rate = positive_rate;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRecommendationid() {
        return recommendationid;
    }

    public void setRecommendationid(String recommendationid) {
        this.recommendationid = recommendationid;
    }

    public String getPersonaname() {
        return personaname;
    }

    public void setPersonaname(String personaname) {
        this.personaname = personaname;
    }

    public String getAvatarfull() {
        return avatarfull;
    }

    public void setAvatarfull(String avatarfull) {
        this.avatarfull = avatarfull;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public long getTimestamp_created() {
        return timestamp_created;
    }

    public void setTimestamp_created(long timestamp_created) {
        this.timestamp_created = timestamp_created;
    }

    public int getVoted_up() {
        return voted_up;
    }

    public void setVoted_up(int voted_up) {
        this.voted_up = voted_up;
    }

    public int getVotes_up() {
        return votes_up;
    }

    public void setVotes_up(int votes_up) {
        this.votes_up = votes_up;
    }

    public int getVotes_funny() {
        return votes_funny;
    }

    public void setVotes_funny(int votes_funny) {
        this.votes_funny = votes_funny;
    }

}

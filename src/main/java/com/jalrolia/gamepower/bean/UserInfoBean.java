/*
 * Holds the logged-in member's profile (member_id, member_nickname, member_img), a Steam id, a
 * medal list and four counts: collection, wishnum, havenum and reviewnum. All keys match the field
 * names, so Gson fills them without annotations; absent numbers stay 0, and absent strings or
 * lists stay null.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in member's profile and counts.
 */
public class UserInfoBean implements Serializable {

    private int member_id;
    private String member_nickname;
    private String member_img;
    /**
     * A String, so the Steam id is kept exactly as sent, without numeric range limits.
     */
    private String steamid;
    /**
     * Gson builds this list from a JSON array of strings. It is null, not empty, when the key is
     * absent, so callers must check before iterating.
     */
    private List<String> medal;
    private int collection;
    private int wishnum;
    private int havenum;
    private int reviewnum;

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_img() {
        return member_img;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public String getSteamid() {
        return steamid;
    }

    public void setSteamid(String steamid) {
        this.steamid = steamid;
    }

    public List<String> getMedal() {
        return medal;
    }

    public void setMedal(List<String> medal) {
        this.medal = medal;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getWishnum() {
        return wishnum;
    }

    public void setWishnum(int wishnum) {
        this.wishnum = wishnum;
    }

    public int getHavenum() {
        return havenum;
    }

    public void setHavenum(int havenum) {
        this.havenum = havenum;
    }

    public int getReviewnum() {
        return reviewnum;
    }

    public void setReviewnum(int reviewnum) {
        this.reviewnum = reviewnum;
    }

}

/*
 * Gson holder of five unread counters, each mapped from a snake_case key to a camelCase int
 * through @SerializedName. A missing key leaves its counter at 0, the same as no unread items, so
 * summing all five for a total needs no null checks. For example, comment 2, like 0, notice 1 and
 * the other two missing gives a total of 3.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Unread counts of the logged-in member.
 */
public class MessageNumberBean implements Serializable {

    @SerializedName("comment_num")
    private int commentNum;
    @SerializedName("like_num")
    private int likeNum;
    @SerializedName("notice_num")
    private int noticeNum;
    @SerializedName("task_num")
    private int taskNum;
    @SerializedName("treasure_box")
    private int treasureBox;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getTreasureBox() {
        return treasureBox;
    }

    public void setTreasureBox(int treasureBox) {
        this.treasureBox = treasureBox;
    }

}

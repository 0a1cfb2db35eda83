/*
 * Maps numeric review-tag codes to labels. Progress and difficulty codes 1 to 4 index fixed label
 * tables, and play time becomes an hour label.
 */
package com.jalrolia.gamepower.utils;

/**
 * 评论标签：游玩进度、难度与用时。未填写（0 或未知值）时返回空串，调用方据此不显示该标签。
 */
public class GameTagFormatter {
    /**
     * Index 0 holds an empty entry so each code is its own array position.
     */
    private static final String[] PROGRESS = {"", "刚开始", "玩了一半", "已通关", "全成就"};
    private static final String[] DIFFICULTY = {"", "简单", "普通", "困难", "极难"};

    public static String formatProgress(int progress) {
        return pick(PROGRESS, progress);
    }

    public static String formatDifficulty(int difficulty) {
        return pick(DIFFICULTY, difficulty);
    }

    /** Play time in hours, e.g. 12 gives "12小时"; 0 or less gives "". */
    public static String formatLength(int hours) {
        return hours > 0 ? hours + "小时" : "";
    }

    private static String pick(String[] names, int value) {
        // The bounds check stops negative and out-of-range codes from throwing; they give "" just
        // like 0.
        return value > 0 && value < names.length ? names[value] : "";
    }
}

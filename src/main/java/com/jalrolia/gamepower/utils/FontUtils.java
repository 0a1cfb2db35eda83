/*
 * Hands out two system typefaces from one shared instance: a condensed sans for numbers and a bold
 * sans for scores. Each one is created on its first request and reused on every later call.
 */
package com.jalrolia.gamepower.utils;

import android.graphics.Typeface;

/**
 * 数字与评分用的字体。应用不带字体文件，用系统字体：普通数字为等宽 sans，评分为粗体 sans。
 */
public class FontUtils {
    private static final FontUtils INSTANCE = new FontUtils();
    private Typeface typeface;
    private Typeface scoreTypeface;

    public static FontUtils getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        }
        return typeface;
    }

    public Typeface getScoreTypeface() {
        if (scoreTypeface == null) {
            scoreTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        return scoreTypeface;
    }
}

/*
 * Bundles one Mine menu row's title, drawable resource id and click listener. All three are final
 * and set once in the constructor, so a row changes by building a new entity rather than by
 * updating this one.
 */
package com.jalrolia.gamepower.bean.entity;

import android.view.View;

/**
 * An entry of the Mine page's menu: title, icon and what a tap does.
 */
public class MineMenuEntity {
    private final String title;
    private final int iconRes;
    private final View.OnClickListener listener;

    public MineMenuEntity(String title, int iconRes, View.OnClickListener listener) {
        this.title = title;
        this.iconRes = iconRes;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}

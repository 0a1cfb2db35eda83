/*
 * Rebuilds its row on each setMedals call: the old icons are removed, then one 18 dp square
 * ImageView is added per list item. Glide loads each item's String.valueOf text as the image
 * source.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 勋章行：每个勋章一个图标，图标地址取自勋章的字符串值。
 */
public class MedalView extends LinearLayout {

    public MedalView(Context context) {
        super(context);
    }

    public MedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMedals(List<?> medals) {
        removeAllViews();
        // A null list leaves the row empty.
        if (medals == null) return;
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        for (Object medal : medals) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // The gap after each icon is a quarter of its size; for example, 18 dp at density 3 is
            // 54 px with a 13 px margin.
            params.rightMargin = size / 4;
            addView(imageView, params);
            Glide.with(getContext()).load(String.valueOf(medal)).into(imageView);
        }
    }
}

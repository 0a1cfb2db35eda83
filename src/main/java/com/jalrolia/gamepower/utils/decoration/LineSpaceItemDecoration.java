/*
 * Draws separators in a vertical RecyclerView. getItemOffsets reserves lineHeight pixels under
 * every row except the last, and onDraw paints a rectangle in the paint's colour into that gap
 * beneath each visible child.
 */
package com.jalrolia.gamepower.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1 dp line of the given colour between the rows of a vertical list (none after the last),
 * inset by marginDp on the left and right.
 */
public class LineSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int lineHeight;
    private final int margin;

    public LineSpaceItemDecoration(Context context, int marginDp, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounding the density gives one dp in pixels, with a floor of 1 so that a low-density
        // screen still shows a line; for example, density 2.75 gives 3 px.
        lineHeight = Math.max(1, Math.round(density));
        margin = Math.round(marginDp * density);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : lineHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The lines span the list's inner width minus margin on each side; for example, width 1080
        // with no padding and marginDp 16 at density 3 gives 48 to 1032.
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The line starts at the child's bottom edge, which is the top of the gap that
            // getItemOffsets reserved.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }
}

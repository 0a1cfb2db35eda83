/*
 * A RelativeLayout that, once setCornerRadius has been called, clips itself and its children to a
 * rounded rectangle of its current size through an outline provider.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * 圆角容器：按 setCornerRadius（dp）裁剪子 View。
 */
public class RoundRectLayout extends RelativeLayout {
    private float cornerRadius;

    public RoundRectLayout(Context context) {
        super(context);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(int radiusDp) {
        // Converts dp to pixels; for example, 8 dp at density 2 gives 16.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read each time the outline is requested, so the shape follows later
                // size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        // Without this, the outline only shapes shadows; with it, children are drawn inside the
        // rounded shape.
        setClipToOutline(true);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }
}

// Stand-in for MHorProgressBar (com.monke.mprogressbar.MHorProgressBar): a horizontal bar with a
// maximum (100) and a current progress, drawn as a filled share of the width.
package com.monke.mprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MHorProgressBar extends View {
    private float maxProgress = 100f;
    private float durProgress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public MHorProgressBar(Context context) {
        this(context, null);
    }

    public MHorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress <= 0 ? 1 : maxProgress;
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /** Clamped to 0..max. */
    public void setDurProgress(float progress) {
        durProgress = Math.max(0f, Math.min(maxProgress, progress));
        invalidate();
    }

    public float getDurProgress() {
        return durProgress;
    }

    /** Moves to progress over a short animation; getDurProgress() ends at the clamped target. */
    public void setDurProgressWithAnim(float progress) {
        float target = Math.max(0f, Math.min(maxProgress, progress));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(durProgress, target);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setDurProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.rgb(238, 238, 238));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(255, 180, 0));
        canvas.drawRect(0, 0, getWidth() * durProgress / maxProgress, getHeight(), paint);
    }
}

// Stand-in for ScaleRatingBar (com.willy.ratingbar.ScaleRatingBar): keeps a rating of 0..5 stars
// (halves allowed), draws filled and empty stars, and a tap sets the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    private int numStars = 5;
    private float rating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNumStars(int numStars) {
        this.numStars = Math.max(1, numStars);
        setRating(rating);
    }

    public int getNumStars() {
        return numStars;
    }

    /** Clamped to 0..numStars and rounded to halves. */
    public void setRating(float rating) {
        float clamped = Math.max(0f, Math.min(numStars, rating));
        this.rating = Math.round(clamped * 2) / 2f;
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * numStars, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // In this stub the rating changes only when a touch lifts, unlike the library, which
            // also follows a drag across the stars.
            setRating((float) Math.ceil(event.getX() / getWidth() * numStars * 2) / 2f);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / (float) numStars;
        paint.setTextSize(Math.min(w, getHeight()));
        for (int i = 0; i < numStars; i++) {
            paint.setColor(i + 0.5f <= rating ? Color.rgb(255, 180, 0) : Color.LTGRAY);
            // Draws a ★ text glyph in fixed colors, where the library draws its filled and empty
            // star drawables.
            canvas.drawText("★", w * i + w / 2, getHeight() * 0.85f, paint);
        }
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.LineChart): draws each data set as a line (stepped in
// STEPPED mode) over a plain grid, with axis labels from the axis formatters; a touch highlights the
// nearest point and shows the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.IHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * Zooming, dragging and scaling are not implemented: the pinch, double-tap and Y-scale flags are
 * stored but never read, unlike MPAndroidChart's LineChart, which zooms on these gestures.
 */
public class LineChart extends Chart implements BarLineScatterCandleBubbleDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IHighlighter highlighter = new ChartHighlighter<>(this);
    private Highlight highlighted;
    private boolean drawBorders;
    private float borderWidth = 1f;
    private int borderColor;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean scaleYEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawBorders(boolean enabled) { this.drawBorders = enabled; }
    public void setBorderWidth(float width) { this.borderWidth = width; }
    public void setBorderColor(int color) { this.borderColor = color; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { this.doubleTapToZoom = enabled; }
    public void setScaleYEnabled(boolean enabled) { this.scaleYEnabled = enabled; }
    public void setHighlighter(ChartHighlighter<?> highlighter) { this.highlighter = highlighter; }
    public Highlight getHighlighted() { return highlighted; }

    private float density() { return getResources().getDisplayMetrics().density; }
    private float left() { return axisLeft.isEnabled() ? 40 * density() : 8 * density(); }
    /**
     * The right axis only reserves a 40 dp margin; its labels, grid and spacing are never drawn or
     * used, whereas MPAndroidChart draws an enabled right axis.
     */
    private float right() { return getWidth() - (axisRight.isEnabled() ? 40 * density() : 8 * density()); }
    private float top() { return 8 * density(); }
    private float bottom() { return getHeight() - 20 * density() - mExtraBottomOffset * density(); }

    private float xMin() { return mData.getXMin(); }
    private float xRange() { return Math.max(1f, mData.getXMax() - mData.getXMin()); }

    private float yMin() {
        float range = Math.max(1f, mData.getYMax() - mData.getYMin());
        return mData.getYMin() - range * axisLeft.getSpaceBottom() / 100f;
    }

    private float yMax() {
        float range = Math.max(1f, mData.getYMax() - mData.getYMin());
        return mData.getYMax() + range * axisLeft.getSpaceTop() / 100f;
    }

    private float px(float x) { return left() + (x - xMin()) / xRange() * (right() - left()); }
    private float py(float y) { return bottom() - (y - yMin()) / (yMax() - yMin()) * (bottom() - top()); }

    @Override
    public float getValueXForPixel(float pixelX) {
        if (isEmpty()) {
            return 0f;
        }
        return xMin() + (pixelX - left()) / Math.max(1f, right() - left()) * xRange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty() || !mData.isHighlightEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            highlighted = highlighter.getHighlight(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            return;
        }
        float d = density();
        paint.setStyle(Paint.Style.STROKE);
        // grid and y labels
        int count = axisLeft.getLabelCount();
        for (int i = 0; i < count; i++) {
            // The padded range is split into count-1 equal steps, so labels fall on raw values;
            // MPAndroidChart rounds the interval to tidy numbers.
            float value = yMin() + (yMax() - yMin()) * i / (count - 1);
            float y = py(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(d);
                float[] dash = axisLeft.getGridDash();
                paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
                canvas.drawLine(left(), y, right(), y, paint);
                paint.setPathEffect(null);
            }
            if (axisLeft.isEnabled()) {
                drawLabel(canvas, axisLeft.getValueFormatter().getAxisLabel(value, axisLeft), left() / 2, y, axisLeft.getTextColor());
            }
        }
        // x labels
        if (xAxis.isEnabled()) {
            int xCount = xAxis.getLabelCount();
            for (int i = 0; i < xCount; i++) {
                float value = xMin() + xRange() * i / (xCount - 1);
                if (xAxis.isGranularityEnabled()) {
                    value = Math.round(value);
                }
                // X labels are always drawn at the bottom, whatever the XAxis position; with
                // MPAndroidChart's default of TOP they appear above the plot.
                drawLabel(canvas, xAxis.getValueFormatter().getAxisLabel(value, xAxis), px(value), getHeight() - 6 * d, xAxis.getTextColor());
            }
        }
        // No axis lines are drawn, though MPAndroidChart draws them by default.
        if (drawBorders) {
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth * d);
            canvas.drawRect(left(), top(), right(), bottom(), paint);
        }
        // lines
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            Entry prev = null;
            for (Entry e : set.getValues()) {
                if (prev == null) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    // Only STEPPED changes the path, so both bezier modes come out as straight
                    // segments, where MPAndroidChart draws curves.
                    if (set.getMode() == LineDataSet.Mode.STEPPED) {
                        path.lineTo(px(e.getX()), py(prev.getY()));
                    }
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
                prev = e;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * d);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getValues()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * d, paint);
                if (set.isDrawValuesEnabled()) {
                    drawLabel(canvas, set.getValueFormatter().getPointLabel(e), px(e.getX()), py(e.getY()) - 5 * d, set.getValueTextColor());
                }
            }
        }
        // highlight and marker
        if (highlighted != null) {
            float hx = px(highlighted.getX());
            float hy = py(highlighted.getY());
            LineDataSet set = mData.getDataSetByIndex(highlighted.getDataSetIndex());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(d);
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(hx, top(), hx, bottom(), paint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(left(), hy, right(), hy, paint);
            }
            if (mMarker != null) {
                Entry entry = null;
                for (Entry e : set.getValues()) {
                    if (e.getX() == highlighted.getX()) {
                        entry = e;
                        break;
                    }
                }
                if (entry != null) {
                    mMarker.refreshContent(entry, highlighted);
                    mMarker.draw(canvas, hx, hy);
                }
            }
        }
    }

    private void drawLabel(Canvas canvas, String text, float x, float y, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        // Every label uses 10 dp, ignoring the axis and data-set text sizes that MPAndroidChart
        // applies.
        p.setTextSize(10 * density());
        canvas.drawText(text == null ? "" : text, x, y, p);
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.Chart): a View holding the chart data, its legend,
// description, marker and "no data" text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;

/**
 * Unlike the library's generic Chart, which is a ViewGroup, this stub is a plain View that holds
 * only LineData and never draws the data.
 */
public abstract class Chart extends View {
    protected LineData mData;
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected IMarker mMarker;
    protected String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mExtraBottomOffset;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Drops the data; the chart shows the no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() == 0;
    }

    public Legend getLegend() { return mLegend; }
    public void setDescription(Description description) { this.mDescription = description; }
    public Description getDescription() { return mDescription; }
    public void setMarker(IMarker marker) { this.mMarker = marker; }
    public IMarker getMarker() { return mMarker; }
    public void setNoDataText(String text) { this.mNoDataText = text; }
    public String getNoDataText() { return mNoDataText; }
    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }
    public void setExtraBottomOffset(float offset) { this.mExtraBottomOffset = offset; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text is drawn when the data is null or has no entries. The library's Chart
        // draws it only for null data and otherwise renders the chart.
        if (isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }
}

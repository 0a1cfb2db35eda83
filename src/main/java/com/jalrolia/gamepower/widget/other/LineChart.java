/*
 * Subclasses MPAndroidChart's LineChart with only its three view constructors, so it can be
 * inflated from XML and behaves exactly like the library chart.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 历史价格折线图：MPAndroidChart 的 LineChart，在布局中以本类名出现。
 */
public class LineChart extends com.github.mikephil.charting.charts.LineChart {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

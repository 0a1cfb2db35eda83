/*
 * Passes the chart straight to MPAndroidChart's ChartHighlighter and adds nothing, so touch
 * selection works exactly as in the library.
 */
package com.jalrolia.gamepower.widget.other;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * 折线图的点选：沿用 MPAndroidChart 的 ChartHighlighter，按触点的 x 选中最近的点。
 */
public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> extends com.github.mikephil.charting.highlight.ChartHighlighter<T> {

    public ChartHighlighter(T chart) {
        super(chart);
    }
}

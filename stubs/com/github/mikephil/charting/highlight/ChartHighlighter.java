// Stand-in for MPAndroidChart (com.github.mikephil.charting.highlight.ChartHighlighter): selects the entry whose x is nearest
// to the touch.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> implements IHighlighter {
    protected T mChart;

    public ChartHighlighter(T chart) {
        this.mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        LineData data = mChart.getData();
        if (data == null) {
            return null;
        }
        float xValue = mChart.getValueXForPixel(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            for (Entry e : set.getValues()) {
                float d = Math.abs(e.getX() - xValue);
                // The touch y is ignored and ties go to the first set, while MPAndroidChart also
                // weighs pixel distance in y when choosing among sets.
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider):
// what a highlighter needs from a chart with x/y axes.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface BarLineScatterCandleBubbleDataProvider {
    LineData getData();

    /** The x value shown at the given horizontal pixel. */
    float getValueXForPixel(float pixelX);
}

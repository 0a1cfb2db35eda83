// Stand-in for MPAndroidChart (com.github.mikephil.charting.highlight.IHighlighter).
package com.github.mikephil.charting.highlight;

public interface IHighlighter {
    /** The point nearest to the touch at pixel (x, y), or null. */
    Highlight getHighlight(float x, float y);
}

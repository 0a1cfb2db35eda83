// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.AxisBase): grid, axis line, labels and their formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private boolean drawGridLines = true;
    private boolean granularityEnabled = false;
    private int labelCount = 6;
    private float[] gridDash;
    private ValueFormatter valueFormatter;

    public void setAxisLineColor(int color) { this.axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setGridColor(int color) { this.gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setGranularityEnabled(boolean enabled) { this.granularityEnabled = enabled; }
    public boolean isGranularityEnabled() { return granularityEnabled; }

    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() { return labelCount; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getGridDash() { return gridDash; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }
    /**
     * With no formatter set, labels come from String.valueOf, so 5 shows as "5.0".
     * MPAndroidChart's default axis formatter instead rounds to the decimals the range needs.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter == null ? new ValueFormatter() : valueFormatter; }
}

/*
 * Adds a currency symbol to a chart Entry so that the marker can print the price of a point as
 * text.
 */
package com.jalrolia.gamepower.bean.entity;

import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;

/**
 * A point of the price-history chart: x is the index of the date (the axis labels hold the
 * dates), y the price in yuan; it keeps the currency symbol for the marker.
 */
public class HistoryPriceMarkEntity extends Entry {
    private final String symbol;

    public HistoryPriceMarkEntity(float x, float price, String symbol, String date) {
        super(x, price);
        this.symbol = symbol;
    }

    /** The price as shown: symbol plus yuan without trailing zeros, e.g. "¥49.5". */
    public String getPrice() {
        // Going through Float.toString avoids the binary noise of new BigDecimal(float): 49.5f
        // gives "49.5", and 100.0f strips to 1E+2, which toPlainString prints as "100".
        BigDecimal value = new BigDecimal(Float.toString(getY())).stripTrailingZeros();
        return (symbol == null ? "" : symbol) + (value.signum() == 0 ? "0" : value.toPlainString());
    }
}

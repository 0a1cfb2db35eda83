/*
 * Holds one record price: symbol as text, price as an int and time as a long, all stored as
 * received. Missing numbers read as 0, so a zero time cannot be told apart from a missing one.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * The lowest price a game ever had (price_lowest of GameProductBean).
 */
public class GameLowestPrice implements Serializable {

    private String symbol;
    private int price;
    private long time;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}

/*
 * Holds one region's price data, filled by Gson and moved between screens as a Parcelable. Gson
 * sets the snake_case fields by their own names and the camelCase ones through @SerializedName, so
 * the class mixes both styles. The Parcel constructor and writeToParcel form a strict pair:
 * sixteen values in one fixed order, with discount_end as the only long. Any added field must be
 * written and read at the same position in both, or every later value shifts into the wrong field.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The price of a game in one region. Prices are in cents; times are Unix seconds. Parcelable: a list
 * of them is passed to GamePriceActivity ("game_price_list").
 */
public class GameDetailPriceBean implements Serializable, Parcelable {

    private String region;
    private String c_name;
    private String symbol;
    private String currency;
    private int initial;
    private int discount;
    /**
     * discount_percent and plusDiscountPercent are stored as received; nothing here checks that
     * they agree with initial and discount.
     */
    private int discount_percent;
    /**
     * A long, unlike the other numbers, so values beyond the int range still fit; it is 0 when the
     * reply leaves it out.
     */
    private long discount_end;
    private int plus_discount;
    @SerializedName("plus_discount_percent")
    private int plusDiscountPercent;
    /**
     * The only string among the lowest-price fields; the bean attaches no meaning to its values.
     */
    @SerializedName("lowest_status")
    private String lowestStatus;
    @SerializedName("lowest_price")
    private int lowestPrice;
    /**
     * Kept separate from lowestPrice; nothing here converts between the two.
     */
    @SerializedName("cny_lowest_price")
    private int cnyLowestPrice;
    @SerializedName("original_initial")
    private int originalInitial;
    @SerializedName("original_discount")
    private int originalDiscount;
    @SerializedName("original_plus_discount")
    private int originalPlusDiscount;

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this constructor
     * keeps plain construction possible.
     */
    public GameDetailPriceBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Strings may come back null; the ints and
     * the long come back as written.
     */
    protected GameDetailPriceBean(Parcel in) {
        region = in.readString();
        c_name = in.readString();
        symbol = in.readString();
        currency = in.readString();
        initial = in.readInt();
        discount = in.readInt();
        discount_percent = in.readInt();
        // Must be read with readLong: readInt would take 4 of its 8 bytes, and the rest would land
        // in plus_discount.
        discount_end = in.readLong();
        plus_discount = in.readInt();
        plusDiscountPercent = in.readInt();
        lowestStatus = in.readString();
        lowestPrice = in.readInt();
        cnyLowestPrice = in.readInt();
        originalInitial = in.readInt();
        originalDiscount = in.readInt();
        originalPlusDiscount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region);
        dest.writeString(c_name);
        dest.writeString(symbol);
        dest.writeString(currency);
        dest.writeInt(initial);
        dest.writeInt(discount);
        dest.writeInt(discount_percent);
        dest.writeLong(discount_end);
        dest.writeInt(plus_discount);
        dest.writeInt(plusDiscountPercent);
        dest.writeString(lowestStatus);
        dest.writeInt(lowestPrice);
        dest.writeInt(cnyLowestPrice);
        dest.writeInt(originalInitial);
        dest.writeInt(originalDiscount);
        dest.writeInt(originalPlusDiscount);
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that the parcel holds no file descriptors, which is so because
        // only strings and numbers are written.
        return 0;
    }

    /**
     * The framework looks up this field by name to rebuild instances, including each element of a
     * list passed in an Intent, so its name and modifiers must stay as they are.
     */
    public static final Creator<GameDetailPriceBean> CREATOR = new Creator<GameDetailPriceBean>() {
        @Override
        public GameDetailPriceBean createFromParcel(Parcel in) {
            return new GameDetailPriceBean(in);
        }

        @Override
        public GameDetailPriceBean[] newArray(int size) {
            return new GameDetailPriceBean[size];
        }
    };

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getInitial() {
        return initial;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public long getDiscount_end() {
        return discount_end;
    }

    public void setDiscount_end(long discount_end) {
        this.discount_end = discount_end;
    }

    public int getPlus_discount() {
        return plus_discount;
    }

    public void setPlus_discount(int plus_discount) {
        this.plus_discount = plus_discount;
    }

    public int getPlusDiscountPercent() {
        return plusDiscountPercent;
    }

    public void setPlusDiscountPercent(int plusDiscountPercent) {
        this.plusDiscountPercent = plusDiscountPercent;
    }

    public String getLowestStatus() {
        return lowestStatus;
    }

    public void setLowestStatus(String lowestStatus) {
        this.lowestStatus = lowestStatus;
    }

    public int getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(int lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public int getCnyLowestPrice() {
        return cnyLowestPrice;
    }

    public void setCnyLowestPrice(int cnyLowestPrice) {
        this.cnyLowestPrice = cnyLowestPrice;
    }

    public int getOriginalInitial() {
        return originalInitial;
    }

    public void setOriginalInitial(int originalInitial) {
        this.originalInitial = originalInitial;
    }

    public int getOriginalDiscount() {
        return originalDiscount;
    }

    public void setOriginalDiscount(int originalDiscount) {
        this.originalDiscount = originalDiscount;
    }

    public int getOriginalPlusDiscount() {
        return originalPlusDiscount;
    }

    public void setOriginalPlusDiscount(int originalPlusDiscount) {
        this.originalPlusDiscount = originalPlusDiscount;
    }

}

/*
 * Gson holder for the game a product belongs to: its names, cover, genres, platform, score and
 * current price figures. Only additional_attributes goes through @SerializedName, into a nested
 * AdditionalAttributesBean; every other field uses its snake_case key as its own name. That nested
 * object is Serializable too, which the whole entity needs in order to be written with Java
 * serialization.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The game a product belongs to (game of GameProductBean), with its current price.
 */
public class GameEntity implements Serializable {

    /**
     * Null when the reply has no additional_attributes object, so readers check it before asking
     * for its texts.
     */
    @SerializedName("additional_attributes")
    private AdditionalAttributesBean additionalAttributes;
    private int product_id;
    private String game_name;
    private String game_china_name;
    private String genres;
    private String spu_show_cover;
    /**
     * c_name, symbol, initial, discount, discount_percent and discount_end use the same key names
     * as in GameDetailPriceBean, but the two classes share no code and are parsed independently.
     */
    private String c_name;
    private String symbol;
    private int initial;
    private int discount;
    private int discount_percent;
    /**
     * A long, so values beyond the int range fit; it is 0 when missing.
     */
    private long discount_end;
    /**
     * An int code stored as received; the bean maps it to nothing.
     */
    private int operating_platform;
    /**
     * A string, unlike the numeric price fields, so it is shown as given and not used in
     * calculations here.
     */
    private String score;

    public AdditionalAttributesBean getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(AdditionalAttributesBean additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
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

    public int getOperating_platform() {
        return operating_platform;
    }

    public void setOperating_platform(int operating_platform) {
        this.operating_platform = operating_platform;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}

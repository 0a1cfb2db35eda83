/*
 * Gson-mapped holder for one related-product entry. Each field takes the JSON key of the same
 * name, except historyStatus, which is bound to history_status by SerializedName. Gson binds
 * fields by name, not by where they are declared, so historyStatus is filled even though it is
 * declared after the methods. Keys missing from the JSON leave int fields at 0 and reference
 * fields at null. The only getter with logic is getSpu_type.
 */
package com.jalrolia.gamepower.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutProductEntity {

    /**
     * discount : 0
     * discount_end : 0
     * discount_percent : 0
     * game_china_name : 标点骑士
     * game_name : Punctuation Cavalier
     * initial : 29
     * operating_platform : 2
     * plus_discount : 0
     * product_id : 304
     * sale_status : 4
     * spu_id : 293
     * spu_type : game
     * steam_platform : ["windows"]
     * symbol : NZD
     */

    private int discount;
    /**
     * Declared as long, unlike the other numeric fields, so it can hold values outside the int
     * range.
     */
    private long discount_end;
    private int discount_percent;
    private String game_china_name;
    private String game_name;
    /**
     * Like the other int fields, this is 0 when the key is absent, so 0 cannot be told apart from
     * a missing value.
     */
    private int initial;
    private int operating_platform;
    private int plus_discount;
    private int product_id;
    private int sale_status;
    private int spu_id;
    private String spu_show_cover;
    private String spu_type;
    private String symbol;
    /**
     * Stays null when the JSON has no steam_platform key, so callers must check for null before
     * iterating.
     */
    private List<String> steam_platform;

    public int getDiscount() {
        return discount;
    }

    public long getDiscount_end() {
        return discount_end;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public int getInitial() {
        return initial;
    }

    public int getOperating_platform() {
        return operating_platform;
    }

    public int getPlus_discount() {
        return plus_discount;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getSale_status() {
        return sale_status;
    }

    public int getSpu_id() {
        return spu_id;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public String getSpu_type() {
        // A null or empty spu_type is replaced by a fixed fallback string, so this getter never
        // returns null or an empty string. The setter still stores raw values, so the field itself
        // may be empty.
        if (TextUtils.isEmpty(spu_type)) return "\u6e38\u620f";
        return spu_type;
    }

    public String getSymbol() {
        return symbol;
    }


    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDiscount_end(long discount_end) {
        this.discount_end = discount_end;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public void setOperating_platform(int operating_platform) {
        this.operating_platform = operating_platform;
    }

    public void setPlus_discount(int plus_discount) {
        this.plus_discount = plus_discount;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setSale_status(int sale_status) {
        this.sale_status = sale_status;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public void setSpu_type(String spu_type) {
        this.spu_type = spu_type;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public List<String> getSteam_platform() {
        return steam_platform;
    }

    public void setSteam_platform(List<String> steam_platform) {
        this.steam_platform = steam_platform;
    }

    /**
     * Needs the annotation because the Java name differs from the JSON key; renaming the field
     * without keeping the annotation would leave it at 0.
     */
    @SerializedName("history_status")
    private int historyStatus;

    public int getHistoryStatus() {
        return historyStatus;
    }

    public void setHistoryStatus(int historyStatus) {
        this.historyStatus = historyStatus;
    }

}

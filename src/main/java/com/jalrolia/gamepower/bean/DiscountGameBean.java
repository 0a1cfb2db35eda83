/*
 * Gson-mapped holder for one game entry in a listing. Most fields match their JSON keys by name.
 * The camelCase fields additionalAttributes, spuType, supportChinese, historyStatus and
 * steamReview are bound to snake_case keys through SerializedName. Fields and accessors are
 * declared in a scattered order, which does not matter because Gson binds by name. Missing keys
 * leave ints at 0 and references at null, except score, which has an initializer.
 */
package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountGameBean implements BaseBean {


    /**
     * additional_attributes : {"artists":"[]","directors":"[]","genres":"[\"动作\",\"动作RPG\"]","platforms":"[\"pc\"]","publish_time":1596211200,"sub_directors":"[]","writers":"[]"}
     * c_name :
     * click_count : 4425
     * discount : 0
     * discount_end : 0
     * discount_percent : 0
     * game_metacritic_score : 86
     * game_name : 星战绝地：陨落的武士团
     * game_china_name: 邦八妹汇他北地多是纷纷
     * genres :
     * have_status : 0
     * initial : 99
     * notice_type : 3
     * operating_platform : 2
     * product_id : 2876
     * sale_status : 1
     * score :
     * spu_id : 1051
     * spu_publish_time : 2019-08-01
     * status : 1
     * steam_review : {"review_score":7,"review_score_description":"控评，请谨慎购买!","total_positive":845,"total_reviews":"1,101"}
     * supportChinese :
     * symbol : ¥
     * tag : [{"tag_id":3653,"tag_name":"星球大战"},{"tag_id":4166,"tag_name":"第三人称"},{"tag_id":1774,"tag_name":"角色扮演"},{"tag_id":1644,"tag_name":"动作 RPG"},{"tag_id":1684,"tag_name":"开放世界"},{"tag_id":1697,"tag_name":"暴力"},{"tag_id":3838,"tag_name":"血腥"},{"tag_id":6351,"tag_name":"ARPG"},{"tag_id":3772,"tag_name":"奇幻"},{"tag_id":3878,"tag_name":"剑与魔法"}]
     */

    @SerializedName("additional_attributes")
    private AdditionalAttributesBean additionalAttributes;
    /**
     * Sample data shows this key arriving as an empty string, so callers should not assume it is
     * present.
     */
    private String c_name;
    private int click_count;
    private int discount;
    /**
     * Declared as long, unlike the int counters around it, so it can hold values outside the int
     * range.
     */
    private long discount_end;
    private int discount_percent;
    private int game_metacritic_score;
    private String game_name;
    private String game_china_name;
    /**
     * Kept as a raw string; in the sample, the nested additional_attributes object carries its own
     * genres as a JSON-encoded array inside a string.
     */
    private String genres;
    private int have_status;
    private int initial;
    private int notice_type;
    private int operating_platform;

    /**
     * This accessor is placed before its field, which is declared further down; Java allows this.
     */
    public String getSpu_publish_time() {
        return spu_publish_time;
    }

    public void setSpu_publish_time(String spu_publish_time) {
        this.spu_publish_time = spu_publish_time;
    }

    private int product_id;
    private int sale_status;
    /**
     * The class has an implicit no-arg constructor, so Gson runs this initializer. If the key is
     * absent, score stays "". If the JSON has "score": null, Gson overwrites it with null, so
     * callers still need a null check.
     */
    private String score = "";
    private int spu_id;
    /**
     * Bound to spu_type; the getter and setter use the camelCase name.
     */
    @SerializedName("spu_type")
    private String spuType;
    private String spu_publish_time;
    private String spu_show_cover;
    private int status;
    private String symbol;
    /**
     * Each element comes from a tag object such as one with tag_id and tag_name in the sample, and
     * the list is null when the key is missing.
     */
    private List<TagBean> tag;

    /**
     * Read from support_chinese as an int. The sample comment above shows a differently named,
     * empty supportChinese key, which would not bind here.
     */
    @SerializedName("support_chinese")
    private int supportChinese;
    /**
     * is_preSale and is_historyLow are plain int flags, so callers compare them with numbers
     * rather than booleans, and a missing key reads as 0.
     */
    private int is_preSale;
    private int is_historyLow;

    /**
     * Bound to history_status, the same key AboutProductEntity maps.
     */
    @SerializedName("history_status")
    private int historyStatus;


    public int getHistoryStatus() {
        return historyStatus;
    }

    public void setHistoryStatus(int historyStatus) {
        this.historyStatus = historyStatus;
    }

    public int getIs_preSale() {
        return is_preSale;
    }

    public void setIs_preSale(int is_preSale) {
        this.is_preSale = is_preSale;
    }

    public int getIs_historyLow() {
        return is_historyLow;
    }

    public void setIs_historyLow(int is_historyLow) {
        this.is_historyLow = is_historyLow;
    }

    public int getSupportChinese() {
        return supportChinese;
    }

    public void setSupportChinese(int supportChinese) {
        this.supportChinese = supportChinese;
    }

    public AdditionalAttributesBean getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(AdditionalAttributesBean additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public int getClick_count() {
        return click_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public long getDiscount_end() {
        return discount_end;
    }

    public void setDiscount_end(long discount_end) {
        this.discount_end = discount_end;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public int getGame_metacritic_score() {
        return game_metacritic_score;
    }

    public void setGame_metacritic_score(int game_metacritic_score) {
        this.game_metacritic_score = game_metacritic_score;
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

    public int getHave_status() {
        return have_status;
    }

    public void setHave_status(int have_status) {
        this.have_status = have_status;
    }

    public int getInitial() {
        return initial;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public int getOperating_platform() {
        return operating_platform;
    }

    public void setOperating_platform(int operating_platform) {
        this.operating_platform = operating_platform;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getSale_status() {
        return sale_status;
    }

    public void setSale_status(int sale_status) {
        this.sale_status = sale_status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSpuType() {
        return spuType;
    }

    public void setSpuType(String spuType) {
        this.spuType = spuType;
    }

    public int getSpu_id() {
        return spu_id;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the SteamReview object bound from steam_review; the field is declared further down.
     */
    public SteamReview getSteamReview() {
        return steamReview;
    }

    public void setSteamReview(SteamReview steamReview) {
        this.steamReview = steamReview;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    /**
     * Null when the JSON omits the key, just like the same field in AboutProductEntity.
     */
    private List<String> steam_platform;
    /**
     * Maps a single steam_review object, like the one in the sample with review_score and
     * total_reviews, and not a list.
     */
    @SerializedName("steam_review")
    private SteamReview steamReview;

    public List<String> getSteam_platform() {
        return steam_platform;
    }

    public void setSteam_platform(List<String> steam_platform) {
        this.steam_platform = steam_platform;
    }


    /**
     * The plus_* values default to 0 when absent, the same as the regular discount fields.
     */
    private int plus_discount_percent;
    private int plus_discount;

    public int getPlus_discount_percent() {
        return plus_discount_percent;
    }

    public void setPlus_discount_percent(int plus_discount_percent) {
        this.plus_discount_percent = plus_discount_percent;
    }

    public int getPlus_discount() {
        return plus_discount;
    }

    public void setPlus_discount(int plus_discount) {
        this.plus_discount = plus_discount;
    }

}

package com.jalrolia.gamepower.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Game detail data. Most fields take their JSON key's name directly; additionalAttributes is bound
 * to additional_attributes. Keys in the sample without a field here, such as play_status,
 * play_status_name and my_platform, are not kept.
 */
public class GameProductBean {

    /**
     * article_id : 0
     * is_main : 1
     * spu_id : 55553
     * product_id : 55136
     * group : {"group_id":12177,"chinese_name":"破坏船长","group_know":["Saints Row IV"],"group_contents":{"SainsRowJP":[{"id":56010,"game_name":"SainsRowJP","game_china_name":"游戏","product_id":55593,"spu_id":55561,"spu_type_id":1,"uuid_":"5d6dd691-a9a8-4084-aed2-6f2c0615b3e5","is_separate":0,"order":0,"spu_sale_status":1}],"Saints Row IV":[{"id":56015,"game_name":"Saints Row IV","game_china_name":"破坏船长4","product_id":56002,"spu_id":55565,"spu_type_id":1,"uuid_":"5d69b60a-4883-4e7d-aae8-4fe8af746b24","is_separate":0,"order":1,"spu_sale_status":1}],"Saints Row The Third":[{"id":56012,"game_name":"Saints Row The Third","game_china_name":"破坏船长3","product_id":56003,"spu_id":55557,"spu_type_id":1,"uuid_":"5d65e223-eca3-4a10-8104-e380c8e13b87","is_separate":0,"order":2,"spu_sale_status":1}],"Saints Row 2":[{"id":56011,"game_name":"Saints Row 2","game_china_name":"破坏船长2","product_id":56004,"spu_id":55563,"spu_type_id":1,"uuid_":"5d7514c4-223f-4c02-7950-4e4750a9ceb9","is_separate":0,"order":3,"spu_sale_status":1}]}}
     * spu_type : game
     * flag : 0
     * game_name : SainsRow
     * game_china_name : 破坏船长？
     * game : {"steam":[{"spu_2940950679_1": {"icon": "http://media.steampowered.com/steamgamercards/app/1086940/_CA3A263501E55C7E9BCD3DF1EBC8077F1A83D8EDC11FB8B275FA2339E87313B4.png","price": 899,"name": "CHAT HEADS — HENRY STICKMIN","game_id": "1086940","url": null}},{"spu_2940950679_2": {"icon": "http://media.steampowered.com/steamgamercards/app/1087260/_C6638501819B85014B32A2753FE9E8740CD4E229E131B012527A22C648E72B8D.png","price": 6499,"name": "TEKKEN 7 - Screen Saver","game_id": "1087260","url": null}},{"spu_2940950679_-1": {"icon": "http://media.steampowered.com/steamgamercards/app/354270/6EA8DC3C3F3E6C8CD3D17B8FD8EC04B2D4625DA0/","price": 5099,"name": "prison architect","game_id": "354270","url": null}}]}
     * play_status : 1
     * play_status_name : 未游戏
     * my_platform : []
     * score : []
     * is_have : 0
     * is_wish : 0
     * myReview : {"article_id":38608,"bonus_rmb":0.05,"spu_score":5,"content":"港澳http回复"}
     * count_list : {"article":65,"dynamic":15,"product_video":2,"stock_social":17,"yk_article":11}
     * steam_features : []
     * attribute : {"id":56006,"local_players":"2","developers":"Deep Silver Volition.          ","publishers":"Deep Silver Volition          ","support_platform":["3D视觉助手支持","手机操作支持"],"support_language":["阿拉伯文","中文（简体）"],"volume":"35.2 GB","introduction":"REPUBLIC OF GAMERS: The GeForce GTX 1080 Ti Founders Edition comes from the lab to the enthusiasts' battlefield, the same level and superb cooler as ROG Strix GTX 980 Ti gives the GTX 1080 Ti the headstart for overclocking competitions like ROG Strix GTX 1070 Ti and ROG Strix GTX 1080 do. The ROG's proven SpeedNova cooler is the go-to option on the GTX 1080 Ti within ROG's graphics cards. The ROG Strix GTX 1080 now joins in; it has a naming plate for the SpeedNova cooler available on it, and the recent revision removed Aura RGB lighting, while adding a satin single fan shroud, and it will also be made available in all countries. Like the successful ROG Strix GTX 1070 Ti, the first gaming-oriented ROG card turned into a mainstream card.","genres":"角色扮演, 开放世界","lowest_status":"","display_date":"","can_be_purchased":[]}
     */

    private int article_id;
    @SerializedName("additional_attributes")
    private AdditionalAttributesBean additionalAttributes;
    private int is_main;
    private int spu_id;
    private int product_id;
    private Group group;
    private String spu_type;
    /**
     * flag is a String. A bare JSON number such as 0 is still accepted and kept as the text "0".
     */
    private String flag;
    private String game_name;
    private String game_china_name;
    private GameEntity game;
    private String share_url;
    private String np_communication_id;
    private int is_have;
    private int is_wish;
    private int is_preSale;
    /**
     * The field reads the camelCase key myReview. getReivew/setReivew and getMyReview/setMyReview
     * both read and write this same field.
     */
    private ReivewBean myReview;
    private GameDetailScoreBean count_list;
    /**
     * The attribute object maps onto GameIntoduceBean. Its keys without a field there, such as
     * can_be_purchased, are not kept.
     */
    private GameIntoduceBean attribute;
    private String spu_show_cover;
    // 历史最低
    private HistoryPriceBean history_price;
    // 赠送游戏次数
    private int productNum;

    private int picturenum;//     收藏数量
    private int about_article;//     关于相关文章数量
    private List<SteamFeatures> steam_features;//     特色

    private GameLowestPrice price_lowest;//历史最低价
    /**
     * Read from the key "platform", not from my_platform as shown in the sample above.
     */
    private List<Integer> platform;//我的平台
    private List<Score> score;
    private List<PictureBean> picture;//全部图片数据----
    private List<MovieBean> movie;//   获取游戏视频------

    private List<GameDetailCommentBean> hotReview;//     热门点评
    private List<GameDetailRatingBean> spu_grade;//     游戏评级
    private List<GameDetailPriceBean> price_list;//     购买攻略
    private List<AboutProductEntity> aboutProduct;//     关于产品
    private List<String> platform_logo;
    /**
     * Read from the key steamReview as a list. The field below reads steam_review as a single
     * object. Both can be present, and each has its own accessors.
     */
    private List<SteamReview> steamReview;//steam评论
    private SteamReview steam_review;


    public List<String> getPlatform_logo() {
        return platform_logo;
    }

    public void setPlatform_logo(List<String> platform_logo) {
        this.platform_logo = platform_logo;
    }

    public String getNp_communication_id() {
        return np_communication_id;
    }

    public void setNp_communication_id(String np_communication_id) {
        this.np_communication_id = np_communication_id;
    }


    public HistoryPriceBean getHistory_price() {
        return history_price;
    }

    public void setHistory_price(HistoryPriceBean history_price) {
        this.history_price = history_price;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public int getArticle_id() {
        return article_id;
    }

    public List<String> getSteam_platform() {
        return steam_platform;
    }

    public void setSteam_platform(List<String> steam_platform) {
        this.steam_platform = steam_platform;
    }

    private List<String> steam_platform;

    public AdditionalAttributesBean getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(AdditionalAttributesBean additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getIs_main() {
        return is_main;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public int getSpu_id() {
        return spu_id;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public String getSpu_type() {
        return spu_type;
    }

    public void setSpu_type(String spu_type) {
        this.spu_type = spu_type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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

    public GameEntity getGame() {
        return game;
    }

    public void setGame(GameEntity game) {
        this.game = game;
    }

    public int getIs_have() {
        return is_have;
    }

    public void setIs_have(int is_have) {
        this.is_have = is_have;
    }

    public int getIs_wish() {
        return is_wish;
    }


    public void setIs_wish(int is_wish) {
        this.is_wish = is_wish;
    }

    public int getIs_preSale() {
        return is_preSale;
    }

    public void setIs_preSale(int is_preSale) {
        this.is_preSale = is_preSale;
    }

    /**
     * Same field as getMyReview. Changing one accessor pair affects the other.
     */
    public ReivewBean getReivew() {
        return myReview;
    }

    public void setReivew(ReivewBean reivew) {
        this.myReview = reivew;
    }

    public GameDetailScoreBean getCount_list() {
        return count_list;
    }

    public void setCount_list(GameDetailScoreBean count_list) {
        this.count_list = count_list;
    }

    public GameIntoduceBean getAttribute() {
        return attribute;
    }

    public void setAttribute(GameIntoduceBean attribute) {
        this.attribute = attribute;
    }

    public GameLowestPrice getPrice_lowest() {
        return price_lowest;
    }

    public void setPrice_lowest(GameLowestPrice price_lowest) {
        this.price_lowest = price_lowest;
    }

    public List<Integer> getPlatform() {
        return platform;
    }

    public void setPlatform(List<Integer> platform) {
        this.platform = platform;
    }

    public int getPicturenum() {
        return picturenum;
    }

    public void setPicturenum(int picturenum) {
        this.picturenum = picturenum;
    }

    public int getAbout_article() {
        return about_article;
    }

    public void setAbout_article(int about_article) {
        this.about_article = about_article;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public List<Score> getScore() {
        return score;
    }

    public void setScore(List<Score> score) {
        this.score = score;
    }

    public List<SteamFeatures> getSteam_features() {
        return steam_features;
    }

    public void setSteam_features(List<SteamFeatures> steam_features) {
        this.steam_features = steam_features;
    }

    public ReivewBean getMyReview() {
        return myReview;
    }

    public void setMyReview(ReivewBean myReview) {
        this.myReview = myReview;
    }

    public List<MovieBean> getMovie() {
        return movie;
    }

    public void setMovie(List<MovieBean> movie) {
        this.movie = movie;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    public List<GameDetailCommentBean> getHotReview() {
        return hotReview;
    }

    public void setHotReview(List<GameDetailCommentBean> hotReview) {
        this.hotReview = hotReview;
    }

    public List<GameDetailRatingBean> getSpu_grade() {
        return spu_grade;
    }

    public void setSpu_grade(List<GameDetailRatingBean> spu_grade) {
        this.spu_grade = spu_grade;
    }

    public List<GameDetailPriceBean> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<GameDetailPriceBean> price_list) {
        this.price_list = price_list;
    }

    public List<AboutProductEntity> getAboutProduct() {
        return aboutProduct;
    }

    public void setAboutProduct(List<AboutProductEntity> aboutProduct) {
        this.aboutProduct = aboutProduct;
    }

    public List<SteamReview> getSteamReview() {
        return steamReview;
    }

    public void setSteamReview(List<SteamReview> steamReview) {
        this.steamReview = steamReview;
    }

    public SteamReview getSteam_review() {
        return steam_review;
    }

    public void setSteam_review(SteamReview steam_review) {
        this.steam_review = steam_review;
    }
}

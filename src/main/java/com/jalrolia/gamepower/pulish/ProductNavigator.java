/*
 * Static entry points that build an Intent with the extras the target page reads and start it
 * through one helper. Several methods are aliases of openProduct, openPublish or previewImages.
 * They stay interchangeable only while the aliases keep forwarding unchanged. open decodes a JSON
 * instruction from a web page into one of these calls.
 */
package com.jalrolia.gamepower.pulish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.GameIntoduceBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.game_detail.GameIntroduceActivity;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.gameproduct.MoreProductActivity;
import com.jalrolia.gamepower.module.pictures.PicturesActivity;
import com.jalrolia.gamepower.module.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转：每个方法打开承担该角色的页面，并带上该页面读取的参数。
 */
public class ProductNavigator {

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; from an Activity the new page joins its task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 商品页（GameProductActivity 读取 product_id 与 from）
     */
    public static void openProduct(Context context, int productId) {
        // from is always 0 on this path.
        start(context, new Intent(context, GameProductActivity.class)
                .putExtra("product_id", productId)
                .putExtra("from", 0));
    }

    public static void openGameDetail(Context context, int productId) {
        openProduct(context, productId);
    }

    public static void openProductDetail(Context context, int productId) {
        openProduct(context, productId);
    }

    public static void toProduct(Context context, int productId) {
        openProduct(context, productId);
    }

    /**
     * 相关商品（MoreProductActivity 读取 game_detail_id）
     */
    public static void toRelatedProducts(Context context, int spuId, int platform) {
        start(context, new Intent(context, MoreProductActivity.class)
                .putExtra("game_detail_id", spuId)
                .putExtra("platform", platform));
    }

    /**
     * 游戏简介（GameIntroduceActivity 读取 game_detail_name 与 game_intoduce）
     */
    public static void toProductIntroduction(Context context, String name, GameIntoduceBean introduce) {
        start(context, new Intent(context, GameIntroduceActivity.class)
                .putExtra("game_detail_name", name)
                .putExtra("game_intoduce", introduce));
    }

    /**
     * 发布评价：打分、去评价、发表点评都进入发布页
     */
    public static void openPublish(Context context, GameProductBean product, int type) {
        // type is always passed; without a product the page receives only type.
        Intent intent = new Intent(context, PublishActivity.class).putExtra("type", type);
        if (product != null) {
            // The displayed game name prefers the Chinese name and falls back to game_name when
            // that is empty.
            intent.putExtra("spu_id", product.getSpu_id())
                    .putExtra("game_name", TextUtils.isEmpty(product.getGame_china_name()) ? product.getGame_name() : product.getGame_china_name());
        }
        start(context, intent);
    }

    public static void toPublishReview(Context context, GameProductBean product, int type) {
        openPublish(context, product, type);
    }

    public static void toScore(Context context, GameProductBean product, int type) {
        openPublish(context, product, type);
    }

    /**
     * 图片浏览：视频取封面，图片取大图
     */
    public static void previewImages(Context context, List<ImgPreviewEntity> items) {
        ArrayList<String> urls = new ArrayList<>();
        if (items != null) {
            for (ImgPreviewEntity item : items) {
                // Each entry gives one URL, so the picture list keeps the order and count of the
                // items.
                urls.add(item.isVideo() ? item.getMovieBean().getThumbnail() : item.getPictureBean().getFull());
            }
        }
        // A null list still opens the page, with no images.
        start(context, new Intent(context, PicturesActivity.class).putStringArrayListExtra("images", urls));
    }

    public static void openPictures(Context context, List<ImgPreviewEntity> items) {
        previewImages(context, items);
    }

    public static void openWebPage(Context context, String title, String url) {
        start(context, new Intent(context, WebActivity.class)
                .putExtra("web_title", title)
                .putExtra("web_url", url));
    }

    /**
     * 心愿单：个人主页的想玩列表
     */
    public static void openWishList(Context context, int tab) {
        start(context, new Intent(context, PersonalActivity.class).putExtra("tab", tab));
    }

    public static void openUserHomePage(Context context, int userId) {
        // user_id is passed as text, not as an int.
        start(context, new Intent(context, PersonalActivity.class).putExtra("user_id", String.valueOf(userId)));
    }

    public static void openPostDetail(Context context, int postId) {
        // No title is passed, so the detail page shows the post id under an empty heading.
        start(context, new Intent(context, PageActivity.class)
                .putExtra("page", "post").putExtra("id", postId));
    }

    public static void openArticle(Context context, int articleId, int type) {
        start(context, new Intent(context, PageActivity.class)
                .putExtra("page", "article").putExtra("id", articleId).putExtra("type", type));
    }

    public static void openCircle(Context context, CircleBean circle) {
        start(context, new Intent(context, PageActivity.class)
                .putExtra("page", "circle").putExtra("id", circle.getId()).putExtra("title", circle.getName()));
    }

    public static void openCommentDetail(Context context, GameDetailCommentBean comment, String gameName) {
        start(context, new Intent(context, PageActivity.class)
                .putExtra("page", "comment").putExtra("title", gameName).putExtra("id", comment.getId()));
    }

    /**
     * 网页传来的跳转：{"spu_id":1} 打开商品，{"url":"..."} 打开网页
     */
    public static void open(Context context, String json) {
        // Text that parses to no object is ignored, and nothing opens.
        JSONObject object = JSONObject.parseObject(json);
        if (object == null) return;
        // spu_id is checked first, so a payload with both keys opens the product. A payload with
        // neither key opens nothing.
        if (object.containsKey("spu_id")) {
            openProduct(context, object.getIntValue("spu_id"));
        } else if (object.containsKey("url")) {
            // A missing title gives a null extra, which WebActivity shows as an empty heading.
            openWebPage(context, object.getString("title"), object.getString("url"));
        }
    }
}

/*
 * Holds immutable event objects for RxBus. Each object gets all its values in its constructor, and
 * subscribers read them back through getters after receiving the tag it was posted under.
 */
package com.jalrolia.gamepower.utils.rxbus;

import com.jalrolia.gamepower.bean.ReivewBean;

/**
 * Payloads posted on RxBus: "update_gamedetail_like" carries a CommentOperateEvent,
 * "update_is_rating" a ReivewResultEvent.
 */
public class RxBusEvent {

    /**
     * A like/unlike of a comment: operate 1 likes, 2 takes the like back; num is the adapter
     * position of the row, or -1 when only the local like state is to change (no request).
     */
    public static class CommentOperateEvent {
        /**
         * Identifies the comment that was liked or unliked.
         */
        private final int reviewId;
        private final int operate;
        private final int num;

        /**
         * Values are stored as given; nothing here limits operate to 1 or 2 or keeps num at -1 or
         * above.
         */
        public CommentOperateEvent(int reviewId, int operate, int num) {
            this.reviewId = reviewId;
            this.operate = operate;
            this.num = num;
        }

        public int getReviewId() {
            return reviewId;
        }

        public int getOperate() {
            return operate;
        }

        public int getNum() {
            return num;
        }
    }

    /** The user rated (or changed the rating of) the product spuId; reivewBean is the rating. */
    public static class ReivewResultEvent {
        private final boolean rating;
        private final int spuId;
        private final ReivewBean reivewBean;

        /**
         * Values are held as passed with no checks, so reivewBean can be null.
         */
        public ReivewResultEvent(boolean rating, int spuId, ReivewBean reivewBean) {
            this.rating = rating;
            this.spuId = spuId;
            this.reivewBean = reivewBean;
        }

        public boolean isRating() {
            return rating;
        }

        public int getSpuId() {
            return spuId;
        }

        public ReivewBean getReivewBean() {
            return reivewBean;
        }
    }
}

/*
 * Callbacks a presenter uses to push review and comment pages, errors, the refresh indicator and a
 * confirmed vote back to the game-detail screen.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.jalrolia.gamepower.base.BaseView;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.SteamReview;

import java.util.List;

public interface GameDetailView extends BaseView {
    void setRefreshing(boolean refreshing);
    void showReviews(List<SteamReview> list);
    void showComments(List<GameDetailCommentBean> list);
    void showError();

    void updateVoteState( int reviewId, int operate);
}

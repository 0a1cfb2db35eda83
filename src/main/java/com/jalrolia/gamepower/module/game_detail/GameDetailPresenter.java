/*
 * Declares the calls a game-detail screen makes on its presenter: two paged comment loads and a
 * vote on one review.
 */
package com.jalrolia.gamepower.module.game_detail;

import com.jalrolia.gamepower.base.BasePresenter2;

public interface GameDetailPresenter extends BasePresenter2<GameDetailView> {
    void loadComments(int gameDetailId, int page);
    void loadGameComments(int productId, int playStatus, int opinion, String sort, int page);
    void voteReview(int reviewId,int operate);
}

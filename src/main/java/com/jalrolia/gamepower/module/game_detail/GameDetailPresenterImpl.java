/*
 * Builds request parameter maps, calls GameApi or CommentApi, and hands the results back to the
 * attached GameDetailView. attachView stores the view and registers with RxBus, and detachView
 * disposes the composite and unregisters. Each method dereferences the view to bind its
 * subscription through bindAutoDispose, so attachView must run before any load or vote. On success
 * a null list is skipped; on error the view shows an error and stops its refresh indicator.
 */
package com.jalrolia.gamepower.module.game_detail;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api.CommentApi;
import com.jalrolia.gamepower.api.GameApi;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailPresenterImpl implements GameDetailPresenter {
    private CompositeDisposable disposables = new CompositeDisposable();
    private GameDetailView view;

    @Override
    public void attachView(@NonNull GameDetailView view) {
        this.view = view;
        // Registration happens here and is undone in detachView, so each attach needs a matching
        // detach.
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        disposables.dispose();

        RxBus.get().unregister(this);
    }
    @Override
    public void loadComments(int productId, int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("product_id", productId);
        param.put("page",page);
        // Page size is fixed at 20, the same in both load methods, so callers count pages of 20.
        param.put("page_size", 20);

        // subscribeOn puts the request on the io scheduler wherever it appears in the chain, while
        // observeOn delivers results on the main thread for the view.
        GameApi.getInstance().getSteamReviews(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<SteamReview>>() {
                    @Override
                    public void onSuccess(List<SteamReview> reviews) {
                        // A null list is dropped silently, which leaves the current list on
                        // screen.
                        if (view != null && reviews != null) {
                            view.showReviews(reviews);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.showError();
                        view.setRefreshing(false);
                    }
                });
    }

    @Override
    public void loadGameComments(int productId, int playStatus, int opinion, String sort, int page) {
        Map<String, Object> param = new HashMap<>();
        // Unlike loadComments, the product id is not a map entry; it is passed to getGameComments
        // as its own argument.
        param.put("play_status", playStatus);
        param.put("opinion", opinion);
        param.put("sort", sort);
        param.put("page", page);
        param.put("page_size", 20);

        CommentApi.getInstance().getGameComments(productId, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<GameDetailCommentBean>>() {
                    @Override
                    public void onSuccess(List<GameDetailCommentBean> reviews) {
                        if (view != null && reviews != null) {
                            view.showComments(reviews);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.showError();
                        view.setRefreshing(false);
                    }
                });
    }

    /*评测操作*/
    @Override
    public void voteReview(int reviewId, int operate) {
        // operate is sent unchanged and echoed back to updateVoteState, so the view decides what
        // its values mean.
        Map<String, Object> param = new HashMap<>();
        param.put("review_id", reviewId);
        param.put("operate", operate);

        CommentApi.getInstance().operateReview(param)
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // A null result does nothing; true updates the vote state in the view, and
                        // false shows only a failure toast.
                        if (result != null) {
                            if (result) {
                                view.updateVoteState(reviewId,operate);
                            } else {
                                ToastUtils.show("操作失败");
                            }
                        }
                    }
                });
    }

}

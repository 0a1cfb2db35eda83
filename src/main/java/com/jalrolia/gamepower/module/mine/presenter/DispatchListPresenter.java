/*
 * Fetches a page of dispatch records through CommentApi and passes it to DispatchListView. Both
 * the success and the error path end with finishRefresh, so the indicator never stays on after a
 * reply. The request is bound to the view's lifecycle through bindAutoDispose.
 */
package com.jalrolia.gamepower.module.mine.presenter;

import com.jalrolia.gamepower.api.CommentApi;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.DispatchBean;
import com.jalrolia.gamepower.module.mine.contract.DispatchListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one page (20 records) of the dispatch records of a type; the view stops its loading
 * indicator after each request, whether it succeeded or not.
 */
public class DispatchListPresenter extends BasePresenter<DispatchListView> {
    public DispatchListPresenter(DispatchListView view) {
        super(view);
    }

    public void loadDispatchList(int type, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        // Fixed page size: page 3 asks for records 41 to 60, under the server's own page
        // numbering.
        params.put("page_size", 20);
        CommentApi.getInstance().getDispatchList(params)
                .as(view.<List<DispatchBean>>bindAutoDispose())
                .subscribe(new ResponseObserver<List<DispatchBean>>() {
                    @Override
                    public void onSuccess(List<DispatchBean> list) {
                        // The view may already be detached when the reply arrives, so each use is
                        // null-checked.
                        if (view != null) {
                            // The list is shown before the refresh ends, so the indicator stops
                            // only once the new rows are in place.
                            view.showDispatchList(list);
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; then the refresh
                        // indicator is stopped even though no list came back.
                        super.onError(e);
                        if (view != null) {
                            view.finishRefresh();
                        }
                    }
                });
    }
}

/*
 * Thin wrapper around one PageLoader: every call is forwarded, and setData() only renames the
 * PageLoader.DataCallback pair to onRefreshData() and onLoadMoreData(). The RefreshListener given
 * here becomes the loader's LoadListener. It therefore receives onRefresh() and onLoadMore() and
 * must report each result back through handleData, setData or onLoadError.
 */
package common.ui.widget.base.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;

import common.ui.list.refresh.paging.PageLoader;

/**
 * Refresh and load-more state of a list screen, with the paging rules of PageLoader (page 1 on
 * refresh, the next page on load-more, a short page is the last, a failed load asks for the same
 * page again), under the names the list screens use.
 */
public class RefreshHelper {

    public interface RefreshListener extends PageLoader.LoadListener {
    }

    public interface PageCallback extends PageLoader.OnDataListener {
    }

    public interface DataCallback {
        void onRefreshData();

        void onLoadMoreData();
    }

    private final PageLoader loader;

    public RefreshHelper(MyRefreshLayout refreshLayout, RecyclerView.Adapter<?> adapter, RefreshListener listener) {
        loader = new PageLoader(refreshLayout, adapter, listener);
    }

    public int getPage() {
        // The page the running load should request.
        return loader.getPage();
    }

    public void handleData(List<?> list, PageCallback callback) {
        loader.handleData(list, callback);
    }

    public void setData(List<?> list, final DataCallback callback) {
        loader.handleData(list, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // Page 1 of a refresh arrives here; any later page goes to onLoadMoreData().
                callback.onRefreshData();
            }

            @Override
            public void onAppend() {
                callback.onLoadMoreData();
            }
        });
    }

    /** The load failed: indicators stop, the next load-more asks for the same page. */
    public void onLoadError() {
        loader.showError();
    }

    /** Ends the refresh and load-more indicators. */
    public void finishLoading() {
        // Unlike onLoadError(), this leaves the page numbers untouched.
        loader.finishLoad(false);
    }
}

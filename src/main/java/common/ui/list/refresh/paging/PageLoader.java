/*
 * Keeps two page numbers for a MyRefreshLayout list: page, the one the current load asks for, and
 * loadedPage, the last one handed to the list. The layout's refresh and load-more callbacks set
 * page and call the LoadListener, which loads getPage(). The listener must then report back with
 * handleData() or showError(); both end the indicators, and without them MyRefreshLayout keeps its
 * load flag and starts no further loads. Advancing from loadedPage rather than page is what makes
 * a failed page be asked for again.
 */
package common.ui.list.refresh.paging;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;

/**
 * Paging of a list under a MyRefreshLayout. Pages count from 1 and hold PAGE_SIZE items:
 * <ul>
 * <li>refresh (pull, autoRefresh() or refresh()) asks for page 1;</li>
 * <li>load-more asks for the page after the last one handled;</li>
 * <li>handleData hands a page to the list: page 1 replaces it, a later page is appended; a page
 * with fewer than PAGE_SIZE items (or none) is the last one, and load-more stops until the next
 * refresh;</li>
 * <li>a failed load (showError) leaves the handled page as it was, so the next load-more asks
 * for the same page again.</li>
 * </ul>
 * The listener reads the page to ask for with getPage(), or takes it from nextPage() / resetPage().
 * The adapter is the list's; the rows are set by the caller's DataCallback.
 */
public class PageLoader {
    public static final int PAGE_SIZE = 20;

    public interface LoadListener {
        void onLoadMore();

        void onRefresh();
    }

    /** The same listener under the name some screens use. */
    public interface OnLoadListener extends LoadListener {
    }

    public interface DataCallback {
        /** Page 1: replace the list. */
        void onReplace();

        /** A later page: append it. */
        void onAppend();
    }

    public interface OnDataListener {
        void onFirstPage();

        void onNextPage();
    }

    private final MyRefreshLayout refreshLayout;
    private final LoadListener listener;
    /** The page asked for by the load in progress (or the last one asked for). */
    private int page = 1;
    /** The last page handed to the list; 0 before the first. */
    private int loadedPage = 0;

    public PageLoader(MyRefreshLayout refreshLayout, RecyclerView.Adapter<?> adapter, LoadListener listener) {
        this.refreshLayout = refreshLayout;
        this.listener = listener;
        // The layout's own callbacks lead here, so a pull and autoRefresh() both end in refresh().
        refreshLayout.setOnRefreshListener(new MyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(MyRefreshLayout layout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new MyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(MyRefreshLayout layout) {
                loadMore();
            }
        });
    }

    /** Refreshes with the layout's indicator showing. */
    public void autoRefresh() {
        // Going through the layout lets its flags drop the call while a load runs.
        refreshLayout.autoRefresh();
    }

    /** Asks the listener for page 1. */
    public void refresh() {
        page = 1;
        // Clears the last-page mark so load-more works again after a refresh.
        refreshLayout.setNoMoreData(false);
        listener.onRefresh();
    }

    private void loadMore() {
        // Example: with loadedPage 2 this asks for page 3; if that fails, showError() keeps
        // loadedPage 2 and the next load-more asks for 3 again.
        page = loadedPage + 1;
        listener.onLoadMore();
    }

    /** The page to ask for now. */
    public int getPage() {
        return page;
    }

    /** The page after the last one handled, which becomes the page asked for. */
    public int nextPage() {
        page = loadedPage + 1;
        return page;
    }

    /** Goes back to page 1 and returns it. */
    public int resetPage() {
        page = 1;
        return page;
    }

    public void handleData(List<?> list, DataCallback callback) {
        boolean first = take(list);
        if (first) {
            callback.onReplace();
        } else {
            callback.onAppend();
        }
    }

    public void handleData(List<?> list, OnDataListener listener) {
        boolean first = take(list);
        if (first) {
            listener.onFirstPage();
        } else {
            listener.onNextPage();
        }
    }

    /** Records the page as handled, ends the indicators and tells whether it is page 1. */
    private boolean take(List<?> list) {
        // Page 1 (or less) means replace; anything else appends.
        boolean first = page <= 1;
        loadedPage = first ? 1 : page;
        page = loadedPage;
        finishIndicators();
        // 20 items leave load-more on; 7 items or a null list mark the last page.
        refreshLayout.setNoMoreData(list == null || list.size() < PAGE_SIZE);
        return first;
    }

    /** The load failed: the indicators stop and the handled page stays as it was. */
    public void showError() {
        // Never below 1, so a failure before any page was handled still leaves page 1.
        page = Math.max(1, loadedPage);
        finishIndicators();
    }

    public void loadFailed() {
        showError();
    }

    /** true shows the refresh indicator; false ends both indicators. */
    public void finishLoad(boolean refreshing) {
        // true only shows the indicator and sets the refreshing flag; it does not ask for a page.
        if (refreshing) {
            refreshLayout.setRefreshing(true);
        } else {
            finishIndicators();
        }
    }

    /**
     * Both are ended whichever load ran; MyRefreshLayout lets only one run at a time.
     */
    private void finishIndicators() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}

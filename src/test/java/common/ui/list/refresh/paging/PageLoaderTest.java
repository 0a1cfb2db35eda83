/*
 * Drives PageLoader with a real MyRefreshLayout and an empty adapter. It records each page request
 * that reaches the LoadListener and each replace or append that the DataCallback receives.
 * answer(n) hands the loader a page of n items. A full PAGE_SIZE page leaves load-more open, and a
 * shorter page closes it until the next refresh. The tests trace the page counter through refresh,
 * load-more, an error, and the manual nextPage and resetPage calls.
 */
package common.ui.list.refresh.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {
    /**
     * Each entry is "refresh" or "more" followed by the page the loader reported at the moment of
     * the request, for example "more 2".
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * One entry per handled page: "replace" for the first page and "append" for later pages.
     */
    private final List<String> handed = new ArrayList<>();
    private MyRefreshLayout layout;
    private PageLoader loader;

    @Before
    public void setUp() {
        layout = new MyRefreshLayout(RuntimeEnvironment.getApplication());
        loader = new PageLoader(layout, new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Never reached, because getItemCount is 0 and no holder is ever created.
                throw new UnsupportedOperationException();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        }, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                requests.add("more " + loader.getPage());
            }

            @Override
            public void onRefresh() {
                requests.add("refresh " + loader.getPage());
            }
        });
    }

    private void answer(int size) {
        // handleData decides between replace and append from the page being loaded, and it
        // advances the page or marks no more data from the list's size.
        loader.handleData(Collections.nCopies(size, "x"), new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                handed.add("replace");
            }

            @Override
            public void onAppend() {
                handed.add("append");
            }
        });
    }

    @Test
    public void refreshAsksPageOneAndLoadMoreCountsOnUntilAShortLastPage() {
        // autoRefresh sets the layout refreshing and asks for page 1. The first full answer stops
        // the refreshing.
        loader.autoRefresh();
        assertTrue(layout.isRefreshing());
        answer(PageLoader.PAGE_SIZE);
        assertFalse(layout.isRefreshing());
        // Load-more is triggered through the layout, which calls onLoadMore; after page 1 is
        // handled the request is for page 2.
        layout.autoLoadMore();
        answer(PageLoader.PAGE_SIZE);
        layout.autoLoadMore();
        // 3 items is fewer than PAGE_SIZE, so page 3 is treated as the last.
        answer(3);
        // The short page was the last: scrolling to the end asks for nothing more.
        layout.autoLoadMore();
        assertEquals(List.of("refresh 1", "more 2", "more 3"), requests);
        assertEquals(List.of("replace", "append", "append"), handed);

        // A refresh starts again at page 1 and lets load-more run again.
        loader.autoRefresh();
        answer(PageLoader.PAGE_SIZE);
        layout.autoLoadMore();
        assertEquals("more 2", requests.get(requests.size() - 1));
    }

    @Test
    public void failedLoadMoreAsksTheSamePageAgain() {
        loader.autoRefresh();
        answer(PageLoader.PAGE_SIZE);
        layout.autoLoadMore();
        // An error before any answer leaves the page counter unchanged, so the retry asks for page
        // 2 again.
        loader.showError();
        layout.autoLoadMore();
        assertEquals(List.of("refresh 1", "more 2", "more 2"), requests);
    }

    @Test
    public void nextAndResetPageFollowTheHandledPage() {
        loader.refresh();
        answer(PageLoader.PAGE_SIZE);
        // nextPage is one more than the page last handled: page 1 gives 2, and after page 2 is
        // handled it gives 3.
        assertEquals(2, loader.nextPage());
        answer(PageLoader.PAGE_SIZE);
        assertEquals(3, loader.nextPage());
        assertEquals(1, loader.resetPage());
        // An empty first page is still a replace, and because 0 is under PAGE_SIZE it marks no
        // more data.
        answer(0);
        assertEquals("replace", handed.get(handed.size() - 1));
        assertTrue(layout.isNoMoreData());
    }
}

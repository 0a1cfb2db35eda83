/*
 * Tests the dispatch record screen, which has two tabs, each a list fragment whose "type" argument
 * selects the records it loads page by page. The dispatcher logs every request path and answers by
 * a "type/page" key. Type 1 gets 20 rows on page 1 and 2 rows on page 2, type 2 gets one row, and
 * anything else gets an empty array. The test maps fragments by type, waits for both first pages,
 * then triggers load-more on type 1 and checks the appended rows and the request's parameters.
 */
package com.jalrolia.gamepower.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.DispatchBean;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Job 7: dispatch records, two tabs of type 1 and 2, paged from MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchListActivityTest {
    /**
     * Requests are logged on MockWebServer's thread while the test reads them on its own, so a
     * concurrent list is used.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    /**
     * Builds a JSON array of count records with ids from 0 and names of name + index. For example,
     * records("续", 2) gives 续0 and 续1.
     */
    private static String records(String name, int count) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            // A comma goes before every element except the first, so the array stays valid JSON,
            // including "[]" for a count of 0.
            s.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"name\":\"").append(name).append(i)
                    .append("\",\"express_no\":\"SF").append(i).append("\",\"create_time\":\"2024-01-01\"}");
        }
        return s.append("]").toString();
    }

    @Before
    public void setUp() throws Exception {
        // server() repoints baseUrl before the activity is built, so the fragments' first requests
        // reach this dispatcher.
        server = ApiTestSupport.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                // A missing parameter concatenates as "null", giving keys such as "null/null",
                // which fall through to the empty array.
                String key = request.getRequestUrl().queryParameter("type") + "/"
                        + request.getRequestUrl().queryParameter("page");
                String data = "[]";
                // Twenty rows equals the page_size of 20 that the test later expects on the page-2
                // request.
                if (key.equals("1/1")) data = records("待", 20);
                if (key.equals("1/2")) data = records("续", 2);
                if (key.equals("2/1")) data = records("已", 1);
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private static List<DispatchBean> rows(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        return ((BaseQuickAdapter<DispatchBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void showsTwoTabsOfTypeOneAndTwoPaged() {
        DispatchListActivity activity = Robolectric.buildActivity(DispatchListActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.stl_tab_dispatch);
        assertEquals("发货记录", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, tabs.getTabCount());
        assertEquals("待发货", tabs.getTitleView(0).getText().toString());
        assertEquals("已发货", tabs.getTitleView(1).getText().toString());

        // Size 3 lets the type values 1 and 2 be used directly as indexes; slot 0 stays empty.
        Fragment[] pages = new Fragment[3];
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only this fragment class is kept; the "type" argument is what tells the two tabs
            // apart.
            if (f instanceof DispacthListFragment) pages[f.getArguments().getInt("type")] = f;
        }
        // Both tabs' first pages are expected without switching tabs, so both fragments load at
        // setup.
        ApiTestSupport.until(() -> rows(pages[1]).size() == 20 && rows(pages[2]).size() == 1);
        assertEquals(20, rows(pages[1]).size());
        assertEquals("已0", rows(pages[2]).get(0).getName());

        ((MyRefreshLayout) pages[1].getView().findViewById(R.id.rl_refresh)).autoLoadMore();
        // The autoLoadMore call above starts the page-2 request for type 1, and 20 + 2 = 22 rows
        // means page 2 was appended, not swapped in.
        ApiTestSupport.until(() -> rows(pages[1]).size() == 22);
        // Index 21 is the last appended row, the second record of page 2.
        assertEquals("续1", rows(pages[1]).get(21).getName());
        // The logged paths are the failure message, so a miss shows what was actually requested.
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.startsWith("/apiv2/v2/blindbox/deliver?")
                && p.contains("type=1") && p.contains("page=2") && p.contains("page_size=20")));
    }
}

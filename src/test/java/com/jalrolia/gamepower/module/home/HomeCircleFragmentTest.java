/*
 * Checks that the circle home fragment loads its recent circles and builds its tab strip from a
 * local mock backend, and that a "followed" tab is added only when a login token is stored. It
 * hosts the fragment alone in a bare activity. setUp registers canned data for four endpoints. The
 * shared helper attaches the fragment, waits on the main looper until both the recent list and the
 * first tab exist, and then reads every tab title in order. tearDown clears the token so one
 * test's login state cannot reach the next.
 */
package com.jalrolia.gamepower.module.home;

import static com.jalrolia.gamepower.module.home.HomeTestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.SpUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** HomeCircleFragment joins no home page, so it is hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class HomeCircleFragmentTest {

    private HomeTestServer server;

    @Before
    public void setUp() throws Exception {
        // The server is built first because its constructor repoints ApiConfig.baseUrl, and the
        // fragment's requests only go to the mock after that.
        server = new HomeTestServer();
        // Two recent circles, which matches the item count of 2 that the helper waits for and
        // asserts.
        server.data.put("apiv2/v3/circle/recent", "[{\"id\":1,\"name\":\"艾尔登法环\"},{\"id\":2,\"name\":\"塞尔达\"}]");
        // These two server tabs are expected to follow the fixed leading tab(s) in both tests, in
        // this order.
        server.data.put("apiv2/v3/circle/tab/list", "[{\"id\":5,\"title\":\"单机\"},{\"id\":6,\"title\":\"网游\"}]");
        server.data.put("apiv2/v3/circle/list", "[{\"id\":3,\"name\":\"黑神话\"}]");
        // This entry is served in both tests, but only the logged-in test expects a followed tab
        // in the strip.
        server.data.put("apiv2/v3/circle/follow/list", "[{\"id\":1,\"name\":\"艾尔登法环\"}]");
    }

    @After
    public void tearDown() throws Exception {
        // The token lives in the SpUtils singleton rather than in this test instance, so it is
        // reset here or the logged-in value would stay stored.
        SpUtils.getInstance().put("token", "");
        server.shutdown();
    }

    private List<String> tabsOfTheCircleHome() throws Exception {
        // setup() drives the host through resume, so committing the fragment right away attaches
        // and inflates its view.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeCircleFragment fragment = new HomeCircleFragment();
        // commitNow runs the transaction synchronously, so getView() on the following lines is
        // already non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView recent = fragment.getView().findViewById(R.id.hrv_lately);
        SmartTabLayout tabs = fragment.getView().findViewById(R.id.tab_smart);
        // Both parts arrive through network callbacks on the main looper, so the wait covers each:
        // the adapter with 2 items and at least one tab.
        waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 2
                && tabs.getTabAt(0) != null);
        assertEquals(2, recent.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        // The loop stops at the first index with no tab, so all titles are collected without
        // knowing the tab count.
        for (int i = 0; tabs.getTabAt(i) != null; i++) {
            titles.add(((TextView) tabs.getTabAt(i).findViewById(R.id.tv_tab)).getText().toString());
        }
        return titles;
    }

    @Test
    public void loggedOutShowsRecentCirclesAndHotPlusServerTabs() throws Exception {
        // Logged out, the strip is expected to hold the fixed "热门" tab followed by the two server
        // tabs.
        assertEquals(List.of("热门", "单机", "网游"), tabsOfTheCircleHome());
    }

    @Test
    public void loggedInAddsTheFollowedTabFirst() throws Exception {
        // Storing any non-empty token before the fragment is built is what makes this test count
        // as logged in.
        SpUtils.getInstance().put("token", "t1");
        assertEquals(List.of("我关注的", "热门", "单机", "网游"), tabsOfTheCircleHome());
    }
}

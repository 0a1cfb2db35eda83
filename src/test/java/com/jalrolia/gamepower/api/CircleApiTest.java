/*
 * Checks that the circle endpoints decode the data in their envelope and hit the expected paths.
 * The server hands out two queued bodies in order: the first goes to the tab list, and the second,
 * whose data is null, goes to the recent-circles call. Each call is awaited before its recorded
 * request is taken, so requests and responses pair up in call order.
 */
package com.jalrolia.gamepower.api;

import static org.junit.Assert.assertEquals;

import com.jalrolia.gamepower.bean.TabCircleBean;
import com.jalrolia.gamepower.network.ApiTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CircleApiTest {

    @Test
    public void circleTabsDecodeAndAMissingListIsEmpty() throws Exception {
        // The two bodies are served in order, so getCircleTabs must be the first call and
        // getRecentCircles the second.
        MockWebServer server = ApiTestSupport.server(
                "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":4,\"title\":\"独立游戏\"}]}",
                "{\"code\":0,\"msg\":\"ok\",\"data\":null}");

        List<TabCircleBean> tabs = ApiTestSupport.await(CircleApi.getInstance().getCircleTabs()).values().get(0);
        assertEquals(4, tabs.get(0).getId());
        assertEquals("独立游戏", tabs.get(0).getTitle());
        assertEquals("/apiv2/v3/circle/tab/list", server.takeRequest().getPath());

        // A null data field must come out as an empty list, not null; size() here is 0 and would
        // throw if a null were passed through.
        assertEquals(0, ApiTestSupport.await(CircleApi.getInstance().getRecentCircles()).values().get(0).size());
        assertEquals("/apiv2/v3/circle/recent", server.takeRequest().getPath());
        server.shutdown();
    }
}

/*
 * Starts GameIntroduceActivity with a game name and a GameIntoduceBean in its intent, and checks
 * the text rows and which rows are hidden. It then waits for the description, fetched by the
 * bean's id, to be loaded into the web view. The server answers only the description path with a
 * JSON string; every other path gets an empty array.
 */
package com.jalrolia.gamepower.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameIntoduceBean;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.gamepower.widget.other.LollipopFixedWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 14: the detail rows of the passed GameIntoduceBean, then the HTML description fetched by id.
 */
@RunWith(RobolectricTestRunner.class)
public class GameIntroduceActivityTest {
    private DetailServer server;

    @After
    public void tearDown() throws Exception {
        server.server.shutdown();
    }

    @Test
    public void showsTheRowsThenTheFetchedDescription() throws Exception {
        // The data is a quoted JSON string, so once the envelope is decoded the data field is the
        // HTML itself.
        server = new DetailServer(r -> r.getPath().equals("/steam/game/5/detail-description") ? "\"<p>地下王国</p>\"" : null);
        GameIntoduceBean bean = new GameIntoduceBean();
        bean.setId(5);
        bean.setDevelopers("Team Cherry");
        bean.setGenres("动作");
        // Both publish_time and display_date are set, and the sale time row must show
        // display_date.
        bean.setPublish_time(1500000000L);
        bean.setDisplay_date("2017年2月24日");
        bean.setIntroduction("一段简介");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameIntroduceActivity.class)
                .putExtra("game_detail_name", "空洞骑士").putExtra("game_intoduce", bean);
        GameIntroduceActivity activity = Robolectric.buildActivity(GameIntroduceActivity.class, intent).setup().get();

        assertEquals("空洞骑士", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Team Cherry", ((TextView) activity.findViewById(R.id.tv_developer)).getText().toString());
        assertEquals("2017年2月24日", ((TextView) activity.findViewById(R.id.tv_sale_time)).getText().toString());
        assertEquals("一段简介", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // Genres is set, so the game type row shows; no publisher or rom data is set, so those two
        // rows are hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_game_type).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_publisher).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_rom).getVisibility());

        ShadowWebView web = shadowOf((LollipopFixedWebView) activity.findViewById(R.id.webview));
        // The description arrives from the server, so the test polls until the shadow web view has
        // recorded a loadDataWithBaseURL call.
        ApiTestSupport.until(() -> web.getLastLoadDataWithBaseURL() != null);
        // The HTML must be loaded exactly as received, with nothing added around it.
        assertEquals("<p>地下王国</p>", web.getLastLoadDataWithBaseURL().data);
        assertTrue(server.got("GET /steam/game/5/detail-description"));
    }
}

/*
 * Hosts GameCommentFragment in a bare AppCompatActivity whose intent carries product_id 7, and
 * follows the comment list through three loads. The first is page 1; the second follows a tap on
 * an opinion tab; the third is picked from the sort menu after the fragment's view has been
 * destroyed and rebuilt. Every request gets the same three comments, so the checks rest on the
 * request log.
 */
package com.jalrolia.gamepower.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.module.gameproduct.GameCommentFragment;
import com.jalrolia.gamepower.network.ApiTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 11: GameCommentFragment, hosted in any activity, loads the product's comments through
 * GameDetailPresenterImpl, and an opinion tab reloads them with that opinion.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCommentFragmentTest {

    @Test
    public void loadsCommentsAndAnOpinionTabReloads() throws Exception {
        // Every request gets the same three comments, whatever its path or page.
        DetailServer server = new DetailServer(r -> DetailServer.array(3,
                i -> "{\"id\":" + i + ",\"nickname\":\"N" + i + "\",\"content\":\"C" + i + "\"}"));
        // The product_id extra on the host's intent is what appears as 7 in the comment list path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("product_id", 7);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameCommentFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rcl_hot);
        ApiTestSupport.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(server.got("GET /apiv2/v3/game/7/comment/list", "page=1"));

        ((LinearLayout) host.findViewById(R.id.lin_opinion)).getChildAt(2).performClick();
        ApiTestSupport.until(() -> list.getAdapter().getItemCount() == 3);
        // The third child of the opinion row sends opinion=2, and the new opinion starts again at
        // page 1.
        assertTrue(server.got("opinion=2", "page=1"));

        // a new view of the fragment keeps a working sort menu
        Fragment fragment = host.getSupportFragmentManager().getFragments().get(0);
        // Detach then attach destroys and recreates the view but keeps the fragment, so the sort
        // menu must be wired to the new view.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        host.findViewById(R.id.lin_filter).performClick();
        // Position 1 of the menu list is the entry that sends sort=latest; id 0 clicks the row
        // itself.
        DetailServer.click(host.findViewById(R.id.rv_menu), 1, 0);
        // The test waits on the request log, because the item count stays 3 whatever the sort.
        ApiTestSupport.until(() -> server.got("sort=latest"));
        assertTrue(server.got("GET /apiv2/v3/game/7/comment/list", "sort=latest", "page=1"));
        server.server.shutdown();
    }
}

/*
 * Robolectric tests of a user's want list on PersonalActivity, opened through
 * ProductNavigator.openUserHomePage. setUp logs in as member 42 and starts a DetailServer. It
 * answers the want-list GET with two items, any other GET with 2, every PATCH with false and every
 * other method with true. Opening user 99 checks that another user's list hides the row controls
 * and sends that user's id. Opening user 42 drives the notice switch and menu into the refused
 * PATCH, then binds a row again to check its price colour.
 */
package com.jalrolia.gamepower.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.mine.DepreciateManagerAdapter;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6 (want list): another user's home page lists that user's wants without the owner's
 * controls (the owner's list: MineFragmentTest); a notice setting the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class GameWanttoFragmentTest {
    /**
     * Kept so tearDown can shut down its MockWebServer after each test.
     */
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        // A token marks the session as logged in for the requests the page sends.
        SpUtils.getInstance().put("token", "t");
        UserInfoBean me = new UserInfoBean();
        // Member 42 is the saved user, so open(42) shows the owner's own list and open(99) shows
        // another user's.
        me.setMember_id(42);
        UserManager.saveUserInfo(me);
        // Item i gets spu_id 11 + i and sale_status i, so the two rows differ in sale status; the
        // PATCH answer false is the refusal the second test relies on.
        server = new DetailServer(r -> r.getMethod().equals("GET") && r.getPath().startsWith("/apiv2/v3/member/wish?")
                ? DetailServer.array(2, i -> "{\"spu_id\":" + (11 + i) + ",\"game_name\":\"W" + i + "\",\"notice_type\":0,\"sale_status\":" + i + "}")
                : r.getMethod().equals("GET") ? "2" : r.getMethod().equals("PATCH") ? "false" : "true");
    }

    @After
    public void tearDown() throws Exception {
        server.server.shutdown();
    }

    private static PersonalActivity open(int userId) {
        ProductNavigator.openUserHomePage(RuntimeEnvironment.getApplication(), userId);
        // openUserHomePage only starts an activity, so the test takes the started intent from the
        // application shadow and builds PersonalActivity from it.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
    }

    private static RecyclerView list(PersonalActivity activity) {
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        // The list loads asynchronously, and waiting for both items keeps later clicks from
        // reaching an empty adapter.
        ApiTestSupport.until(() -> ((DepreciateManagerAdapter) list.getAdapter()).getData().size() == 2);
        return list;
    }

    @Test
    public void anotherUsersListHasNoControls() {
        RecyclerView list = list(open(99));
        DetailServer.click(list, 0, 0);
        // ll_control holds the owner's row controls, which must be gone on another user's page.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_control).getVisibility());
        assertTrue(server.got("GET /apiv2/v3/member/wish?", "user_id=99"));
    }

    @Test
    public void aRefusedNoticeIsNotShownAsSavedAndRecycledRowsKeepTheirColour() {
        PersonalActivity activity = open(42);
        RecyclerView list = list(activity);
        DepreciateManagerAdapter adapter = (DepreciateManagerAdapter) list.getAdapter();
        DetailServer.click(list, 0, R.id.ll_depreciate_switch);
        // Choosing position 2 of the drop-down menu sends the notice change, and the server's
        // false reply should leave it unsaved.
        DetailServer.click(activity.getDropDownMenu().findViewById(R.id.rv_menu), 2, 0);
        // Waits for both the toast and the unchanged notice_type, since the reply is handled off
        // the test's own flow.
        ApiTestSupport.until(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()) && adapter.getData().get(0).getNotice_type() == 0);
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, adapter.getData().get(0).getNotice_type());

        // The row is bound again through DetailServer.rebind, so a colour left from its earlier
        // binding would show up in this check.
        TextView price = DetailServer.rebind(list, 1, 0).findViewById(R.id.tv_discount_game_price);
        assertEquals(activity.getColor(R.color.font_red), price.getCurrentTextColor());
    }
}

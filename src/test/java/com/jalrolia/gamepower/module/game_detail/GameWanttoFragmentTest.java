package com.jalrolia.gamepower.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.mine.DepreciateManagerAdapter;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6 (want list): the owner's rows have controls, another user's don't; removing a want and
 * setting the price notice reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameWanttoFragmentTest {
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        SpUtils.getInstance().put("token", "t");
        UserInfoBean me = new UserInfoBean();
        me.setMember_id(42);
        UserManager.saveUserInfo(me);
        server = new DetailServer(r -> r.getMethod().equals("GET")
                ? DetailServer.array(2, i -> "{\"spu_id\":" + (11 + i) + ",\"game_name\":\"W" + i + "\",\"notice_type\":0}")
                : "true");
    }

    @After
    public void tearDown() throws Exception {
        server.server.shutdown();
    }

    private static RecyclerView open(PersonalActivity activity, int userId) {
        GameWanttoFragment fragment = new GameWanttoFragment();
        Bundle args = new Bundle();
        args.putInt("id", userId);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_personal_content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        ApiTestSupport.until(() -> ((DepreciateManagerAdapter) list.getAdapter()).getData().size() == 2);
        return list;
    }

    @Test
    public void ownerRemovesAWantAndSetsThePriceNotice() {
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        RecyclerView list = open(activity, 42);
        DepreciateManagerAdapter adapter = (DepreciateManagerAdapter) list.getAdapter();
        assertTrue(server.got("GET /apiv2/v3/member/wish?", "page=1", "page_size=20", "user_id=42"));

        DetailServer.click(list, 0, R.id.ll_remove);
        ApiTestSupport.until(() -> adapter.getData().size() == 1);
        assertEquals(1, adapter.getData().size());
        assertTrue(server.got("DELETE /apiv2/v3/member/wish", "\"product_id\":11"));

        DetailServer.click(list, 0, R.id.ll_depreciate_switch);
        assertEquals(View.VISIBLE, activity.getDropDownMenu().getVisibility());
        DetailServer.click(activity.getDropDownMenu().findViewById(R.id.rv_menu), 2, 0);
        ApiTestSupport.until(() -> server.got("PATCH /apiv2/v3/member/wish"));
        assertTrue(server.got("PATCH /apiv2/v3/member/wish", "notice_list", "product_id", "12", "notice_type", "2"));
        assertEquals(2, adapter.getData().get(0).getNotice_type());
        DetailServer.click(list, 0, 0);
        assertEquals("当持平史低", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_depreciate_switch)).getText().toString());
        assertEquals(View.GONE, activity.getDropDownMenu().getVisibility());
    }

    @Test
    public void anotherUsersListHasNoControls() {
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        RecyclerView list = open(activity, 99);
        DetailServer.click(list, 0, 0);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_control).getVisibility());
        assertTrue(server.got("GET /apiv2/v3/member/wish?", "user_id=99"));
    }
}

/*
 * Drives SharePop, the share sheet, inside an EditActivity that Robolectric sets up, with the
 * app's API pointed at a MockWebServer. setUp queues one success reply, clears ShareSDK's record
 * of shares, attaches the pop to the activity's content view, fills it with a title, text, image,
 * link and code 6001, and shows it. Each test clicks one row, then checks where the share went and
 * whether the pop closed. The places checked are ShareSDK's record, the report request to the
 * server, the clipboard, the listener and a toast.
 */
package com.jalrolia.gamepower.widget.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.game.ApiConfig;
import com.jalrolia.gamepower.module.mine.EditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 16: the share sheet, hosted in a BaseActivity as HomeActivity and GameProductActivity do. */
@RunWith(RobolectricTestRunner.class)
public class SharePopTest {
    /**
     * A new server is started for each test and given one queued success reply for the share
     * report.
     */
    private MockWebServer server;
    private SharePop pop;
    /**
     * Counts onReport calls, so the report test can see that the listener was called exactly once.
     */
    private int reports;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":true}"));
        server.start();
        // The report request can only reach takeRequest because the static ApiConfig.baseUrl
        // points at this server.
        ApiConfig.baseUrl = server.url("/").toString();
        // ShareSDK keeps its record of shares in a static list that lives across tests, so the
        // list is emptied before each test.
        ShareSDK.clearShares();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("content", "x");
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        pop = new SharePop(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(pop);
        pop.setListener(new SharePop.ShareListener() {
            @Override
            public void onReport() {
                reports++;
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
        // 6001 is the code that the report later sends as the body {"code":6001}.
        pop.setShareInfoWithCode("标题", "正文", "https://img.example/1.png", "https://gamepower.example/a/1", 6001);
        pop.show();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void wechatShareReachesShareSdkThenReportsTheCode() throws Exception {
        pop.findViewById(R.id.ll_share_wx_wechat).performClick();

        // With the default outcome, ShareSDK answers complete at once. The share is therefore
        // recorded, and the pop has already closed, by the time the click returns.
        List<ShareSDK.Share> shares = ShareSDK.getShares();
        assertEquals(1, shares.size());
        assertEquals(Wechat.NAME, shares.get(0).platform);
        assertEquals("标题", shares.get(0).params.getTitle());
        assertEquals("正文", shares.get(0).params.getText());
        assertEquals("https://gamepower.example/a/1", shares.get(0).params.getUrl());
        assertFalse(pop.isShown());

        // The report may arrive after the click returns, so the test waits up to five seconds for
        // it instead of reading it at once.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/apiv2/v3/share/report", request.getPath());
        assertEquals("{\"code\":6001}", request.getBody().readUtf8());
    }

    @Test
    public void weiboWithoutItsClientKeepsThePopOpen() {
        pop.findViewById(R.id.ll_share_weibo).performClick();
        // Runs whatever the click posted to the main looper, such as the toast, before the latest
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        // No Weibo client is installed under Robolectric, so the click shows a toast, records no
        // share and leaves the pop open.
        assertEquals("您尚未安装微博客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(ShareSDK.getShares().isEmpty());
        assertTrue(pop.isShown());
    }

    @Test
    public void copyLinkFillsTheClipboard() {
        pop.findViewById(R.id.ll_share_copy_link).performClick();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The link, not the title or the text, is what goes to the clipboard.
        assertEquals("https://gamepower.example/a/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(pop.isShown());
    }

    @Test
    public void reportCallsTheListener() {
        // The report row calls the listener's onReport and closes the pop. It does not share.
        pop.findViewById(R.id.ll_share_report).performClick();

        assertEquals(1, reports);
        assertFalse(pop.isShown());
    }
}

/*
 * Exercises the add-wish dialog and its fail dialog in a bare Activity, reading the progress bar,
 * the confirm row and the text views by id. The add-wish dialog moves through the check, loading
 * and complete states, and each state sets a fixed progress value. Its confirm either just
 * finishes the host activity or, in welfare mode, first sends receive_award with the member id
 * over the FlutterPluginAddWish channel. The fail dialog's three types set different description
 * and confirm texts. Only the join type keeps the activity open and runs its callback.
 */
package com.jalrolia.steampro.addwish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrolia.steampro.R;
import com.jalrolia.steampro.plugins.FlutterPluginAddWish;
import com.lxj.xpopup.XPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/** Job 17: the add-wish dialog's states, its confirm, and the fail dialog's states. */
@RunWith(RobolectricTestRunner.class)
public class AddWishDialogTest {
    /**
     * The activity hosts the dialogs, and its isFinishing shows whether a confirm closed it.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MethodChannel.clearCalls();
        // The messenger has no methods of its own, so channel traffic is read back through
        // MethodChannel.getCalls, which was cleared just before.
        FlutterPluginAddWish.registerWith(new BinaryMessenger() {
        });
    }

    private int progress(View dialog) {
        return ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress();
    }

    private String text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void walksCheckLoadingCompleteAndConfirmFinishesTheActivity() {
        // false selects non-welfare mode, in which confirm finishes the activity and sends no
        // channel call.
        AddWishDialog dialog = new AddWishDialog(activity, false);
        // Shown here through XPopup's builder; the other tests call show() on the dialog directly.
        new XPopup.Builder(activity).asCustom(dialog).show();
        View confirmRow = dialog.findViewById(R.id.rl_confirm);

        // A new dialog starts in the check state at 30 with the confirm row hidden. Loading sets
        // 70 and complete sets 100.
        assertEquals(30, progress(dialog));
        assertEquals(View.GONE, confirmRow.getVisibility());

        dialog.setState(AddWishDialog.STATE_LOADING);
        assertEquals(70, progress(dialog));
        assertEquals(View.GONE, confirmRow.getVisibility());

        dialog.setState(AddWishDialog.STATE_COMPLETE);
        assertEquals(100, progress(dialog));
        assertEquals(View.VISIBLE, confirmRow.getVisibility());
        assertEquals("完成", text(dialog, R.id.tv_state));

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShow());
        assertTrue(activity.isFinishing());
        assertTrue(MethodChannel.getCalls().isEmpty());
    }

    @Test
    public void welfareConfirmAsksFlutterToReceiveTheAward() {
        AddWishDialog dialog = new AddWishDialog(activity, true);
        // The member id is passed to the channel unchanged as the call's argument, "42".
        dialog.setMemberId("42");
        dialog.show();
        dialog.setState(AddWishDialog.STATE_COMPLETE);
        // In welfare mode the confirm text changes to the award label once the state is complete.
        assertEquals("领取福利", text(dialog, R.id.tv_confirm));

        dialog.findViewById(R.id.tv_confirm).performClick();

        List<MethodChannel.Call> calls = MethodChannel.getCalls();
        assertEquals(1, calls.size());
        assertEquals(FlutterPluginAddWish.CHANNEL, calls.get(0).channel);
        assertEquals("receive_award", calls.get(0).method);
        assertEquals("42", calls.get(0).arguments);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkFailShowsThePrivacyHintAndConfirmFinishes() {
        // With the check-fail type and a null callback, confirm dismisses the dialog and finishes
        // the activity.
        AddWishFailDialog dialog = new AddWishFailDialog(activity, AddWishFailDialog.TYPE_CHECK_FAIL, null);
        dialog.show();
        // Only the start of the privacy hint is compared, since its full text is longer.
        assertTrue(text(dialog, R.id.tv_desc).startsWith("请前往steam账户中"));

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShow());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addFailKeepsTheLayoutMessage() {
        AddWishFailDialog dialog = new AddWishFailDialog(activity, AddWishFailDialog.TYPE_ADD_FAIL, null);
        dialog.show();
        // The add-fail type keeps the layout's own description string and the plain OK label.
        assertEquals(activity.getString(R.string.addwish_fail_desc), text(dialog, R.id.tv_desc));
        assertEquals("确定", text(dialog, R.id.tv_confirm));
    }

    @Test
    public void joinedConfirmSwitchesAccountAndKeepsTheActivity() {
        int[] switched = {0};
        // The callback counts into a one-element array so that the lambda can change it.
        AddWishFailDialog dialog = new AddWishFailDialog(activity, AddWishFailDialog.TYPE_JOIN, () -> switched[0]++);
        dialog.show();
        assertEquals("当前steam账户已参与过该活动", text(dialog, R.id.tv_desc));
        assertEquals("切换账户登录", text(dialog, R.id.tv_confirm));

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, switched[0]);
        // With the join type, confirm runs only the callback and leaves the dialog open.
        assertTrue(dialog.isShow());

        // Even after a manual dismiss the activity is not finished, unlike the other two types.
        dialog.dismiss();
        assertFalse(activity.isFinishing());
    }
}

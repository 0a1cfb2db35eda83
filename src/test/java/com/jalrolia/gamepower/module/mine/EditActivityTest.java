/*
 * Tests the single-field edit screen opened with a "content" extra. It shows the text under its
 * title, and saving returns the edited text as the activity result and finishes the screen. Text
 * containing angle brackets is refused with a toast, and save is disabled while the field is
 * empty. The activity's view fields are read and driven directly.
 */
package com.jalrolia.gamepower.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * The content is passed as an extra before setup() runs create, start and resume, so the
     * screen shows it on first layout.
     */
    private EditActivity start(String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("content", content);
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void showsTheContentAndSaveReturnsTheEditedText() {
        EditActivity activity = start("玩家一号");
        // The field is expected to start with the text passed in.
        assertEquals("玩家一号", activity.at_auto_complete_text.getText().toString());
        assertEquals("修改昵称", activity.tvTitle.getText().toString());

        activity.at_auto_complete_text.setText("新名字");
        // Once the field holds non-empty text, the save button is expected to be enabled.
        assertTrue(activity.tvRightBtn.isEnabled());
        activity.tvRightBtn.performClick();

        // The test expects this exact result code, with the edited text in the result intent's
        // "content" extra.
        assertEquals(209715, shadowOf(activity).getResultCode());
        assertEquals("新名字", shadowOf(activity).getResultIntent().getStringExtra("content"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesAngleBracketsAndEmptyText() {
        EditActivity activity = start("abc");
        activity.at_auto_complete_text.setText("a<b");
        activity.tvRightBtn.performClick();
        // Rejected text only raises this toast: the activity does not finish, so no result is
        // returned.
        assertEquals("内容不能包含<>\\", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.at_auto_complete_text.setText("");
        // Emptying the field disables save with no click needed, so the enabled state follows the
        // text as it changes.
        assertFalse(activity.tvRightBtn.isEnabled());
    }
}

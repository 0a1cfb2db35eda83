/*
 * Inflates each of seven generated view bindings with an activity's inflater and checks that the
 * root and the listed view fields are bound. A generated binding throws on inflate when its layout
 * lacks a required id, and an assert fails on any null root or field. Either failure shows that a
 * layout and its binding class no longer match.
 */
package com.jalrolia.steampro.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 18: each of the seven bindings in the build inflates its layout and holds every view. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void eachBindingInflatesItsLayoutWithEveryView() {
        // The inflater comes from a set-up activity, so the layouts inflate with that activity's
        // context and theme.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        // For this layout only the root is checked, because no view field is asserted.
        assertNotNull(ActivityOneKeyLoginBinding.inflate(inflater).getRoot());

        LayoutOneKeyLoginBinding oneKey = LayoutOneKeyLoginBinding.inflate(inflater);
        assertNotNull(oneKey.getRoot());
        assertNotNull(oneKey.ivClose);
        assertNotNull(oneKey.ivLogoBg);
        assertNotNull(oneKey.tvSwitch);

        ActivitySteamBindBinding steamBind = ActivitySteamBindBinding.inflate(inflater);
        assertNotNull(steamBind.getRoot());
        assertNotNull(steamBind.ivReturn);
        assertNotNull(steamBind.pbWebLoading);
        assertNotNull(steamBind.tvTitle);
        assertNotNull(steamBind.wvWeb);

        // For the login tip dialog only the confirm button is checked.
        assertNotNull(DialogSteamLoginTipBinding.inflate(inflater).tvConfirm);

        CustomPortDialogActionBarBinding actionBar = CustomPortDialogActionBarBinding.inflate(inflater);
        assertNotNull(actionBar.getRoot());
        assertNotNull(actionBar.btnClose);
        assertNotNull(actionBar.tvTitle);

        DialogAddWishBinding addWish = DialogAddWishBinding.inflate(inflater);
        assertNotNull(addWish.getRoot());
        assertNotNull(addWish.ivState);
        assertNotNull(addWish.progress);
        assertNotNull(addWish.rlConfirm);
        assertNotNull(addWish.tvCheck);
        assertNotNull(addWish.tvConfirm);
        assertNotNull(addWish.tvState);

        DialogAddWishFailBinding addWishFail = DialogAddWishFailBinding.inflate(inflater);
        assertNotNull(addWishFail.getRoot());
        assertNotNull(addWishFail.tvConfirm);
        assertNotNull(addWishFail.tvDesc);
    }
}

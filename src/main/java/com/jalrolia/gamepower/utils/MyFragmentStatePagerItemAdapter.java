/*
 * Adjusts FragmentStatePagerItemAdapter so a ViewPager can receive a new set of tabs without
 * keeping old pages or their state.
 */
package com.jalrolia.gamepower.utils;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

/**
 * A FragmentStatePagerItemAdapter for pagers whose tabs are rebuilt (a new adapter with other
 * pages on the same ViewPager, e.g. after a login change): pages are not matched by position to
 * old ones, and no fragment states are saved, so a rebuilt pager never restores the state of a
 * page that belonged to the previous tab set.
 */
public class MyFragmentStatePagerItemAdapter extends FragmentStatePagerItemAdapter {

    public MyFragmentStatePagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager after notifyDataSetChanged that no current page is still
        // valid, so every fragment is destroyed and built again from the current items.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // With null, the pager's own saved state carries no fragment states, so pages also start
        // fresh after recreation.
        return null;
    }
}

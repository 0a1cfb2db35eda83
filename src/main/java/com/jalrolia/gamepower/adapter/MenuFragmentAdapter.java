/*
 * Serves pages from a list given once, so the page count and order are those of the list.
 */
package com.jalrolia.gamepower.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of pages (the home pages, the tabs of my games).
 */
public class MenuFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public MenuFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // With this behavior, pages get setUserVisibleHint calls as they become, or stop being,
        // the current page.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The list is held as given, not copied, so later changes to it change what the pager
        // serves.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position must lie in 0..size-1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

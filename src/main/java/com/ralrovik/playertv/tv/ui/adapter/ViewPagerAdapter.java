/*
 * Pager adapter that maps each position to the fragment at that index in a held list, so page
 * count and order follow the list.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One pager page per fragment of the given list, in list order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
        // With this behavior only the current page's fragment is resumed; the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list reference is held, not copied, so later changes to it show up after the pager
        // is notified.
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

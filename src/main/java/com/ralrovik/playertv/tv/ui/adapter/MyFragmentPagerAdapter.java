/*
 * Fragment pager adapter that hands its fragment list to ViewPagerAdapter and overrides
 * destroyItem with an empty body.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class MyFragmentPagerAdapter extends ViewPagerAdapter {
    private final int PAGER_COUNT = 6;

    public MyFragmentPagerAdapter(@NonNull FragmentManager fm,List<Fragment> list) {
        super(fm,list);

    }
    /**
     * The empty body skips the parent's destroyItem, so pages scrolled out of range are not torn
     * down by this adapter.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }


}

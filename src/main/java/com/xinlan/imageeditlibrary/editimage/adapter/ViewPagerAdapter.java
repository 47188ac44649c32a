/*
 * Serves fragments straight from a list held by reference, so the owner edits that list and calls
 * notifyDataSetChanged. getItemPosition then reports each remaining fragment's new index.
 */
package com.xinlan.imageeditlibrary.editimage.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The editor's pages, one fragment each. The list may be replaced after a delete or a sort: pages
 * no longer in it are dropped (POSITION_NONE), so the pager shows the list as it is.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // indexOf relies on Fragment's identity equals, so only the same instance keeps a page.
        // For example, after index 1 of three is deleted, the old third fragment reports 1.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}

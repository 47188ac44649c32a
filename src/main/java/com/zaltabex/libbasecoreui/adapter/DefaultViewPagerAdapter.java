/*
 * Serves a list of fragments to a ViewPager by index. The list is kept by reference, so the caller
 * owns it, and its size and order decide what getCount and getItem return.
 */
package com.zaltabex.libbasecoreui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a ViewPager, one fragment each, in the list's order; behavior as FragmentPagerAdapter's. */
public class DefaultViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    /**
     * Passes behavior straight to FragmentPagerAdapter; for example,
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
     */
    public DefaultViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, int behavior) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}

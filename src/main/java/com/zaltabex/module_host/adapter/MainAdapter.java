/*
 * Hands the fragment manager and page list to the shared pager adapter with a fixed lifecycle
 * behaviour.
 */
package com.zaltabex.module_host.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaltabex.libbasecoreui.adapter.DefaultViewPagerAdapter;

import java.util.List;

/** The home screen's four tab pages. */
public class MainAdapter extends DefaultViewPagerAdapter {

    public MainAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // With this behaviour only the page in view reaches RESUMED; the others stop at STARTED.
        super(fm, fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}

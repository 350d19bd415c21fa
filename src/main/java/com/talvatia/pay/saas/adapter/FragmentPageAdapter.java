/*
 * Pages a ViewPager over a list of fragments kept in its own list; setFragments replaces its
 * contents and notifies the pager.
 */
package com.talvatia.pay.saas.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvatia.pay.saas.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per fragment.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();

    public FragmentPageAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen reaches RESUMED; the others stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<BaseFragment> list) {
        fragments.clear();
        // A null list leaves the adapter empty, with a count of 0.
        if (list != null) {
            fragments.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

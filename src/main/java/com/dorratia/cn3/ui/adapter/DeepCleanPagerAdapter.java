/*
 * Supplies a ViewPager with one DeepCleanFragment per title, each built from its page position.
 */
package com.dorratia.cn3.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorratia.cn3.ui.fragment.DeepCleanFragment;

import java.util.List;

/** One DeepCleanFragment per tab title; the fragment finds its group by its position. */
public class DeepCleanPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;

    public DeepCleanPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each page gets one new instance.
        return DeepCleanFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The titles list is held by reference, so the page count follows changes to it once the
        // adapter is notified.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

/*
 * Supplies one PhotoManagerListFragment per title to a ViewPager. The page count is the size of
 * the title list. Each page is built through the fragment's factory with its title, and the same
 * title labels the page.
 */
package com.dorratia.cn3.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorratia.cn3.ui.fragment.PhotoManagerListFragment;

import java.util.List;

public final class PhotoManagerFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    public PhotoManagerFragmentAdapter(FragmentManager fragmentManager, List<String> list) {
        super(fragmentManager);
        titles = list;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public Fragment getItem(int i) {
        return PhotoManagerListFragment.factory.newInstance(this.titles.get(i));
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }


}

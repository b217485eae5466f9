/*
 * Supplies a fixed set of pager pages. Each position returns the fragment and the title at the
 * same index of the list and array given to the constructor. The page count comes from the
 * fragment list, so the title array must be at least that long, or getPageTitle throws an
 * ArrayIndexOutOfBoundsException.
 */
package app.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    // page count
    @Override
    public int getCount() {
        return fragments.size();
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    // fragment shown on the page
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

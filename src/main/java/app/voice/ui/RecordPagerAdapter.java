/*
 * Supplies a view pager with fragments and tab titles from two parallel lists, where the title at
 * each index labels the fragment at the same index. The page count comes from the fragment list
 * alone, so titles needs at least as many entries, or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package app.voice.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bean.TabItem;

import java.util.List;

public class RecordPagerAdapter extends FragmentPagerAdapter {
    public final List fragments;
    public final List titles;

    public RecordPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<TabItem> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return ((TabItem) this.titles.get(position)).title;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }
}

/*
 * Supplies a view pager with SaveFragment pages and tab names from two parallel lists, pairing the
 * entries at each index. The page count comes from the fragment list, so the titles list needs at
 * least as many entries, or getPageTitle throws IndexOutOfBoundsException.
 */
package app.voice.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fd.voice.fragment.SaveFragment;

import bean.SaveTabBean;

import java.util.List;

public class SaveTabsAdapter extends FragmentPagerAdapter {
    public final List fragments;
    public final List titles;

    public SaveTabsAdapter(FragmentManager fm, List<SaveFragment> fragments, List<SaveTabBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return ((SaveTabBean) this.titles.get(position)).name;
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

/*
 * Gives a ViewPager the stored fragment instances, handing back the same object for each position
 * instead of creating one, with titles from an optional parallel list. Only the current page is
 * resumed; the others stay at most started.
 */
package com.cy.itelring.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager: the given fragment instances, in order, with optional titles.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;
    private final List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        this(fm, list, null);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Both lists are kept by reference, so changing them changes the pages.
        this.list = list;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter title list gives null for the missing positions. With 3 pages and 2
        // titles, page 2 has no title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}

/*
 * Serves ViewPager2 the fragments added through addFragment, returning the stored instance for
 * each position. addFragment appends without notifying, so pages added after the adapter is
 * attached appear only once it is notified.
 */
package com.cy.itelring.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The main screen's pages: the fragments handed in, each page its stored instance. */
public class MainFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public MainFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void addFragment(List<Fragment> list) {
        // Appends in order; adding a fragment twice makes two pages of the same instance.
        fragments.addAll(list);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}

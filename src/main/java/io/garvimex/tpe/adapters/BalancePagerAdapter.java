/*
 * Supplies a ViewPager with a fixed list of fragments given at construction. getItem returns the
 * fragment at a position, or null when the list is null or the position lies outside 0 to size-1.
 * getCount reports 0 for a null list, and every page title is an empty string.
 */
package io.garvimex.tpe.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BalancePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public BalancePagerAdapter(
            final @NonNull FragmentManager fragmentManager,
            final List<Fragment> fragments
    ) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(final int position) {

        if (fragments != null && position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {

        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return "";
    }

}

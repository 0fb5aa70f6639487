// Stand-in for com.hjq.base.FragmentPagerAdapter (hjq "base" module, not served by any registry): a ViewPager adapter over a list of fragments and titles.
package com.hjq.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> fragments = new ArrayList<>();

    private final List<CharSequence> titles = new ArrayList<>();

    private boolean lazyLoad;

    public FragmentPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentPagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public FragmentPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /** The position of the first page of that class, or -1. */
    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        if (clazz == null) {
            return -1;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (clazz.getName().equals(fragments.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    /** Lazy: the pager keeps only the pages next to the current one; otherwise every page is kept once made. */
    public void setLazyLoad(boolean lazy) {
        lazyLoad = lazy;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        if (!lazyLoad && container instanceof ViewPager && getCount() > 1) {
            ViewPager pager = (ViewPager) container;
            int limit = getCount() - 1;
            if (pager.getOffscreenPageLimit() < limit) {
                // not inside the pager's own update
                pager.post(() -> pager.setOffscreenPageLimit(Math.max(pager.getOffscreenPageLimit(), limit)));
            }
        }
    }
}

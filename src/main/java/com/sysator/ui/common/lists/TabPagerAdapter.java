/*
 * Backs a tabbed ViewPager from a list of page descriptions. addPage (or addTab) records a
 * fragment class, its arguments and a title, and getItem builds a new fragment of that class on
 * demand. Fragments live in the host fragment's child fragment manager. The page count and the
 * titles come straight from the list. Adding a page does not notify the pager, so pages are added
 * before the adapter is attached, or notifyDataSetChanged follows.
 */
package com.sysator.ui.common.lists;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sysator.ui.common.fragments.NFragment;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    final class PageInfo {
        public PageInfo(Class<? extends Fragment> fragmentClass, Bundle arguments, CharSequence title) {
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
            this.title = title;
        }

        Class<? extends Fragment> fragmentClass;
        Bundle arguments;
        CharSequence title;
    }

    private final List<PageInfo> pages = new ArrayList<>();
    private final NFragment fragmentHost;

    public TabPagerAdapter(NFragment fragmentHost) {
        super(fragmentHost.getChildFragmentManager());
        this.fragmentHost = fragmentHost;
    }

    public final void addPage(Class<? extends Fragment> fragmentClass, Bundle args, CharSequence title) {
        pages.add(new PageInfo(fragmentClass, args, title));
    }

    @Override
    public final Fragment getItem(int position) {
        final PageInfo page = pages.get(position);
        Fragment fr;
        try {
            // Reflection calls the class's no-argument constructor. A class without an accessible
            // one fails here with a RuntimeException wrapping the cause.
            fr = page.fragmentClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (page.arguments != null) fr.setArguments(page.arguments);
        return fr;
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    /** The same as getCount. */
    public final int getPageCount() {
        return getCount();
    }

    /** The same as addPage. */
    public final void addTab(Class<? extends Fragment> fragmentClass, Bundle args, CharSequence title) {
        addPage(fragmentClass, args, title);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        final PageInfo pageInfo = pages.get(position);
        return pageInfo.title;
    }
}

/*
 * Shows the empty quick-search screen: a pager with recents and favourites tabs, a nearby-places
 * button, and a my-location button visible only in chained mode. newInstance stores the requested
 * tab in the arguments and onCreate reads it. onViewCreated builds the pages and selects that tab
 * on first creation.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.TabPagerAdapter;
import com.sysator.ui.near_by.NearByFragment;

public class EmptyQuickSearchFragment extends NFragment {
    @BindView(R.id.my_location_btn)
    View myLocationBtn;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private QuickSearchTab initialTab = QuickSearchTab.UNDEFINED;

    public static EmptyQuickSearchFragment newInstance(QuickSearchTab tabToOpen) {
        Bundle b = new Bundle();
        b.putSerializable("initTab", tabToOpen);
        EmptyQuickSearchFragment fragment = new EmptyQuickSearchFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialTab = (QuickSearchTab) getArguments().getSerializable("initTab");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        myLocationBtn.setVisibility(placeSelector.getMode().chained ? View.VISIBLE : View.GONE);

        // Pages are added in the order recents then favourites, so positions 0 and 1 match the
        // index values of RECENTS_TAB and FAVOURITES_TAB.
        TabPagerAdapter adapter = new TabPagerAdapter(this);
        adapter.addPage(
                QuickRecentsFragment.class,
                null, getString(R.string.search_recents_tab));
        adapter.addPage(
                QuickFavoritesFragment.class,
                null, getString(R.string.search_favourites_tab));

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // On restore the pager keeps its saved page, and UNDEFINED, with index -1, is never passed
        // to setCurrentItem.
        if (savedInstanceState == null && initialTab != QuickSearchTab.UNDEFINED) {
            viewPager.setCurrentItem(initialTab.index);
        }
    }

    /* <Actions> */
    @OnClick
    void onNearbyPlacesClicked() {
        // The nearby screen gets a null SearchResult; the cast fixes the argument type seen by
        // newArguments.
        openFragment(NearByFragment.class, NearByFragment.newArguments((SearchResult) null));
    }

    @OnClick
    void onMyLocationChecked() {
        // Passes null as the selected point to placeSelector.
        placeSelector.onPointSelected(null);
    }
    /* </Actions> */

    @Override
    public final int getLayoutResId() {
        return R.layout.empty_quick_search_fragment;
    }

    /**
     * Index values must stay aligned with the page order set in onViewCreated.
     */
    public enum QuickSearchTab {
        UNDEFINED(-1),
        RECENTS_TAB(0),
        FAVOURITES_TAB(1);

        public int index;

        QuickSearchTab(int index) {
            this.index = index;
        }
    }
}

package com.sysator.ui.quick_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.ui.UiBHost;
import com.sysator.ui.common.fragments.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quick search's empty state (favourites and recents pages, their edit screens) and address resolution. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchPagesTest {

    private static EmptyQuickSearchFragment emptyState(UiBHost host) throws Exception {
        host.navigator.showQuickSearch(null, false, FragmentNavigator.BackStackPolicy.ON_TOP);
        QuickSearchFragment search = host.shown(QuickSearchFragment.class);
        return (EmptyQuickSearchFragment) search.getChildFragmentManager().findFragmentByTag("EMPTY_SEARCH");
    }

    /**
     * The favourites and history stores answer only once the boot has opened them, which it does after
     * the licence check that the refusing licensing stand-in stops: the pages and the edit screen show
     * their state up to that point.
     */
    @Test
    public void favouritesPageAndItsEditScreenWaitForTheStoreTheBootOpensAfterTheLicenceCheck() throws Exception {
        UiBHost host = UiBHost.start();
        EmptyQuickSearchFragment empty = emptyState(host);
        TabLayout tabs = (TabLayout) UiBHost.view(empty, R.id.tabs);
        assertEquals(empty.getString(R.string.search_recents_tab), tabs.getTabAt(0).getText().toString());
        assertEquals(empty.getString(R.string.search_favourites_tab), tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        UiBHost.settle();
        assertEquals(1, ((ViewPager) UiBHost.view(empty, R.id.view_pager)).getCurrentItem());
        QuickFavoritesFragment favourites = null;
        for (androidx.fragment.app.Fragment page : empty.getChildFragmentManager().getFragments()) {
            if (page instanceof QuickFavoritesFragment) {
                favourites = (QuickFavoritesFragment) page;
            }
        }
        assertNotNull(favourites);
        assertEquals(0, ((RecyclerView) UiBHost.view(favourites, R.id.quick_search_fav_recycler_view)).getAdapter().getItemCount());

        // A long press on a favourite opens the edit screen this way.
        FavouritesFragment edit = host.openFrom(favourites, FavouritesFragment.class, FavouritesFragment.newArguments(null));
        assertEquals(edit.getString(R.string.favourites_header),
                ((TextView) UiBHost.view(edit, R.id.textview_selected_items_counter)).getText().toString());
    }

    /** A contact has an address but no coordinate: picking it geocodes the address through the engine. */
    @Test
    public void pickedAddressWithoutCoordinateIsGeocodedIntoAListOfMatches() throws Exception {
        UiBHost host = UiBHost.start();
        QuickSearchFragment search = (QuickSearchFragment) emptyState(host).getParentFragment();
        CustomSearchResult contact = new CustomSearchResult(null, SearchProvider.CONTACTS, null, null, null, "Ana",
                null, "Rua Augusta 10, Lisboa", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, false, null, null, null, null, null, null, false, null,
                // Defaults (bits set): lists empty, original source and kind UNKNOWN, the rest null.
                -535945216 | 0x4000000 | 0x100000 | 0x400 | 0x800 | 0x1000, 31);

        ((PlaceSelector) UiBHost.field(search, "placeSelector")).onPointSelected(contact);
        AddressResolutionListFragment matches = null;
        for (int i = 0; i < 50 && matches == null; i++) {
            Thread.sleep(100);
            matches = host.shown(AddressResolutionListFragment.class);
        }

        assertNotNull("several matches are offered", matches);
        assertTrue(((RecyclerView) UiBHost.view(matches, R.id.recycler_view)).getAdapter().getItemCount() > 1);
    }
}

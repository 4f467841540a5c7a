package com.sysator.ui.quick_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.ui.UiBHost;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.icons.PlaceListItemsKt;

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
     * A long press on the listed favourite opens the edit screen with it selected; delete takes it off the
     * list and the store, and the snackbar's undo brings it back.
     */
    @Test
    public void favouriteDeletedInTheEditScreenComesBackWithTheSnackbarsUndo() throws Exception {
        UiBHost host = UiBHost.start();
        // what the boot does after the licence check (which the licensing stand-in refuses): open the favourites index
        FavoritesService store = (FavoritesService) UiBHost.field(UiBHost.field(host.activity, "startupChecker"), "favouritesService");
        store.clearFavorites();
        FavoritePoint gym = store.createFavorite(new LocationSearchResult(new GeoPoint(10.5, 50.25)), "Gym", FavoritePoint.PointType.NORMAL).blockingGet();
        // rows show the place's title (here its coordinate), not the favourite's name
        String row = PlaceListItemsKt.formattedTitle(gym);
        EmptyQuickSearchFragment empty = emptyState(host);
        ((TabLayout) UiBHost.view(empty, R.id.tabs)).getTabAt(1).select();
        UiBHost.settle();
        QuickFavoritesFragment favourites = null;
        for (androidx.fragment.app.Fragment page : empty.getChildFragmentManager().getFragments()) {
            if (page instanceof QuickFavoritesFragment) {
                favourites = (QuickFavoritesFragment) page;
            }
        }
        assertTrue(UiBHost.shows(favourites, row));

        RecyclerView rows = (RecyclerView) UiBHost.view(favourites, R.id.quick_search_fav_recycler_view);
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        FavouritesFragment edit = host.shown(FavouritesFragment.class);
        assertEquals(edit.getString(R.string.all_items_selected),
                ((TextView) UiBHost.view(edit, R.id.textview_selected_items_counter)).getText().toString());
        shadowOf(host.activity).clickMenuItem(R.id.action_delete);
        UiBHost.settle();

        assertTrue(store.getFavoritesNear(false, null).toList().blockingGet().isEmpty());
        assertFalse(UiBHost.shows(edit, row));
        assertEquals(edit.getString(R.string.snackbar_all_items_deleted),
                ((TextView) edit.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        edit.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        UiBHost.settle();

        assertEquals("Gym", store.getFavoritesNear(false, null).blockingFirst().getDisplayTitle());
        assertTrue(UiBHost.shows(edit, row));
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

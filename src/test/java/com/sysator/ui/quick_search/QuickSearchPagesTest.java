/*
 * Exercises the quick search's empty state: its favourites and recents tabs, the long-press edit
 * screens that delete entries, and turning a picked contact's address into a list of matches. The
 * favourites and history stores are read by reflection from the activity's start-up checker and
 * primed directly, doing the steps the boot takes after its licence check. emptyState opens quick
 * search with no query and returns the child tagged EMPTY_SEARCH; page then selects a tab of that
 * child and looks up the page fragment of the wanted type among its children.
 */
package com.sysator.ui.quick_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.favourites.FavoritePoint;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryItem;
import com.sysator.common.services.history.HistoryStore;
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

import java.util.List;

/** The quick search's empty state (favourites and recents pages, their edit screens) and address resolution. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchPagesTest {

    /**
     * Returns null if no child fragment carries the EMPTY_SEARCH tag, since the cast of null
     * succeeds.
     */
    private static EmptyQuickSearchFragment emptyState(UiBHost host) throws Exception {
        host.navigator.showQuickSearch(null, false, FragmentNavigator.BackStackPolicy.ON_TOP);
        QuickSearchFragment search = host.shown(QuickSearchFragment.class);
        return (EmptyQuickSearchFragment) search.getChildFragmentManager().findFragmentByTag("EMPTY_SEARCH");
    }

    /**
     * Selects the tab by index (these tests use 0 for recents and 1 for favourites), then returns
     * the first child fragment of the requested type; an AssertionError names the type if none is
     * attached.
     */
    private static <T extends androidx.fragment.app.Fragment> T page(EmptyQuickSearchFragment empty, int tab, Class<T> type) throws Exception {
        ((TabLayout) UiBHost.view(empty, R.id.tabs)).getTabAt(tab).select();
        // Settling lets the pager attach the newly selected page before the child fragments are
        // searched.
        UiBHost.settle();
        for (androidx.fragment.app.Fragment page : empty.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Favourites are listed under their own names, and a place in history is not among them. A long
     * press opens the edit screen with the row selected; delete takes just that one off the list and
     * the store, and the snackbar's undo brings it back.
     */
    @Test
    public void favouriteDeletedInTheEditScreenComesBackWithTheSnackbarsUndo() throws Exception {
        UiBHost host = UiBHost.start();
        // what the boot does after the licence check (which the licensing stand-in refuses): open the
        // favourites index, sync the history
        Object boot = UiBHost.field(host.activity, "startupChecker");
        FavoritesService store = (FavoritesService) UiBHost.field(boot, "favouritesService");
        HistoryStore history = (HistoryStore) UiBHost.field(boot, "historyService");
        // Clearing first leaves only the two favourites created below, so the count of two holds.
        store.clearFavorites();
        // The history is synced before anything is added to it, as the boot does.
        history.sync();
        // This place goes into history only, so the favourites list must still count two, not
        // three.
        history.addResult(new LocationSearchResult(new GeoPoint(9.14, 38.72)));
        // blockingGet waits until each favourite is stored before the page is opened.
        store.createFavorite(new LocationSearchResult(new GeoPoint(10.5, 50.25)), "Gym", FavoritePoint.PointType.NORMAL).blockingGet();
        store.createFavorite(new LocationSearchResult(new GeoPoint(10.6, 50.3)), "Pool", FavoritePoint.PointType.NORMAL).blockingGet();
        QuickFavoritesFragment favourites = page(emptyState(host), 1, QuickFavoritesFragment.class);
        RecyclerView rows = (RecyclerView) UiBHost.view(favourites, R.id.quick_search_fav_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(UiBHost.shows(favourites, "Gym") && UiBHost.shows(favourites, "Pool"));

        // Which favourite is row 0 depends on list order, so the deleted name is worked out below
        // from the one left in the store.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        FavouritesFragment edit = host.shown(FavouritesFragment.class);
        // The delete action is fired through the activity's shadow menu, as a tap on the toolbar
        // item would be.
        shadowOf(host.activity).clickMenuItem(R.id.action_delete);
        UiBHost.settle();

        // The store itself is read, not just the list, to prove the deletion reached storage.
        List<FavoritePoint> left = store.getFavoritesNear(false, null).toList().blockingGet();
        assertEquals(1, left.size());
        String kept = left.get(0).getDisplayTitle();
        String deleted = kept.equals("Gym") ? "Pool" : "Gym";
        assertFalse(UiBHost.shows(edit, deleted));
        assertTrue(UiBHost.shows(edit, kept));
        // The undo button is the snackbar's action view, found by the Material library's id inside
        // the snackbar.
        edit.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        UiBHost.settle();

        // Undo restores the entry in the store as well as on the edit screen.
        assertEquals(2, store.getFavoritesNear(false, null).toList().blockingGet().size());
        assertTrue(UiBHost.shows(edit, deleted));
    }

    /**
     * Places in history are listed in Recents and not among the favourites; deleting one in the edit
     * screen removes just that one.
     */
    @Test
    public void recentsListTheHistoryAndDeleteJustTheSelectedPlace() throws Exception {
        UiBHost host = UiBHost.start();
        // what the boot does after the licence check: open the favourites index, sync the history
        Object boot = UiBHost.field(host.activity, "startupChecker");
        FavoritesService store = (FavoritesService) UiBHost.field(boot, "favouritesService");
        HistoryStore history = (HistoryStore) UiBHost.field(boot, "historyService");
        store.clearFavorites();
        history.sync();
        // One favourite and two history places: recents must list two rows and favourites one.
        store.createFavorite(new LocationSearchResult(new GeoPoint(10.5, 50.25)), "Gym", FavoritePoint.PointType.NORMAL).blockingGet();
        history.addResult(new LocationSearchResult(new GeoPoint(9.14, 38.72)));
        history.addResult(new LocationSearchResult(new GeoPoint(8.61, 41.15)));
        // the history stores each place in the background
        List<HistoryItem> visited = history.search(null).toList().toBlocking().single();
        // Polls up to 50 times at 100 ms, about 5 s, until both history entries can be read back.
        for (int i = 0; i < 50 && visited.size() < 2; i++) {
            Thread.sleep(100);
            visited = history.search(null).toList().toBlocking().single();
        }
        assertEquals(2, visited.size());
        EmptyQuickSearchFragment empty = emptyState(host);
        QuickRecentsFragment recents = page(empty, 0, QuickRecentsFragment.class);
        RecyclerView rows = (RecyclerView) UiBHost.view(recents, R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        for (HistoryItem item : visited) {
            // Rows are matched by the same formatted title the list uses, so the test hard-codes
            // no title.
            assertTrue(UiBHost.shows(recents, PlaceListItemsKt.formattedTitle(item)));
        }
        QuickFavoritesFragment favourites = page(empty, 1, QuickFavoritesFragment.class);
        assertEquals(1, ((RecyclerView) UiBHost.view(favourites, R.id.quick_search_fav_recycler_view)).getAdapter().getItemCount());

        // Returning to the recents tab puts the recents list back on screen before its first row
        // is long-pressed.
        page(empty, 0, QuickRecentsFragment.class);
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long press opens the recents selection screen, whose delete action is used next.
        host.shown(RecentsSelectFragment.class);
        shadowOf(host.activity).clickMenuItem(R.id.action_delete);
        UiBHost.settle();

        // One of the two history places remains, and the favourite is untouched by the recents
        // delete.
        assertEquals(1, history.search(null).toList().toBlocking().single().size());
        assertEquals(1, store.getFavoritesNear(false, null).toList().blockingGet().size());
    }

    /** A contact has an address but no coordinate: picking it geocodes the address through the engine. */
    @Test
    public void pickedAddressWithoutCoordinateIsGeocodedIntoAListOfMatches() throws Exception {
        UiBHost host = UiBHost.start();
        // The empty state's parent fragment is the QuickSearchFragment itself.
        QuickSearchFragment search = (QuickSearchFragment) emptyState(host).getParentFragment();
        CustomSearchResult contact = new CustomSearchResult(null, SearchProvider.CONTACTS, null, null, null, "Ana",
                null, "Rua Augusta 10, Lisboa", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, false, null, null, null, null, null, null, false, null,
                // Defaults (bits set): lists empty, original source and kind UNKNOWN, the rest null.
                -535945216 | 0x4000000 | 0x100000 | 0x400 | 0x800 | 0x1000, 31);

        ((PlaceSelector) UiBHost.field(search, "placeSelector")).onPointSelected(contact);
        // The match list arrives asynchronously, so the test polls for it up to 50 times at 100
        // ms, about 5 s.
        AddressResolutionListFragment matches = null;
        for (int i = 0; i < 50 && matches == null; i++) {
            Thread.sleep(100);
            matches = host.shown(AddressResolutionListFragment.class);
        }

        assertNotNull("several matches are offered", matches);
        // At least two rows are required, so a list with a single match fails the test.
        assertTrue(((RecyclerView) UiBHost.view(matches, R.id.recycler_view)).getAdapter().getItemCount() > 1);
    }
}

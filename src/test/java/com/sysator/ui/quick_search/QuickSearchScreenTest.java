package com.sysator.ui.quick_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.UiBHost;
import com.sysator.ui.common.fragments.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quick search, opened as DefaultNavigator opens it, searching through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchScreenTest {

    /**
     * The host has no network: typed queries list the engine's addresses and places nearest first
     * with their distances, the online part says there is no connection, and an empty box shows
     * favourites and recents again.
     */
    @Test
    public void offlineQueriesListTheEnginesPlacesWithDistances() throws Exception {
        UiBHost host = UiBHost.startAt(41.15, -8.61);
        host.navigator.showQuickSearch(null, false, FragmentNavigator.BackStackPolicy.ON_TOP);
        QuickSearchFragment search = host.shown(QuickSearchFragment.class);
        EditText box = (EditText) UiBHost.view(search, R.id.search_box);
        RecyclerView results = (RecyclerView) UiBHost.view(search, R.id.quick_search_recycler_view);
        QuickSearchTextFragment rows = (QuickSearchTextFragment) search.getChildFragmentManager().findFragmentByTag("TEXT_SEARCH");
        for (String query : new String[]{"Padaria", "Farmacia"}) {
            box.setText(query);
            for (int i = 0; i < 30 && !UiBHost.shows(rows, query); i++) {
                Thread.sleep(100);
                UiBHost.settle();
            }
            // the address rows come first: the engine's street of that name, 100 m away
            assertTrue(UiBHost.shows(rows, query) && UiBHost.shows(rows, "100 m"));
            // the places tab jumps to the places
            ((TabLayout) UiBHost.view(rows, R.id.tabs)).getTabAt(1).select();
            UiBHost.settle();
            assertTrue(UiBHost.shows(search, query + " 1"));
            assertTrue(UiBHost.shows(search, "150 m"));
            results.scrollToPosition(results.getAdapter().getItemCount() - 1);
            UiBHost.settle();
            assertTrue(UiBHost.shows(search, search.getString(R.string.no_internet_connection_warning)));
        }

        box.setText("");
        View emptyState = UiBHost.view(search, R.id.empty_text_fragment);
        for (int i = 0; i < 30 && emptyState.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            UiBHost.settle();
        }
        assertEquals(View.VISIBLE, emptyState.getVisibility());
    }
}

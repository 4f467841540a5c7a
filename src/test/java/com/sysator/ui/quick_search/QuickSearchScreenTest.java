package com.sysator.ui.quick_search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.UiBHost;
import com.sysator.ui.common.fragments.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quick search, opened as DefaultNavigator opens it, searching through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchScreenTest {

    @Test
    public void typedQueryShowsEngineResults() throws Exception {
        UiBHost host = UiBHost.start();
        host.navigator.showQuickSearch(null, false, FragmentNavigator.BackStackPolicy.ON_TOP);
        QuickSearchFragment search = host.shown(QuickSearchFragment.class);
        assertNotNull(UiBHost.view(search, R.id.search_box));

        ((android.widget.EditText) UiBHost.view(search, R.id.search_box)).setText("Cafe");
        RecyclerView results = (RecyclerView) UiBHost.view(search, R.id.quick_search_recycler_view);
        for (int i = 0; i < 30 && results.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            UiBHost.settle();
        }

        assertTrue("results from the engine are listed", results.getAdapter().getItemCount() > 0);
    }
}

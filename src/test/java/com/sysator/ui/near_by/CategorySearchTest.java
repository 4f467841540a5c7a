/*
 * Exercises the nearby screen's two search paths under Robolectric with the UiBHost helper. The
 * first test opens a category search around a fixed place and checks that typing in the search box
 * narrows the list to one title. The second starts a local HTTP server on the port named by the
 * app's endpoints setting, and that server answers the endpoints, discover config and places
 * requests with fixed JSON. It then reports a network to the connectivity callbacks, opens the
 * discover tab, taps its category, and checks that a typed term swaps the grid to that term's
 * results. Both tests poll the same way: sleep briefly, settle the host, and check again, up to a
 * fixed count.
 */
package com.sysator.ui.near_by;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.lists.adapter.DelegateListAdapter;
import com.sysator.ui.UiBHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Category and discover search, opened from the nearby screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class CategorySearchTest {

    /**
     * Builds a place result with the given title, passing the same longitude-first GeoPoint for
     * both position arguments; the tests use it as the place to search around.
     */
    static CustomSearchResult place(String title, double lon, double lat) {
        return new CustomSearchResult(null, SearchProvider.CONTACTS, new GeoPoint(lon, lat), new GeoPoint(lon, lat), null, title,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, null, null, null, null, false, null,
                // Defaults (bits set): lists empty, original source and kind UNKNOWN, the rest null.
                -535945216 | 0x4000000 | 0x100000 | 0x400 | 0x800 | 0x1000, 31);
    }

    /**
     * Polls up to 50 times, 100 ms apart (about 5 s), until the list has an adapter with at least
     * one row; on timeout it returns quietly, and the caller's assertions report the failure.
     */
    private static void waitFor(RecyclerView list) throws Exception {
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            // Settling after each sleep runs queued UI work, so the adapter can take up results
            // that arrived in the meantime.
            UiBHost.settle();
        }
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's items field directly; every row must be a SearchResult, or the cast
        // below throws ClassCastException.
        for (Object row : ((DelegateListAdapter<?, ?>) list.getAdapter()).items) {
            titles.add(((SearchResult) row).getDisplayTitle());
        }
        return titles;
    }

    /** The categories tab opens the search of a category around the place; the text box narrows it. */
    @Test
    public void categorySearchListsEnginePoisAroundThePlaceAndFollowsTheTextFilter() throws Exception {
        UiBHost host = UiBHost.start();
        CustomSearchResult rossio = place("Rossio", -9.14, 38.71);
        host.open(NearByFragment.class, NearByFragment.newArguments(rossio, NearByFragment.TabSelection.CATEGORIES));
        // as a CategoriesFragment row click does (the engine stand-in has no map data, so the tab lists none)
        host.navigator.showCategorySearch(rossio, new PoiCategory("c7", "Restaurants", "Restaurants", true, true));
        CategorySearchFragment search = host.shown(CategorySearchFragment.class);
        RecyclerView list = (RecyclerView) UiBHost.view(search, R.id.recycler_view);
        waitFor(list);
        // The toolbar title comes from the category handed to showCategorySearch, "Restaurants".
        assertEquals("Restaurants", ((Toolbar) UiBHost.view(search, R.id.toolbar)).getTitle().toString());
        assertFalse(titles(list).isEmpty());

        ((EditText) UiBHost.view(search, R.id.search_box)).setText("Cafe");
        // The filter's result is not there at once, so this loop polls until "Cafe" appears, for
        // up to about 5 s.
        for (int i = 0; i < 50 && !titles(list).contains("Cafe"); i++) {
            Thread.sleep(100);
            UiBHost.settle();
        }

        // singletonList requires the filter to have left exactly one row, titled "Cafe".
        assertEquals(Collections.singletonList("Cafe"), titles(list));
    }

    /** The app's server: its endpoints, the discover config they name, and the online places search. */
    private static HttpServer server() throws Exception {
        URI endpoints = URI.create(RuntimeEnvironment.getApplication().getString(R.string.moca_ines_api_url));
        // The search URL setting is a template; everything from the first "{" onward is cut off,
        // so only its path prefix is matched below.
        URI places = URI.create(RuntimeEnvironment.getApplication().getString(R.string.moca_yext_search_url).replaceAll("\\{.*", ""));
        // base uses the loopback host with the setting's port, so the discover URL handed out
        // below points back at this same server.
        String base = "http://127.0.0.1:" + endpoints.getPort();
        HttpServer server = null;
        // other test runs on this machine may hold the setting's port for a while
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", endpoints.getPort()), 0);
            } catch (java.net.BindException busy) {
                // Binding is retried every 500 ms; after more than 600 failed tries (about five
                // minutes), the BindException is rethrown.
                if (i > 600) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
        // A single handler at the root serves every path and picks its reply by prefix, checking
        // the endpoints path, then /discover, then the places path, and otherwise answering 404.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            String body;
            if (path.startsWith(endpoints.getPath())) {
                // The endpoints reply points the app's discover config at this server, with a
                // {?locale} template for the app to expand.
                body = "{\"discover_categories_url\":\"" + base + "/discover{?locale}\"}";
            } else if (path.startsWith("/discover")) {
                // The config lists one category, and its upper-case name "FOOD" is the label the
                // second test waits for and taps.
                body = "{\"sources\":[{\"source\":\"yext\",\"locales\":[\"en\"]}],\"discover_categories\":[{\"countries\":[\"default\"],"
                        + "\"quicksearch_sources\":[\"yext\"],\"categories\":[{\"source\":\"yext\",\"uri\":\"{?ids}\",\"tagging_id\":\"food\","
                        + "\"uri_variables\":{\"ids\":[\"1\"]},\"uppercase_name\":\"FOOD\",\"lowercase_name\":\"Food\",\"sort_order\":1}]}]}";
            } else if (path.startsWith(places.getPath())) {
                // A places request whose URI contains term=pizza gets only "Pizza Roma"; any other
                // places request gets three places, including "Tasca".
                body = path.contains("term=pizza")
                        ? "[{\"id\":\"p9\",\"name\":\"Pizza Roma\",\"latitude\":38.711,\"longitude\":-9.141,\"categories\":[]}]"
                        : "[{\"id\":\"p1\",\"name\":\"Tasca\",\"latitude\":38.711,\"longitude\":-9.141,\"categories\":[]},"
                        + "{\"id\":\"p2\",\"name\":\"Cervejaria\",\"latitude\":38.712,\"longitude\":-9.142,\"categories\":[]},"
                        + "{\"id\":\"p3\",\"name\":\"Pastelaria\",\"latitude\":38.713,\"longitude\":-9.143,\"categories\":[]}]";
            } else {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The content length is the UTF-8 byte count, not the string length, so the body stays
            // correctly framed even with non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The discover tab's "view all" opens the category's grid; typed text searches the online places. */
    @Test
    public void discoverSearchGridShowsTheCategoryAndSearchesOnlinePlacesForTheTypedText() throws Exception {
        HttpServer server = server();
        // The try/finally stops the server even when an assertion fails, which frees the port for
        // later runs.
        try {
            UiBHost host = UiBHost.start();
            // the device reports its network (Robolectric reports none by itself)
            ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only callbacks registered by this point are told a network is available; any
            // registered later hear nothing from this loop.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            }
            // No tab is named here, so the loop below searches the nearby screen's child fragments
            // for the discover page.
            NearByFragment nearBy = host.open(NearByFragment.class, NearByFragment.newArguments(place("Rossio", -9.14, 38.71)));
            DiscoverFragment discover = null;
            // Polls up to 50 times, picking up the discover page from the child fragments each
            // round, until that page shows "FOOD" from the config served above.
            for (int i = 0; i < 50 && (discover == null || !UiBHost.shows(discover, "FOOD")); i++) {
                for (Fragment page : nearBy.getChildFragmentManager().getFragments()) {
                    if (page instanceof DiscoverFragment) {
                        discover = (DiscoverFragment) page;
                    }
                }
                Thread.sleep(100);
                UiBHost.settle();
            }
            UiBHost.clickText(discover, "FOOD");
            DiscoverSearchFragment search = host.shown(DiscoverSearchFragment.class);
            // "Tasca" comes from the places reply to a request without term=pizza.
            assertTrue(UiBHost.shows(search, "Tasca"));

            ((EditText) UiBHost.view(search, R.id.search_box)).setText("pizza");
            for (int i = 0; i < 50 && !UiBHost.shows(search, "Pizza Roma"); i++) {
                Thread.sleep(100);
                UiBHost.settle();
            }

            assertTrue(UiBHost.shows(search, "Pizza Roma"));
            // A count of 1 shows the grid replaced the earlier three results instead of adding to
            // them.
            assertEquals(1, ((RecyclerView) UiBHost.view(search, R.id.discover_search_recycler_view)).getAdapter().getItemCount());
        } finally {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }
}

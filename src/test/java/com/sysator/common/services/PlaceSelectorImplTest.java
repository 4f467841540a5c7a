/*
 * Tests PlaceSelectorImpl with every collaborator replaced by a recording proxy that logs each
 * call as text into calls. A screen pushes a selection mode with a depth, and then a point is
 * selected. The test checks the emitted selection, the logged calls and the mode left after
 * screens return. The constructor's own calls are cleared in setUp, so only calls made by the
 * test's steps are checked.
 */
package com.sysator.common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sysator.common.intent.Navigator;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.deeplink.ProviderPoi;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.quick_search.AddressResolutionFragment;

import io.reactivex.subscribers.TestSubscriber;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The place-selection flow of PlaceSelectorImpl: the mode a screen pushed decides where a chosen
 * point goes. Navigator, route planner and history are recording doubles.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceSelectorImplTest {

    /**
     * Each entry reads Type.method followed by its arguments, with classes by their simple name,
     * e.g. FragmentNavigator.openFragment NFragment null DISMISS_ALL_BUT_BOTTOM.
     */
    private final List<String> calls = new ArrayList<>();
    private PlaceSelectorImpl selector;

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // getNavigationFragmentClass answers NFragment.class without being logged, which is
            // why NFragment shows up as the opened fragment.
            if (method.getName().equals("getNavigationFragmentClass")) return NFragment.class;
            StringBuilder call = new StringBuilder(type.getSimpleName()).append('.').append(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg instanceof Class ? ((Class<?>) arg).getSimpleName() : String.valueOf(arg));
            }
            calls.add(call.toString());
            Class<?> r = method.getReturnType();
            // Methods returning boolean or int get false or 0, because a proxy returning null for
            // a primitive return type throws NullPointerException.
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            return null;
        });
    }

    @Before
    public void setUp() {
        selector = new PlaceSelectorImpl(recording(Navigator.class), recording(FragmentNavigator.class),
                recording(FavoritesService.class), recording(RoutingView.class), recording(HistoryStore.class),
                recording(TrackingService.class), recording(LocationSource.class), recording(GestureHandler.class),
                recording(ResourceReader.class));
        // Clears what the constructor logged, so counts such as the single call in the second test
        // see only the test's own calls.
        calls.clear();
    }

    @Test
    public void stopChosenOnAScreenGoesToTheRouteAndTheModeEndsWithTheScreen() {
        TestSubscriber<SearchResult> selections = selector.pointSelections().test();
        SearchResult stop = new LocationSearchResult(new GeoPoint(11.5f, 48.1f));
        selector.push(PlaceSelector.SelectionMode.CHOOSE_STOP, 2);

        selector.onPointSelected(stop);

        selections.assertValue(stop);
        // containsAll checks presence only; neither the order of the calls nor extra calls are
        // checked.
        assertTrue(calls.toString(), calls.containsAll(Arrays.asList("HistoryStore.addResult " + stop,
                "RoutingView.setDestination null", "RoutingView.setStop " + stop, "RoutingView.stopRouting",
                "FragmentNavigator.openFragment NFragment null DISMISS_ALL_BUT_BOTTOM")));
        // the screen at depth 2 returns: its mode is dropped, the base mode stays
        selector.onResult(2);
        assertEquals(PlaceSelector.SelectionMode.DESTINATION, selector.getMode());
        // Depth 0 does not drop the base DESTINATION mode.
        selector.onResult(0);
        assertEquals(PlaceSelector.SelectionMode.DESTINATION, selector.getMode());
    }

    @Test
    public void placeWithoutCoordinateIsResolvedFirst() {
        TestSubscriber<SearchResult> selections = selector.pointSelections().test();
        selector.push(PlaceSelector.SelectionMode.CHOOSE_STOP, 2);

        // a place named by a shared link, not yet located
        selector.onPointSelected(new ProviderPoi("p1", null, SearchProvider.COR3, null, "Bakery", SearchResultType.UNKNOWN, null, null, null));

        // An unlocated place emits nothing and logs exactly one call, which opens
        // AddressResolutionFragment, while CHOOSE_STOP stays the mode.
        selections.assertNoValues();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("FragmentNavigator.openFragment " + AddressResolutionFragment.class.getSimpleName()));
        assertEquals(PlaceSelector.SelectionMode.CHOOSE_STOP, selector.getMode());
    }
}

/*
 * Checks that showMapViewer, given a store holding a saved trip, opens the map viewer, reapplies
 * the trip's allowances to routing and selects the trip's destination. Each collaborator is a
 * recording proxy whose call list the assertions read after the single call; the trip store is an
 * inline stub.
 */
package com.sysator.automotive.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sysator.automotive.trip.TripData;
import com.sysator.automotive.trip.TripStore;
import com.sysator.automotive.ui.main.AutomotiveMapViewerFragment;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.ui.common.fragments.FragmentNavigator;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutomotiveStartupFlowControllerTest {

    /** Records every call made on the interface; answers the few the controller reads. */
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type, List<Object[]> calls, Object options) {
        // The handler logs every call before answering, so the lists keep the controller's call
        // order. Any method returning a primitive gets null back, which the proxy turns into a
        // NullPointerException.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // For a method without parameters the proxy passes args as null, not an empty array.
            calls.add(new Object[]{method.getName(), args});
            switch (method.getName()) {
                case "getOptions": return options;
                // A single true lets anything waiting on readiness go ahead at once.
                case "observeReady": return Flowable.just(true);
                default: return null;
            }
        });
    }

    @Test
    public void restoredTripReappliesItsAllowancesAndSelectsItsDestination() {
        List<Object[]> routing = new ArrayList<>();
        List<Object[]> selection = new ArrayList<>();
        List<Object[]> fragments = new ArrayList<>();
        CustomSearchResult destination = new CustomSearchResult(null, SearchProvider.CONTACTS, new GeoPoint(11.5, 51.25), null, null, "Harbour",
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, null, null, null, null, false, null, -535945216 | 0x4000000 | 0x100000 | 0x1c00, 31);
        // Tolls allowed, motorways and ferries avoided: a swap of tolls and ferries shows at once.
        TripData trip = new TripData(destination, true, false, false);
        TripStore store = new TripStore() {
            @Override public TripData loadTripData() { return trip; }
            @Override public void save() { }
        };
        // The routing recorder hands this back from getOptions, so the options the controller sets
        // are derived from it.
        RouteOptions current = new RouteOptions(RouteOptions.RouteMode.SHORTEST, RouteOptions.VehicleType.CAR, new RouteOptions.Allows());

        AutomotiveStartupFlowController controller = new AutomotiveStartupFlowController(
                recorder(FragmentNavigator.class, fragments, null), null,
                recorder(RoutingView.class, routing, current), null, null, null,
                recorder(RenderController.class, new ArrayList<>(), null), null, null, null,
                Collections.emptyList(), store, recorder(PlaceSelector.class, selection, null));
        controller.showMapViewer();

        // The first recorded navigator call must be openFragment, and its first argument is the
        // fragment class.
        assertEquals("openFragment", fragments.get(0)[0]);
        assertSame(AutomotiveMapViewerFragment.class, ((Object[]) fragments.get(0)[1])[0]);
        // findFirst().get() throws NoSuchElementException if setRouteOptions was never called,
        // which fails the test.
        Object[] set = routing.stream().filter(c -> "setRouteOptions".equals(c[0])).findFirst().get();
        // The first argument of that call is the RouteOptions the controller built.
        RouteOptions.Allows allows = ((RouteOptions) ((Object[]) set[1])[0]).allows;
        // Each allowance must match the trip, not the defaults of the current options.
        assertEquals(Boolean.TRUE, allows.tolls);
        assertEquals(Boolean.FALSE, allows.motorways);
        assertEquals(Boolean.FALSE, allows.ferries);
        assertEquals("onPointSelected", selection.get(0)[0]);
        // The very same result object must be handed on, not a copy.
        assertSame(destination, ((Object[]) selection.get(0)[1])[0]);
    }
}

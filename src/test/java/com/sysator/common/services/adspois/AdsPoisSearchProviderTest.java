package com.sysator.common.services.adspois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysator.camera.CameraAttributes;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.json.JsonPoint;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.details.DetailsFragment;
import com.sysator.ui.gl.Cor3GLSurfaceView;
import com.sysator.ui.main.MapViewerFragment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

/**
 * Sponsored places around the map's position, as the boot starts them past the licence check: fetched
 * from the server the endpoint document names (started here on the app's endpoint setting), drawn as
 * map objects, and opened as a tap on one opens it, through the map objects' lookups.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPoisSearchProviderTest {

    private HttpServer server;
    /** The places the server has answered, by id. */
    private final Map<String, String> served = new ConcurrentHashMap<>();
    private final AtomicReference<String> detailsAsked = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.moca_ines_api_url));
        String here = "http://127.0.0.1:" + base.getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext(base.getPath(), exchange -> answer(exchange, "{\"search_poi_url\":\"" + here + "/pois/search{?uid,lat,lon,r,debug}\","
                + "\"detail_poi_url\":\"" + here + "/pois/detail{?uid,poi_id,debug}\",\"event_poi_url\":\"" + here + "/pois/events{?uid}\"}"));
        // two places north and east of the asked point
        server.createContext("/pois/search", exchange -> {
            Map<String, String> q = query(exchange);
            double lat = Double.parseDouble(q.get("lat"));
            double lon = Double.parseDouble(q.get("lon"));
            List<String> places = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                String id = String.format(Locale.ROOT, "ad-%d-%.3f-%.3f", i, lat, lon);
                served.put(id, String.format(Locale.ROOT, "{\"id\":\"%s\",\"name\":\"Sponsor %d\",\"latitude\":%.5f,\"longitude\":%.5f,"
                        + "\"min_zoom_level\":10,\"priority\":1,\"pin_image_resized\":\"%s/pins/%s.png\"}", id, i, lat + (i == 1 ? 0.002 : 0), lon + (i == 2 ? 0.002 : 0), here, id));
                places.add(served.get(id));
            }
            answer(exchange, "{\"data\":" + places + "}");
        });
        server.createContext("/pois/detail", exchange -> {
            detailsAsked.set(query(exchange).get("poi_id"));
            String place = served.get(detailsAsked.get());
            answer(exchange, place == null ? "{}" : place);
        });
        server.createContext("/pins", exchange -> answer(exchange, "pin " + exchange.getRequestURI().getPath()));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void twoSponsoredPlacesAroundThePositionAreDrawnAndATapOnOneOpensItsDetails() throws Exception {
        Screens.clicksEnabled();
        Screens screens = new Screens();
        // the device reports its network (Robolectric reports none by itself)
        for (ConnectivityManager.NetworkCallback callback : shadowOf((ConnectivityManager) screens.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // the GL thread creates the surface before it reports its size; the map then sends its camera's moves
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null);
        ((Cor3GLSurfaceView) Screens.field(screens.activity, "glView")).renderController.getRenderer().onSurfaceCreated(gl, new EGLConfig() { });
        screens.withMapSurface();
        screens.open(MapViewerFragment.class, null, BackStackPolicy.DISMISS_EVERY_FRAGMENT);
        // what the boot does after the licence check (which the licensing stand-in refuses)
        Object boot = Screens.field(screens.activity, "startupChecker");
        MapObjectManager mapObjects = Screens.field(boot, "cacheManager");
        mapObjects.applyFlags();
        AdsPoisSearchProvider ads = Screens.field(boot, "locationService");
        ads.refresh();
        ((CameraMapController) Screens.field(ads, "mapObject")).setOption(new CameraAttributes(new JsonPoint(11.5f, 48.1f), 0f, 0f, 12f), false);
        await(() -> ads.adsPois.size() == 2);

        for (SearchResult place : ads.adsPois) {
            assertNotNull("drawn as a map object", place.getName2());
            assertEquals(48.1, place.getCoordinate().latitude, 0.005);
            assertEquals(11.5, place.getCoordinate().longitude, 0.005);
        }
        // a tap's map object, looked up as the tap's search result is, then shown as its details
        SearchResult tapped = mapObjects.getClient(ads.adsPois.get(1).getName2()).blockingGet();
        screens.navigator.getCurrentFragment().showDetails(tapped);
        await(() -> screens.navigator.getCurrentFragment() instanceof DetailsFragment && detailsAsked.get() != null);
        TextView title = screens.navigator.getCurrentFragment().getView().findViewById(R.id.mini_header_title_text);
        assertEquals(ads.adsPois.get(1).getTitle(), title.getText().toString());
        assertEquals(tapped.getKey(), detailsAsked.get());
        // an object that is none of the places: the lookup finds nothing to open
        assertTrue(mapObjects.getClient("U-none").toMaybe().onErrorComplete().isEmpty().blockingGet());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Screens.settleAfter(100);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new ConcurrentHashMap<>();
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            q.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return q;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

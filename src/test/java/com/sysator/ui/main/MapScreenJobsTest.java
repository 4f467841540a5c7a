/*
 * Drives the map screen through its views and through raw touch events sent to the activity. A
 * local HTTP server answers the endpoint document and the sponsored-place search and detail calls.
 * The tests check the toolbar, the sound toggle, taps and long presses on drawn places, and pan,
 * pinch, double-tap and two-finger turn gestures. All touches go through touch, which moves the
 * main looper's clock 20 ms before each event and shares one down time across the events of a
 * gesture. A gesture must therefore begin with ACTION_DOWN.
 */
package com.sysator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysator.camera.CameraAttributes;
import com.sysator.common.services.adspois.AdsPoisSearchProvider;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.AppSettings;
import com.sysator.config.AppSettings.VoiceSettings.VoiceSoundMode;
import com.sysator.json.JsonPoint;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.details.DetailsFragment;
import com.sysator.ui.navigation.SoundControlFragment;
import com.sysator.ui.quick_search.QuickSearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The map screen, opened as StartupFlowController.showMapViewer opens it, its sound child and the sponsored places drawn on it. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenJobsTest {

    private HttpServer server;
    /** The sponsored places the server has answered, by id, and the last one whose details were asked. */
    private final Map<String, String> served = new ConcurrentHashMap<>();
    /**
     * Atomic because the server's handler thread sets it while await polls it from the test
     * thread.
     */
    private final AtomicReference<String> detailsAsked = new AtomicReference<>();

    /** The server the endpoint document names (on the app's endpoint setting), with two sponsored places: at the asked point and north of it. */
    @Before
    public void startServer() throws Exception {
        // The port and path come from the app's configured URL, so the server takes that port on
        // the loopback address. The endpoint document answered at that path points the search,
        // detail and event URI templates back at this same server.
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.moca_ines_api_url));
        String here = "http://127.0.0.1:" + base.getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext(base.getPath(), exchange -> answer(exchange, "{\"search_poi_url\":\"" + here + "/pois/search{?uid,lat,lon,r,debug}\","
                + "\"detail_poi_url\":\"" + here + "/pois/detail{?uid,poi_id,debug}\",\"event_poi_url\":\"" + here + "/pois/events{?uid}\"}"));
        // For the asked point it builds two places whose ids hold the index and the position to
        // three decimals. For lat 48.1 and lon 11.5 the ids are ad-1-48.100-11.500 at 48.10000 and
        // ad-2-48.100-11.500 at 48.11000, the second 0.01 degrees north. Each place is kept in
        // served so the detail handler can answer it.
        server.createContext("/pois/search", exchange -> {
            Map<String, String> q = query(exchange);
            double lat = Double.parseDouble(q.get("lat"));
            double lon = Double.parseDouble(q.get("lon"));
            List<String> places = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                String id = String.format(Locale.ROOT, "ad-%d-%.3f-%.3f", i, lat, lon);
                served.put(id, String.format(Locale.ROOT, "{\"id\":\"%s\",\"name\":\"Sponsor %d\",\"latitude\":%.5f,\"longitude\":%.5f,"
                        + "\"min_zoom_level\":10,\"priority\":1,\"pin_image_resized\":\"%s/pins/%s.png\"}", id, i, lat + (i - 1) * 0.01, lon, here, id));
                places.add(served.get(id));
            }
            // The list's toString joins the JSON objects as [a, b], which is a valid JSON array.
            answer(exchange, "{\"data\":" + places + "}");
        });
        // Records the asked poi_id and answers the stored place, or an empty object for an id it
        // never served.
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

    /**
     * Reports the map surface again each time, then opens the map with DISMISS_EVERY_FRAGMENT; the
     * tests also call it to bring the map back after a details screen.
     */
    private static MapViewerFragment openMap(Screens screens) {
        return screens.withMapSurface().open(MapViewerFragment.class, null, BackStackPolicy.DISMISS_EVERY_FRAGMENT);
    }

    @Test
    public void toolbarOpensQuickSearch() {
        Screens screens = new Screens();
        MapViewerFragment map = openMap(screens);

        map.getView().findViewById(R.id.toolbar).performClick();
        Screens.settle();

        assertTrue(screens.navigator.getCurrentFragment() instanceof QuickSearchFragment);
    }

    @Test
    public void soundButtonOnTheMapMutesVoice() {
        Screens screens = new Screens();
        MapViewerFragment map = openMap(screens);
        AppSettings settings = Screens.field(map, "appSettings");
        // A known SOUND_ON start makes the click's toggle land on SOUND_OFF; settle lets the sound
        // child take up the setting before it is looked up by its tag.
        settings.voice().soundMode().set(VoiceSoundMode.SOUND_ON);
        Screens.settle();
        SoundControlFragment sound = (SoundControlFragment) map.getChildFragmentManager().findFragmentByTag("SoundControl");

        sound.getView().findViewById(R.id.sound_control_btn).performClick();
        Screens.settle();

        assertEquals(VoiceSoundMode.SOUND_OFF, settings.voice().soundMode().get());
        assertEquals(map.getString(R.string.map_sound_toggle_off),
                ((TextView) sound.getView().findViewById(R.id.sound_state_text)).getText().toString());
    }

    @Test
    public void sponsoredPlacesAreDrawnATapOnOneOpensItsDetailsTapOnEmptyMapNothingAndLongPressesEachPoint() throws Exception {
        // Only this test starts from the first drawn frame, so the map counts as ready before
        // places are drawn on it.
        Screens screens = new Screens().withFirstFrame();
        // the device reports its network (Robolectric reports none by itself)
        for (ConnectivityManager.NetworkCallback callback : shadowOf((ConnectivityManager) screens.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        CameraMapController camera = Screens.field(openMap(screens), "analyticsTracker");
        // what the boot does after the licence check (which the licensing stand-in refuses): sponsored places around the camera
        Object boot = Screens.field(screens.activity, "startupChecker");
        MapObjectManager mapObjects = Screens.field(boot, "cacheManager");
        mapObjects.applyFlags();
        AdsPoisSearchProvider ads = Screens.field(boot, "locationService");
        ads.refresh();
        // Longitude 11.5, latitude 48.1 at zoom 12: the first served place sits at the camera
        // centre and the second 0.01 degrees north, both within the 0.02 tolerance checked below.
        camera.setOption(new CameraAttributes(new JsonPoint(11.5f, 48.1f), 0f, 0f, 12f), false);
        List<SearchResult> places = Screens.field(ads, "adsPois");
        // The search goes over HTTP on other threads, so await polls until both places have
        // arrived.
        await(() -> places.size() == 2);
        for (SearchResult place : places) {
            assertNotNull("drawn as a map object", place.getName2());
            assertEquals(48.1, place.getCoordinate().latitude, 0.02);
        }
        // onErrorComplete turns a failed lookup into an empty result, so this passes whether the
        // lookup fails or finds nothing, and fails only if it yields a client.
        assertTrue(mapObjects.getClient("U-none").toMaybe().onErrorComplete().isEmpty().blockingGet());

        // a single tap (it waits 300 ms for a second one) on the place at the map's centre; a long press is held
        CameraAttributes start = camera.observeMapEvents().blockingGet();
        // (160, 240) is the centre of the 320 by 480 surface, where the first place is drawn; the
        // 400 ms after the release exceed the 300 ms wait, so the tap counts as a single one.
        tap(screens, 160, 240, 0, 400);
        SearchResult shown = detailsOnTop(screens);
        assertEquals("Sponsor 1", shown.getTitle());
        // The details must come from the detail request for this place, whose poi_id the handler
        // recorded.
        await(() -> shown.getKey().equals(detailsAsked.get()));
        openMap(screens);
        // 160 px below the centre, away from where the first place is drawn, so the map stays on
        // top.
        tap(screens, 160, 400, 0, 400);
        Screens.settle();
        assertTrue(screens.navigator.getCurrentFragment() instanceof MapViewerFragment);

        // long presses left and right of the map's centre (the details screen centres the map on its place)
        tap(screens, 60, 300, 1000, 0);
        assertTrue(detailsOnTop(screens).getCoordinate().longitude < start.coordinate.x);
        openMap(screens);
        // The camera is read again because the details screen moved the map to its place.
        CameraAttributes now = camera.observeMapEvents().blockingGet();
        tap(screens, 260, 300, 1000, 0);
        assertTrue(detailsOnTop(screens).getCoordinate().longitude > now.coordinate.x);
    }

    @Test
    public void dragPansPinchZoomsDoubleTapZoomsInAndTwoFingersTurnTheMap() {
        Screens screens = new Screens();
        CameraMapController camera = Screens.field(openMap(screens), "analyticsTracker");
        CameraAttributes start = camera.observeMapEvents().blockingGet();

        // One finger dragged from x = 260 to x = 60 moves the map content left, so the centre's
        // longitude grows while the zoom stays within 1e-4.
        gesture(screens, line(new float[]{260, 300}, new float[]{60, 300}));
        CameraAttributes panned = camera.observeMapEvents().blockingGet();
        assertTrue(panned.coordinate.x > start.coordinate.x);
        assertEquals(start.zoom, panned.zoom, 1e-4);

        // Two fingers 100 px apart (110 and 210) spread to 200 px apart (60 and 260), which must
        // zoom in; the reverse must zoom out.
        gesture(screens, line(new float[]{110, 300, 210, 300}, new float[]{60, 300, 260, 300}));
        CameraAttributes spread = camera.observeMapEvents().blockingGet();
        assertTrue(spread.zoom > panned.zoom);
        gesture(screens, line(new float[]{60, 300, 260, 300}, new float[]{110, 300, 210, 300}));
        CameraAttributes pinched = camera.observeMapEvents().blockingGet();
        assertTrue(pinched.zoom < spread.zoom);

        // Taps about 120 ms apart (100 ms idle plus the 20 ms step before the next event) form a
        // double tap; the zoom must rise by log2(3), about 1.585, a threefold scale.
        tap(screens, 160, 300, 0, 100);
        tap(screens, 160, 300, 0, 0);
        CameraAttributes doubleTapped = camera.observeMapEvents().blockingGet();
        assertEquals(pinched.zoom + Math.log(3) / Math.log(2), doubleTapped.zoom, 1e-3);

        // two fingers 100 px apart turn 40 degrees about their middle
        float[][] turn = new float[9][];
        for (int i = 0; i < turn.length; i++) {
            // Frame i places the fingers at plus and minus (50 cos 5i°, 50 sin 5i°) about (160,
            // 300), so their distance stays 100 px; for i = 8 the offset is about (38.3, 32.1), at
            // 40 degrees.
            float dx = (float) (50 * Math.cos(Math.toRadians(5 * i))), dy = (float) (50 * Math.sin(Math.toRadians(5 * i)));
            turn[i] = new float[]{160 - dx, 300 - dy, 160 + dx, 300 + dy};
        }
        gesture(screens, turn);
        CameraAttributes turned = camera.observeMapEvents().blockingGet();
        // The camera must turn at least 20 degrees, half the fingers' turn, while the constant 100
        // px distance keeps the zoom within 0.05.
        assertTrue(Math.abs(turned.rotation - doubleTapped.rotation) >= 20);
        assertEquals(doubleTapped.zoom, turned.zoom, 0.05);

        // lifted while still turning, the turn goes on and the zoom stays
        touch(screens, MotionEvent.ACTION_DOWN, turn[0][0], turn[0][1]);
        // Pointer index 1 shifted into the action marks the second finger going down.
        touch(screens, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, turn[0]);
        for (float[] frame : turn) touch(screens, MotionEvent.ACTION_MOVE, frame);
        touch(screens, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, turn[turn.length - 1]);
        touch(screens, MotionEvent.ACTION_UP, turn[turn.length - 1][0], turn[turn.length - 1][1]);
        // A full second of looper time lets any turn that goes on after the lift run its course
        // before the zoom is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        CameraAttributes flung = camera.observeMapEvents().blockingGet();
        assertEquals(turned.zoom, flung.zoom, 0.05);
    }

    /** The place of the details screen, once the lookup (engine and io thread) has opened it. */
    private static SearchResult detailsOnTop(Screens screens) throws InterruptedException {
        // The lookup runs off the main thread, so it polls until a details screen is on top, then
        // reads its place from the searchResult argument.
        await(() -> screens.navigator.getCurrentFragment() instanceof DetailsFragment);
        return (SearchResult) ((DetailsFragment) screens.navigator.getCurrentFragment()).getArguments().getSerializable("searchResult");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 100 ms and then settles (twenty 10 ms sleeps), at least 300 ms a
        // round, so up to 100 rounds wait at least 30 s before the final assertion fails with its
        // message.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Screens.settleAfter(100);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new ConcurrentHashMap<>();
        // Splits the raw query on & and on each pair's first =, without URL decoding; it needs a
        // query in which every pair holds an =.
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            q.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return q;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The exact body length is sent with status 200, and close ends the exchange; every reply
        // is labelled JSON.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** One finger down, held for the given time, up, and the time after it. */
    private static void tap(Screens screens, float x, float y, long holdMillis, long afterMillis) {
        // The hold between down and up decides between a tap and a long press; the idle after lets
        // timers waiting on the release run.
        touch(screens, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        touch(screens, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
    }

    /** Fingers down at the first frame's points (x, y per finger), moving through the others, held still, lifted. */
    private static void gesture(Screens screens, float[]... frames) {
        // A frame holds two floats for one finger or four for two, and only a four-float frame
        // adds the second finger's down and up; the first frame is also sent as the first move.
        float[] first = frames[0], last = frames[frames.length - 1];
        touch(screens, MotionEvent.ACTION_DOWN, first[0], first[1]);
        if (first.length == 4) touch(screens, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, first);
        for (float[] frame : frames) touch(screens, MotionEvent.ACTION_MOVE, frame);
        // held still before lifting, so no fling follows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        touch(screens, MotionEvent.ACTION_MOVE, last);
        if (last.length == 4) touch(screens, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, last);
        touch(screens, MotionEvent.ACTION_UP, last[0], last[1]);
    }

    /** Frames of fingers moving in five steps from their start points to their end points. */
    private static float[][] line(float[] from, float[] to) {
        // Six frames for steps 0 to 5 of a straight line; from 260 to 60 a coordinate goes 260,
        // 220, 180, 140, 100, 60.
        float[][] frames = new float[6][from.length];
        for (int step = 0; step <= 5; step++) {
            for (int i = 0; i < from.length; i++) frames[step][i] = from[i] + (to[i] - from[i]) * step / 5;
        }
        return frames;
    }

    /**
     * Set on each ACTION_DOWN and reused as the down time of every later event, so it ties
     * together the events of one gesture.
     */
    private static long downTime;

    /** A finger's touch through the activity, 20 ms after the previous one, at points of the map view (x, y per finger). */
    private static void touch(Screens screens, int action, float... xy) {
        // Idling moves Robolectric's clock forward, so consecutive events are 20 ms apart in
        // uptime and due timers run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        // One pointer per x, y pair, with ids 0 to n - 1 in the order given.
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < fingers.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xy[2 * i];
            points[i].y = xy[2 * i + 1];
            points[i].pressure = 1;
            points[i].size = 1;
        }
        // No meta or button state, a precision of 1 on both axes, device 0, no edge flags, source
        // touchscreen and no flags.
        MotionEvent event = MotionEvent.obtain(downTime, now, action, fingers.length, fingers, points, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        // Dispatching through the activity lets the view hierarchy route the event to the view
        // under the point; recycle hands the event back once it has been dispatched.
        screens.activity.dispatchTouchEvent(event);
        event.recycle();
    }
}

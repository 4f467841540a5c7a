package com.sysator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.camera.CameraAttributes;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.geocoding.model.Poi;
import com.sysator.common.services.mapobjects.MapObjectManager;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.AppSettings;
import com.sysator.config.AppSettings.VoiceSettings.VoiceSoundMode;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;
import com.sysator.ui.details.DetailsFragment;
import com.sysator.ui.navigation.SoundControlFragment;
import com.sysator.ui.quick_search.QuickSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Flowable;

import java.time.Duration;
import java.util.Collections;

/** The map screen, opened as StartupFlowController.showMapViewer opens it, and its sound child. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenJobsTest {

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
    public void tapOnAPlaceOpensItsDetailsTapOnEmptyMapNothingAndLongPressesEachPoint() {
        Screens screens = new Screens();
        MapViewerFragment map = openMap(screens);
        CameraMapController camera = Screens.field(map, "analyticsTracker");
        // a place drawn as a map object at the map's centre, its lookup registered as sponsored places register theirs
        CameraAttributes start = camera.observeMapEvents().blockingGet();
        String objectId = camera.getPoisLayerUserPoisGroup().blockingGet().createCategory("places").createObject(start.coordinate);
        Poi bakery = new Poi("P1", "Bakery", "Bakery", null, Collections.emptyList(), null, null, null,
                new GeoPoint(start.coordinate), null, null, null, "shops");
        MapObjectManager registry = Screens.field(Screens.field(Screens.field(map, "gestureHandler"), "resultLoader"), "mapObjectManager");
        registry.addClient(id -> id.equals(objectId) ? Flowable.just(bakery) : Flowable.empty());

        // a single tap waits 300 ms for a second one; a long press is held
        tap(screens, 160, 240, 0, 400);
        assertEquals("P1", detailsOnTop(screens).getKey());
        openMap(screens);
        tap(screens, 160, 400, 0, 400);
        Screens.settle();
        assertTrue(screens.navigator.getCurrentFragment() instanceof MapViewerFragment);

        // long presses left and right of the map's centre (the details screen centres the map on its place)
        tap(screens, 60, 300, 1000, 0);
        assertTrue(detailsOnTop(screens).getCoordinate().longitude < start.coordinate.x);
        openMap(screens);
        CameraAttributes now = camera.observeMapEvents().blockingGet();
        tap(screens, 260, 300, 1000, 0);
        assertTrue(detailsOnTop(screens).getCoordinate().longitude > now.coordinate.x);
    }

    @Test
    public void dragPansPinchZoomsDoubleTapZoomsInAndTwoFingersTurnTheMap() {
        Screens screens = new Screens();
        CameraMapController camera = Screens.field(openMap(screens), "analyticsTracker");
        CameraAttributes start = camera.observeMapEvents().blockingGet();

        gesture(screens, line(new float[]{260, 300}, new float[]{60, 300}));
        CameraAttributes panned = camera.observeMapEvents().blockingGet();
        assertTrue(panned.coordinate.x > start.coordinate.x);
        assertEquals(start.zoom, panned.zoom, 1e-4);

        gesture(screens, line(new float[]{110, 300, 210, 300}, new float[]{60, 300, 260, 300}));
        CameraAttributes spread = camera.observeMapEvents().blockingGet();
        assertTrue(spread.zoom > panned.zoom);
        gesture(screens, line(new float[]{60, 300, 260, 300}, new float[]{110, 300, 210, 300}));
        CameraAttributes pinched = camera.observeMapEvents().blockingGet();
        assertTrue(pinched.zoom < spread.zoom);

        tap(screens, 160, 300, 0, 100);
        tap(screens, 160, 300, 0, 0);
        CameraAttributes doubleTapped = camera.observeMapEvents().blockingGet();
        assertEquals(pinched.zoom + Math.log(3) / Math.log(2), doubleTapped.zoom, 1e-3);

        // two fingers 100 px apart turn 40 degrees about their middle
        float[][] turn = new float[9][];
        for (int i = 0; i < turn.length; i++) {
            float dx = (float) (50 * Math.cos(Math.toRadians(5 * i))), dy = (float) (50 * Math.sin(Math.toRadians(5 * i)));
            turn[i] = new float[]{160 - dx, 300 - dy, 160 + dx, 300 + dy};
        }
        gesture(screens, turn);
        CameraAttributes turned = camera.observeMapEvents().blockingGet();
        assertTrue(Math.abs(turned.rotation - doubleTapped.rotation) >= 20);
        assertEquals(doubleTapped.zoom, turned.zoom, 0.05);
    }

    /** The place of the details screen, once the lookup (engine and io thread) has opened it. */
    private static SearchResult detailsOnTop(Screens screens) {
        for (int i = 0; i < 50 && !(screens.navigator.getCurrentFragment() instanceof DetailsFragment); i++) Screens.settle();
        return (SearchResult) ((DetailsFragment) screens.navigator.getCurrentFragment()).getArguments().getSerializable("searchResult");
    }

    /** One finger down, held for the given time, up, and the time after it. */
    private static void tap(Screens screens, float x, float y, long holdMillis, long afterMillis) {
        touch(screens, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        touch(screens, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
    }

    /** Fingers down at the first frame's points (x, y per finger), moving through the others, held still, lifted. */
    private static void gesture(Screens screens, float[]... frames) {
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
        float[][] frames = new float[6][from.length];
        for (int step = 0; step <= 5; step++) {
            for (int i = 0; i < from.length; i++) frames[step][i] = from[i] + (to[i] - from[i]) * step / 5;
        }
        return frames;
    }

    private static long downTime;

    /** A finger's touch through the activity, 20 ms after the previous one, at points of the map view (x, y per finger). */
    private static void touch(Screens screens, int action, float... xy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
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
        MotionEvent event = MotionEvent.obtain(downTime, now, action, fingers.length, fingers, points, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        screens.activity.dispatchTouchEvent(event);
        event.recycle();
    }
}

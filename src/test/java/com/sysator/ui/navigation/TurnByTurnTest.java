package com.sysator.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.notification.BackgroundNavigationAndroidService;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.routing.SoundController;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.LocationSearchResult;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.config.AppSettings;
import com.sysator.ui.Screens;
import com.sysator.ui.navigation.dialogs.LocationServicesDialog;
import com.sysator.ui.route_planner.RoutePlannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Turn-by-turn navigation started from the route planner, as the user starts it; in the background; by voice. */
@RunWith(RobolectricTestRunner.class)
public class TurnByTurnTest {

    @Test
    public void goInThePlannerGuidesToTheDestinationAndStopEndsNavigation() throws Exception {
        Screens screens = start(false);
        RoutingView routing = Screens.field(screens.activity, "routeStateProvider");
        View root = go(screens, 11.505f);

        assertEquals("370 m", text(root, R.id.maneuver_distance));
        assertEquals("370 m", text(root, R.id.distance_to_destination));
        // 371 m at the fix's 10 m/s
        assertEquals("1 min", text(root, R.id.current_time_to_destination));
        assertNotEquals("--", text(root, R.id.current_eta));
        // under a minute from the destination the stop button shows; it ends navigation
        await(() -> root.findViewById(R.id.stop_navigation_container).getVisibility() == View.VISIBLE);
        assertEquals(root.getContext().getString(R.string.stop_navigation_btn), text(root, R.id.skip_point_text));
        root.findViewById(R.id.stop_navigation_container).performClick();
        await(() -> screens.navigator.getFragment(NavigationFragment.class) == null);
        assertFalse(routing.isRouting());
    }

    @Test
    public void inTheBackgroundNavigationShowsItsNotificationUntilTheAppComesBack() throws Exception {
        Screens screens = start(false);
        RoutingView routing = Screens.field(screens.activity, "routeStateProvider");
        go(screens, 11.505f);
        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

        screens.lifecycle.pause().stop();
        // the system runs the service the app starts
        ServiceController<BackgroundNavigationAndroidService> service =
                Robolectric.buildService(BackgroundNavigationAndroidService.class, system.getNextStartedService()).create().startCommand(0, 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // the route's destination, and the theme's notification colour read through the app's context
        assertEquals("48.099998, 11.505000", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(screens.activity.getString(R.string.navigation_running_background), shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(0xFF1981DF, shown.color);

        screens.lifecycle.start().resume();
        Screens.settle();
        // the app stops it (with the downloads service); the system then destroys it
        Intent stopped;
        do {
            stopped = system.getNextStoppedService();
        } while (!BackgroundNavigationAndroidService.class.getName().equals(stopped.getComponent().getClassName()));
        service.destroy();
        assertEquals(0, shadowOf(notifications).size());

        // back in front, the boot's licence check dismisses the navigation screen: navigation is over
        await(() -> !routing.isQuickRoute());
        screens.lifecycle.pause().stop();
        Screens.settle();
        assertNull(system.getNextStartedService());
    }

    @Test
    public void voiceGuidanceSpeaksEachInstructionAndTheArrivalUntilSoundIsOff() throws Exception {
        // the device's text-to-speech has the language
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        Screens screens = start(true);
        View root = go(screens, 11.505f);
        drive(screens, 11.5, 11.506);
        await(() -> spoken().size() == 2);
        assertEquals(Arrays.asList("Destination, 371 m", "Destination"), spoken());

        // a second route, back west: its instruction is spoken; stopped before its arrival, a third
        // route's instruction is spoken too; with sound off the arrival is not
        await(() -> root.findViewById(R.id.stop_navigation_container).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.stop_navigation_container).performClick();
        await(() -> screens.navigator.getFragment(NavigationFragment.class) == null);
        View second = go(screens, 11.5f);
        await(() -> spoken().size() == 3);
        assertEquals("Destination, 446 m", spoken().get(2));
        drive(screens, 11.506, 11.503);
        second.findViewById(R.id.stop_navigation_container).performClick();
        await(() -> screens.navigator.getFragment(NavigationFragment.class) == null);
        go(screens, 11.5f);
        await(() -> spoken().size() == 4);
        assertEquals("Destination, 223 m", spoken().get(3));
        Object boot = Screens.field(screens.activity, "startupChecker");
        ((AppSettings) Screens.field(boot, "userSettings")).voice().soundMode().set(AppSettings.VoiceSettings.VoiceSoundMode.SOUND_OFF);
        drive(screens, 11.503, 11.499);
        AlertRepository guidance = Screens.field(boot, "speechInitializer");
        await(() -> Float.valueOf(0f).equals(guidance.getRouteState().getDistanceToDestination()));
        Screens.settleAfter(1000);
        assertEquals(4, spoken().size());
    }

    private static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    /**
     * Starts the program with location on, then makes the boot's own calls that follow the licence
     * check (which the licensing stand-in refuses): with voice, the sound engine and voices (no
     * licensed voice files; the device's text-to-speech reports ready) and the route sounds; the
     * voice texts for the route states, then routing; and waits for the first fix.
     */
    private static Screens start(boolean voice) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Screens.clicksEnabled();
        Screens screens = new Screens();
        LocationSource location = Screens.field(screens.activity, "locationHolder");
        Object boot = Screens.field(screens.activity, "startupChecker");
        if (voice) {
            VoiceRepository voices = Screens.field(boot, "radioService");
            voices.setUp(app);
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            voices.onVoicesChanged(Collections.emptyList());
            ((SoundController) Screens.field(boot, "settingsService")).start();
        }
        ((AlertRepository) Screens.field(boot, "speechInitializer")).setDetourListener(Screens.field(boot, "voiceService"));
        ((RoutingView) Screens.field(screens.activity, "routeStateProvider")).startRouting();
        screens.withMapSurface();
        // the provider's fixes are taken on another thread: offer the fix until it arrives
        await(() -> {
            shadowOf(gps).simulateLocation(fix(48.1, 11.5));
            return location.getLocation() != null;
        });
        return screens;
    }

    /**
     * Picks a destination on latitude 48.1 (11.505 is 371 m east of the first fix); the planner
     * computes the route, "Go" starts navigation; returns the navigation screen once it shows.
     */
    private static View go(Screens screens, float longitude) throws Exception {
        RoutingView routing = Screens.field(screens.activity, "routeStateProvider");
        PlaceSelector selector = Screens.field(screens.navigator.getCurrentFragment(), "placeSelector");
        selector.onPointSelected(new LocationSearchResult(new GeoPoint(longitude, 48.1f)));
        await(() -> screens.navigator.getCurrentFragment() instanceof RoutePlannerFragment && routing.hasRoute());
        screens.navigator.getCurrentFragment().getView().findViewById(R.id.fab).performClick();

        // without Play services the location settings check fails: the GPS dialog asks first
        await(() -> screens.navigator.getCurrentFragment() instanceof LocationServicesDialog);
        NavigationFragment navigation = screens.navigator.getFragment(NavigationFragment.class);
        Screens.click(screens.navigator.getCurrentFragment().getView(), navigation.getString(R.string.settings_android_btn));
        await(() -> navigation.getView() != null);
        View root = navigation.getView();
        await(() -> !text(root, R.id.maneuver_distance).isEmpty() && !"--".equals(text(root, R.id.distance_to_destination)));
        return root;
    }

    /** Eight fixes along latitude 48.1, one a second, each taken before the next. */
    private static void drive(Screens screens, double fromLongitude, double toLongitude) throws InterruptedException {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        LocationSource location = Screens.field(screens.activity, "locationHolder");
        for (int i = 1; i <= 8; i++) {
            float longitude = (float) (fromLongitude + (toLongitude - fromLongitude) * i / 8);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shadowOf(gps).simulateLocation(fix(48.1, longitude));
            await(() -> location.getLocation().longitude == longitude);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (the map screen's animation may keep it from going idle) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in 20 s");
        }
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setSpeed(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        return location;
    }
}

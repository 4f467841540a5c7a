package com.sysator.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.sysator.common.intent.Navigator;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.main_activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * Test start-up for the UI-B screen tests: starts the program from the manifest (Application, then
 * MainActivity) and opens screens through the program's own FragmentNavigator / Navigator.
 */
public final class UiBHost {
    public final MainActivity activity;
    public final FragmentNavigator fragments;
    public final Navigator navigator;

    private UiBHost(MainActivity activity) throws Exception {
        this.activity = activity;
        this.fragments = (FragmentNavigator) field(activity, "fragmentNavigator");
        this.navigator = (Navigator) field(activity, "fragmentLauncher");
    }

    public static UiBHost start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return new UiBHost(activity);
    }

    /**
     * Starts the program with the GPS on and its fix at lat, lon: routing, which the boot starts after
     * the licence check, turns the location on; the provider's fixes are taken on another thread, so
     * the fix is offered until it arrives.
     */
    public static UiBHost startAt(double lat, double lon) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        UiBHost host = start();
        LocationSource location = (LocationSource) field(host.activity, "locationHolder");
        ((RoutingView) field(host.activity, "routeStateProvider")).startRouting();
        for (int i = 0; i < 100 && location.getLocation() == null; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
            shadowOf(gps).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return host;
    }

    /** Opens a screen on top, as NFragment.openFragment does, and returns it once shown. */
    public <T extends NFragment> T open(Class<T> screen, Bundle arguments) throws Exception {
        fragments.openFragment(screen, arguments, FragmentNavigator.BackStackPolicy.ON_TOP);
        return shown(screen);
    }

    /** The shown screen of the given class, after the main looper has run. */
    public <T extends NFragment> T shown(Class<T> screen) throws Exception {
        settle();
        return fragments.getFragment(screen);
    }

    /** Runs the main looper and gives background work time to post its result. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the screen and lets the click's work run. */
    public static void click(NFragment screen, int id) throws Exception {
        screen.getView().findViewById(id).performClick();
        settle();
    }

    /** Opens a screen the way a caller screen does (NFragment.openFragment) and returns it once shown. */
    public <T extends NFragment> T openFrom(NFragment caller, Class<T> screen, Bundle arguments) throws Exception {
        caller.openFragment(screen, arguments);
        return shown(screen);
    }

    /** Taps the row or button showing the text (scrolling lists until it shows) and lets the tap's work run. */
    public static void clickText(NFragment screen, String text) throws Exception {
        View found = find(screen.getView(), text);
        for (int i = 0; found == null && i < 40; i++) {
            scroll(screen.getView());
            found = find(screen.getView(), text);
        }
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        settle();
    }

    /** True when a shown view of the screen has the text. */
    public static boolean shows(NFragment screen, String text) {
        return find(screen.getView(), text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static void scroll(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            view.scrollBy(0, 300);
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scroll(group.getChildAt(i));
            }
        }
    }

    public static View view(NFragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    public static Object field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}

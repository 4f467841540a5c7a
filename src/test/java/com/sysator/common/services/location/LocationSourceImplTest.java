/*
 * Tests LocationSourceImpl with hand-written collaborators. Provider records every mode it is
 * given and passes on fixes the test pushes; NoLog has no track, NoLauncher denies permission and
 * Online reports Wi-Fi. The first test stores a position in two float preferences, which show up
 * as the last location but not as a current fix. It then starts, resumes and sets FREEROAD, waits
 * for the provider to get that mode and for a fix to arrive, and sees NONE once the source is
 * backgrounded. The second test gives the provider no permission and checks that NAVIGATION never
 * reaches it. await polls, because work runs on other threads and on the main looper.
 */
package com.sysator.common.services.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.preferences.NullableFloatPreference;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import rx.Single;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/** The device position: fixes from the provider while the app listens, the stored one until then. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationSourceImplTest {

    @Test
    public void followsTheProviderWhileResumedAndKeepsTheStoredFixAsLastOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("location", Context.MODE_PRIVATE);
        // The change stream never emits, so the preference only reports values set directly.
        NullableFloatPreference lon = new NullableFloatPreference(Observable.<String>never(), prefs, "lon");
        NullableFloatPreference lat = new NullableFloatPreference(Observable.<String>never(), prefs, "lat");
        // Set before the source is built, so the source reads this pair as its stored position.
        lon.set(-9.14f);
        lat.set(38.72f);
        Provider provider = new Provider(true);
        LocationSourceImpl source = new LocationSourceImpl(context, provider, new NoLog(), new Online(), new NoLauncher(),
                lon, lat, null);

        // the stored position is known, but it is not a current fix
        assertEquals(38.72f, source.getLastLocation().latitude, 0.001f);
        assertNull(source.getLocation());

        // Starts, resumes, then picks a mode; the provider's resulting mode is read later from its
        // recorded list.
        source.start();
        source.setResumed(true);
        source.setMode(LocationSource.Mode.FREEROAD);
        // permission is already granted: the provider starts with no provider change reported
        await(() -> provider.lastMode() == LocationSource.Mode.FREEROAD);
        // The 5 s timeout keeps blockingFirst from hanging if listening is never reported.
        assertTrue(source.observeListeningEnabled().timeout(5, TimeUnit.SECONDS).blockingFirst());

        // the provider's fixes are subscribed on another thread: offer the fix until it arrives
        await(() -> {
            // A PublishSubject drops items sent before anyone subscribes, so the fix is sent again
            // on each poll until one gets through.
            provider.fixes.onNext(fix(48.1, 11.5));
            return source.getLocation() != null;
        });
        GeoPoint current = source.getLocation();
        assertEquals(48.1f, current.latitude, 0.001f);
        assertEquals(11.5f, current.longitude, 0.001f);

        // going to the background stops the provider
        source.setResumed(false);
        // Only the last recorded mode is checked; it must turn to NONE after FREEROAD.
        await(() -> provider.lastMode() == LocationSource.Mode.NONE);
    }

    @Test
    public void refusedPermissionLeavesTheProviderOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("location", Context.MODE_PRIVATE);
        Provider provider = new Provider(false);
        // These keys are never written, so this source has no stored position.
        LocationSourceImpl source = new LocationSourceImpl(context, provider, new NoLog(), new Online(), new NoLauncher(),
                new NullableFloatPreference(Observable.<String>never(), prefs, "lon2"),
                new NullableFloatPreference(Observable.<String>never(), prefs, "lat2"), null);

        source.start();
        source.setResumed(true);
        source.setMode(LocationSource.Mode.NAVIGATION);
        // With permission refused, the mode the provider ends up with is NONE, not the NAVIGATION
        // that was asked for.
        await(() -> provider.lastMode() == LocationSource.Mode.NONE);

        // NoLauncher answers with no granted permissions and false, so the request reports false.
        assertFalse(source.requestPermission().blockingGet());
        // Checks the whole history of modes, not just the last one: NAVIGATION was never passed
        // on, even briefly.
        assertFalse(provider.modes.contains(LocationSource.Mode.NAVIGATION));
        assertFalse(source.isUsable());
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s in total; each round first runs the tasks posted to
        // the main looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition runs once more here, so a condition that sends a fix sends one extra fix.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds a GPS fix with 5 m accuracy, the current wall-clock time and the elapsed realtime
     * converted from ms, e.g. 1,500 ms becomes 1,500,000,000 ns.
     */
    private static com.sysator.common.services.location.LocationSnapshot fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        return new com.sysator.common.services.location.LocationSnapshot(location);
    }

    /** A device location provider: GPS on, fixes as the test sends them. */
    private static final class Provider implements com.sysator.common.services.location.provider.LocationProvider {
        final boolean permission;
        /**
         * Every mode in call order; it is synchronized with lastMode because setMode may run on a
         * thread other than the test's.
         */
        final List<LocationSource.Mode> modes = new ArrayList<>();
        final PublishSubject<com.sysator.common.services.location.LocationSnapshot> fixes = PublishSubject.create();

        Provider(boolean permission) {
            this.permission = permission;
        }

        @Override public synchronized void setMode(LocationSource.Mode mode) { modes.add(mode); }
        /**
         * Null until the first setMode, so conditions that compare modes stay false until the
         * source has set one.
         */
        synchronized LocationSource.Mode lastMode() { return modes.isEmpty() ? null : modes.get(modes.size() - 1); }
        /**
         * The same subject on every call, so all subscribers share the fixes the test pushes.
         */
        @Override public rx.Observable<com.sysator.common.services.location.LocationSnapshot> observeLocations() { return fixes; }
        /**
         * The provider knows no last fix, so the last location can only come from the stored
         * preferences.
         */
        @Override public com.sysator.common.services.location.LocationSnapshot getLastLocation() { return null; }
        @Override public int getAccuracyLevel() { return 1; }
        @Override public rx.Observable<Void> observeChanges() { return rx.Observable.never(); }
        @Override public boolean isGpsEnabled() { return true; }
        @Override public boolean isNetworkEnabled() { return true; }
        /**
         * The only answer that differs between the two tests.
         */
        @Override public boolean hasPermission() { return permission; }
    }

    /** No recorded track to replay. */
    private static final class NoLog implements LocationLog {
        /**
         * Every query reports no log: false, null or a stream that never emits.
         */
        @Override public boolean hasReadableLog() { return false; }
        @Override public boolean hasSavedLog() { return false; }
        @Override public String getLogDirectory() { return null; }
        @Override public String getReadLogPath() { return null; }
        @Override public String getSaveLogPath() { return null; }
        @Override public void write(Location location) { }
        @Override public void setMode(LocationSource.Mode mode) { }
        @Override public rx.Observable<com.sysator.common.services.location.LocationSnapshot> observeLocations() { return rx.Observable.never(); }
        @Override public com.sysator.common.services.location.LocationSnapshot getLastLocation() { return null; }
        @Override public int getAccuracyLevel() { return 0; }
        @Override public rx.Observable<Void> observeChanges() { return rx.Observable.never(); }
        @Override public boolean isGpsEnabled() { return false; }
        @Override public boolean isNetworkEnabled() { return false; }
        @Override public boolean hasPermission() { return false; }
    }

    /** The user answers every permission request with "deny". */
    private static final class NoLauncher implements ActivityLauncher {
        /**
         * Callbacks are never invoked; registering always returns 0.
         */
        @Override public int registerResultCallback(Action1<ActivityResult> behavior) { return 0; }
        @Override public void unregisterResultCallback(int requestCode) { }
        /**
         * Launched activities never return a result.
         */
        @Override public Single<ActivityResult> launchIntent(Intent intent) { return rx.Observable.<ActivityResult>never().toSingle(); }
        @Override public Single<ActivityResult> launchIntentSender(IntentSender intentSender) { return rx.Observable.<ActivityResult>never().toSingle(); }
        @Override public Single<PermissionResult> requestPermissions(String... permissions) {
            // Every permission request comes back at once with no permissions granted and the flag
            // false.
            return Single.just(new PermissionResult(java.util.Collections.<String>emptySet(), false));
        }
    }

    private static final class Online implements NetworkMonitor {
        /**
         * Reports online immediately, then no further changes; the type is always Wi-Fi.
         */
        @Override public Flowable<Boolean> connectivityChanges() { return Flowable.<Boolean>never().startWith(true); }
        @Override public boolean isConnected() { return true; }
        @Override public NetworkType getType() { return NetworkType.WIFI; }
        @Override public Flowable<NetworkType> typeChanges() { return Flowable.<NetworkType>never().startWith(NetworkType.WIFI); }
    }
}

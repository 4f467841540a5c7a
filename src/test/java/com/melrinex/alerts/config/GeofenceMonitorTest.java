/*
 * Robolectric test that a GPS fix inside a hotspot of a bundled asset tile makes GeofenceMonitor
 * start a trip and send a sensor-data report. A Recorder callback given to WwdClient queues push
 * messages as trips, fleet-change payloads as reports, and errors. The test grants the location
 * permissions, enables GPS, starts a monitor on the client's context and config, and simulates one
 * fix. It then waits on the queues and checks the report's session fields and its first entry.
 */
package com.melrinex.alerts.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.melrinex.alerts.ErrorCode;
import com.melrinex.alerts.WarningEvent;
import com.melrinex.alerts.WwdClient;
import com.melrinex.alerts.WwdClientCallback;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeofenceMonitorTest {

    /**
     * Moves callbacks into blocking queues, so the test thread can wait with a timeout for work
     * done on other threads; onWarning and onStatus are ignored.
     */
    private static final class Recorder implements WwdClientCallback {
        final BlockingQueue<String> trips = new LinkedBlockingQueue<>();
        final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
        final BlockingQueue<ErrorCode> errors = new LinkedBlockingQueue<>();

        @Override
        public void onPushMessage(String message) {
            trips.add(message);
        }

        @Override
        public void onWarning(WarningEvent warningEvent) {
        }

        @Override
        public void onError(ErrorCode errorCode) {
            errors.add(errorCode);
        }

        @Override
        public void onStatus(String status) {
        }

        @Override
        public void onFleetChange(String fleetId) {
            reports.add(fleetId);
        }
    }

    /**
     * Builds a GPS fix at the given coordinates, moving at 12 m/s (setSpeed takes metres per
     * second). It carries both the current wall-clock time and the current elapsed-realtime time,
     * so it reads as a fresh fix.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(12f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void fixInsideHotspotStartsTripAndReportsSensorData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric reports permissions as denied until they are granted on the shadow
        // Application.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is marked enabled on the shadow LocationManager before the fix is
        // simulated from it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Recorder recorder = new Recorder();
        WwdClient client = new WwdClient(app, recorder, "fleet-7");

        // The monitor is built from the client's context and config, and the test expects the
        // resulting trip and report on the Recorder the client was built with.
        GeofenceMonitor monitor = new GeofenceMonitor(client.context, client.config);
        monitor.startMonitoring();
        // inside the hotspot of the asset tile tiles/E010_N48.json
        shadowOf(locationManager).simulateLocation(fix(48.105, 11.51));

        // Each wait lasts up to 10 s; when no trip arrives, the failure message lists the errors
        // collected so far.
        String trip = recorder.trips.poll(10, TimeUnit.SECONDS);
        assertNotNull("no trip start, errors: " + recorder.errors, trip);
        String report = recorder.reports.poll(10, TimeUnit.SECONDS);
        assertNotNull(report);
        JSONObject json = new JSONObject(report);
        // The report's session must carry the same trip id that was announced, the fleet id given
        // to WwdClient, and the configured app id.
        assertEquals(trip, json.getJSONObject("session").getString("tripUuid"));
        assertEquals("fleet-7", json.getJSONObject("session").getString("deviceId"));
        assertEquals("example-ramp-1", json.getJSONObject("session").getString("appId"));
        assertEquals("SENSOR_DATA", json.getString("category"));
        JSONObject first = json.getJSONArray("reports").getJSONObject(0);
        // The first entry of the reports array has sequence 0 and the simulated latitude 48.105,
        // to within 1e-9.
        assertEquals(0, first.getInt("sequence"));
        assertEquals(48.105, first.getJSONObject("location").getDouble("latitude"), 1e-9);
        // Stops location monitoring at the end of the test; this call is reached only when every
        // assertion passes.
        monitor.stopMonitoring();
    }
}

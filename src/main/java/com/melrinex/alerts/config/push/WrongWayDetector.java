/*
 * Drives wrong-way evaluation as a two-state machine: every public entry point and every GPS
 * callback funnels into the synchronized dispatch, which in IDLE starts GPS listening once a
 * message is present and in ACTIVE hands messages and fixes to a WrongWayTracker. Location updates
 * arrive on a private HandlerThread, so the lock on this object orders them against calls from
 * other threads. GPS listening and its thread are torn down when the tracker runs out of messages
 * or stop is called.
 */
package com.melrinex.alerts.config.push;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import com.melrinex.alerts.config.logging.WdwLogger;
import com.c.a.a.push.model.ServerMessage;
import com.melrinex.alerts.config.tracking.TripId;

public class WrongWayDetector implements WrongWayController {
    private final static WdwLogger log = WdwLogger.getInstance();
    private final static String tag = WrongWayDetector.class.getSimpleName();

    private final LocationManager locationManager;

    private final WrongWayTracker tracker;
    /**
     * Starts IDLE and becomes ACTIVE only after a GPS listener has been registered.
     */
    private int mode = DetectionMode.IDLE;
    private HandlerThread handlerThread;
    private LocationListener locationListener;

    public WrongWayDetector(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.tracker = new WrongWayTracker();
    }

    @Override
    public final void addTrip(TripId tripId) {
        // Locks the same list the tracker locks, so adding and pruning cannot interleave with
        // evaluation reading trips.
        synchronized (tracker.trips) {
            tracker.trips.add(tripId);
            tracker.removeObsoleteTrips(System.currentTimeMillis());
        }
    }

    @Override
    public final void addMessage(ServerMessage message) {
        // A null location means the message path is taken in either mode.
        dispatch(message, null);
    }

    @Override
    public final void addListener(WrongWayListener eventListener) {
        tracker.listeners.add(eventListener);
    }

    @Override
    public final void removeListener(WrongWayListener eventListener) {
        tracker.listeners.remove(eventListener);
    }

    @Override
    public final synchronized void stop() {
        releaseResources();
        // Reset after releasing, so a later message or start restarts listening from scratch.
        mode = DetectionMode.IDLE;
    }

    @Override
    public final void start() {
        // With no message, IDLE starts listening only if the tracker already holds messages, and
        // ACTIVE stops evaluation if the tracker is empty.
        dispatch(null, null);
    }

    /**
     * Sole entry to the state machine; being synchronized, it serializes handler-thread callbacks
     * with public calls.
     */
    final synchronized void dispatch(ServerMessage message, Location location) {
        if (mode == DetectionMode.IDLE) {
            handleMessage(message);
        } else if (mode == DetectionMode.ACTIVE) {
            handleMessageAndLocation(message, location);
        }
        // else IGNORE
    }

    /**
     * In IDLE a new message is stored before listening starts; without one, listening starts only
     * when earlier messages remain.
     */
    private void handleMessage(ServerMessage message) {
        if (message != null) {
            beginEvaluationWithMessage(message);
        } else if (tracker.hasMessages()) {
            beginEvaluation();
        } // else IGNORE
    }

    private void beginEvaluation() {
        if (log.level <= Log.INFO) {
            log.debug(tag);
        }
        startListening();
        // If registration failed the listener was cleared, so the mode stays IDLE and a later
        // dispatch retries.
        mode = locationListener != null ? DetectionMode.ACTIVE : DetectionMode.IDLE;
    }

    private void beginEvaluationWithMessage(ServerMessage message) {
        if (log.level <= Log.INFO) {
            log.debug(tag);
        }
        tracker.addMessage(message);
        startListening();
        // As in beginEvaluation, the message stays stored even when listening fails.
        mode = locationListener != null ? DetectionMode.ACTIVE : DetectionMode.IDLE;
    }

    /**
     * In ACTIVE a message takes priority over a location; with no stored messages left, even a
     * location update ends evaluation instead of being evaluated.
     */
    private void handleMessageAndLocation(ServerMessage message, Location location) {
        if (message != null) {
            evaluateMessage(message);
        } else if (!tracker.hasMessages()) {
            stopEvaluation();
        } else if (location != null) {
            evaluateLocation(location);
        } // else IGNORE
    }

    private void evaluateMessage(ServerMessage message) {
        if (log.level <= Log.INFO) {
            log.debug(tag);
        }
        tracker.addMessage(message);
        mode = DetectionMode.ACTIVE;
    }

    private void evaluateLocation(Location location) {
        if (log.level <= Log.INFO) {
            "Evaluating available messages with location: ".concat(String.valueOf(location));
            log.debug(tag);
        }
        // The tracker re-evaluates all stored messages against this fix and may notify listeners
        // before dispatch returns.
        tracker.updateLocation(location);
        mode = DetectionMode.ACTIVE;
    }

    private void stopEvaluation() {
        if (log.level <= Log.INFO) {
            log.debug(tag);
        }
        releaseResources();
        mode = DetectionMode.IDLE;
    }

    private void startListening() {
        if (log.level <= Log.INFO) {
            log.debug(tag);
        }


        if (handlerThread == null) {
            // Reused across calls until releaseResources quits it; the uptime suffix makes each
            // new thread name distinct.
            handlerThread = new HandlerThread("WDW-Evaluation" + SystemClock.uptimeMillis());
            handlerThread.start();
        }

        // Keeps one registration at a time; another startListening while active registers nothing
        // new.
        if (locationListener == null) {
            locationListener = new LocationListener() {
                @Override
                public final void onLocationChanged(Location location) {
                    // Runs on handlerThread and goes back through dispatch to take the lock.
                    dispatch(null, location);
                }

                @Override
                public final void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public final void onProviderEnabled(String provider) {
                }

                @Override
                public final void onProviderDisabled(String provider) {
                }
            };

            try {
                // GPS updates at most every 1000 ms, delivered on handlerThread. Without
                // permission the error is logged and the mode stays IDLE.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, -1, locationListener, handlerThread.getLooper());
            } catch (SecurityException e) {
                log.error(tag, "Failed to request location updates: " + e);
                // Cleared so callers see the failure as a null listener.
                locationListener = null;
            }
        }
    }

    private void releaseResources() {
        // The listener is unregistered before the looper delivering its updates is quit; both
        // fields are nulled so startListening builds fresh ones.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /**
     * Integer mode constants compared in dispatch; any other value makes dispatch do nothing.
     */
    static final class DetectionMode {
        public static final int IDLE = 1;
        public static final int ACTIVE = 2;
        private static final int[] modeValues = new int[]{
                IDLE,
                ACTIVE
        };

        protected DetectionMode() {
        }
    }
}

/*
 * Keeps stored server messages, known own trips and the last GPS fix, and turns them into one
 * wrong-way status that escalates from NoWWD to WWDInFront to IAmWWD, except when the message
 * behind the current status changes or expires. Each addMessage call, also reached through
 * updateLocation with null, prunes trips older than ten minutes, drops expired or undatable
 * messages, re-evaluates every remaining message against the last fix, and notifies listeners once
 * if the status changed. The trips and messages lists are locked separately.
 */
package com.melrinex.alerts.config.push;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.melrinex.alerts.WarningEvent;
import com.melrinex.alerts.config.logging.WdwLogger;
import com.c.a.a.push.geo.AngleUtils;
import com.c.a.a.push.model.Gps;
import com.c.a.a.push.model.ServerMessage;
import com.melrinex.alerts.config.tracking.TripId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import static com.melrinex.alerts.WarningEvent.WarningType.IAmWWD;
import static com.melrinex.alerts.WarningEvent.WarningType.NoWWD;
import static com.melrinex.alerts.WarningEvent.WarningType.WWDInFront;

public class WrongWayTracker {

    private final static WdwLogger log = WdwLogger.getInstance();
    private final static String tag = WrongWayTracker.class.getSimpleName();

    /**
     * SimpleDateFormat is not thread-safe, which is why parseTime, its only user here, is
     * synchronized; the static block sets both to UTC to match the literal 'Z'.
     */
    private static final SimpleDateFormat millisTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    private static final SimpleDateFormat secondsTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    /**
     * Shared with WrongWayDetector, which locks on this list when adding trips.
     */
    final List<TripId> trips;
    /**
     * Filled directly by WrongWayDetector and iterated here when listeners are notified.
     */
    final Set<WrongWayListener> listeners;

    private Location lastLocation = null;
    private WarningEvent.WarningType wwdStatus = NoWWD;
    /**
     * The message whose evaluation last set wwdStatus; cleared, with the status reset to NoWWD,
     * when it expires.
     */
    private ServerMessage currentMessage;
    /**
     * Collects changes from both loops so listeners are called at most once per addMessage.
     */
    private boolean stateChanged;

    private final List<ServerMessage> messages = new ArrayList<>();

    static {
        millisTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        secondsTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public WrongWayTracker() {
        trips = new ArrayList<>();
        listeners = new HashSet<>();
    }

    public final void addMessage(ServerMessage message) {
        // clean list first
        long now = System.currentTimeMillis();
        removeObsoleteTrips(now);

        // A null message, as passed by updateLocation, only re-runs pruning and evaluation.
        if (message != null) {
            if (log.level <= Log.INFO) {
                "Servermessage: ".concat(String.valueOf(message));
                log.debug(tag);
            }
            synchronized (messages) {
                messages.add(message);
            }
        }

        synchronized (messages) {
            for (int i = 0; i < messages.size(); i++) {
                // A null result means neither time format matched, and such a message is removed
                // at once.
                Date msgTime = parseTime(messages.get(i).data.timeGenerated);
                if (msgTime != null) {
                    long timeDiff = System.currentTimeMillis() - msgTime.getTime();
                    // With lifetime 30, a message generated 29,999 ms ago is kept and one at
                    // 30,000 ms is dropped.
                    if (timeDiff < messages.get(i).meta.lifetime * 1000) {
                        continue;
                    }

                    // Expiry of the message behind the current status resets the status to NoWWD
                    // and marks a change.
                    if (currentMessage != null && currentMessage.equals(messages.get(i))) {
                        currentMessage = null;
                        wwdStatus = NoWWD;
                        stateChanged = true;
                    }

                    messages.remove(messages.get(i));
                } else {
                    messages.remove(i);
                }
                // Steps back after a removal so the element shifted into index i is not skipped.
                i--;
            }
        }

        synchronized (messages) {
            for (ServerMessage msg : messages) {
                WarningEvent warningEvent = evaluateMessage(msg);
                // If the current message now evaluates to a different type, that type replaces the
                // status, so WWDInFront can fall to NoWWD once the fix moves away; IAmWWD is never
                // lowered here.
                if (msg.equals(currentMessage) && !warningEvent.warningType.equals(wwdStatus) && !wwdStatus.equals(IAmWWD)) {
                    wwdStatus = warningEvent.warningType;
                    currentMessage = msg;
                    stateChanged = true;
                }

                // message implies a status different from the current one
                if (!warningEvent.warningType.equals(wwdStatus)) {
                    WarningEvent.WarningType newWarnType = warningEvent.warningType;

                    // status either "No Wrong Way Driver" or "Wrong Way Driving Ahead" & incoming message implies that it's the wrong way driver
                    // or "No Wrong Way Driver" & incoming message implies a wrong way driver ahead
                    boolean update = (((wwdStatus.equals(NoWWD) || wwdStatus.equals(WWDInFront)) && newWarnType.equals(IAmWWD))
                            || (wwdStatus.equals(NoWWD) && newWarnType.equals(WWDInFront)));
                    // With status WWDInFront, another message evaluating to NoWWD leaves the
                    // status and currentMessage unchanged.
                    if (update) {
                        wwdStatus = warningEvent.warningType;
                        currentMessage = msg;
                        stateChanged = true;
                    }
                }
            }
        }


        if (stateChanged) {
            // Listeners receive a new event carrying only the final status, without distance.
            WarningEvent warningEvent = new WarningEvent(wwdStatus);
            for (WrongWayListener listener : listeners) {
                listener.onWrongWayChanged(warningEvent);
            }
            stateChanged = false;
        }
    }

    public final void updateLocation(Location loc) {
        // Stored before evaluation so every message is measured against this fix.
        lastLocation = loc;
        addMessage(null);
    }

    /**
     * Both shared formats keep parse state, hence the lock; a timestamp without milliseconds fails
     * the first pattern, logs a warning and is parsed by the second, and null is returned after an
     * error if both fail.
     */
    private synchronized Date parseTime(String serverMessageTimeGenerated) {
        Date messageGeneratedTime = null;

        try { //try parse milliseconds date format
            messageGeneratedTime = millisTimeFormat.parse(serverMessageTimeGenerated);
        } catch (ParseException ignore) {
            log.warn(tag, "Message contains invalid time: " + ignore.getMessage());
        }

        if (messageGeneratedTime == null) {
            try { //try parse only seconds date format
                messageGeneratedTime = secondsTimeFormat.parse(serverMessageTimeGenerated);
            } catch (ParseException e) {
                log.error(tag, "Message contains invalid time: " + e.getMessage());
            }
        }

        return messageGeneratedTime;
    }

    /**
     * Location.distanceBetween writes the distance in meters into result[0].
     */
    private static float distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }

    // bearing in degrees from the message position to the location, shifted by 360
    private static double bearingBetween(Location location, Gps gps) {
        // Initial-bearing formula via atan2, from the message position toward the fix; atan2
        // yields -180 to 180 degrees, so the shifted result spans 180 to 540.
        double gpsLat = Math.toRadians(gps.latitude);
        double locationLat = Math.toRadians(location.getLatitude());
        double gpsLng = Math.toRadians(gps.longitude);
        double deltaLng = Math.toRadians(location.getLongitude()) - gpsLng;
        return Math.toDegrees(Math.atan2(Math.sin(deltaLng) * Math.cos(locationLat),
                Math.cos(gpsLat) * Math.sin(locationLat)
                        - Math.sin(gpsLat) * Math.cos(locationLat) * Math.cos(deltaLng))) + 360.0;
    }

    private WarningEvent evaluateMessage(ServerMessage message) {

        // Distance is filled only when a fix exists; otherwise it is left unset.
        WarningEvent warningEvent = new WarningEvent(NoWWD);
        if (lastLocation != null) {
            warningEvent.distance = distanceMeters(message.location.gps.latitude, message.location.gps.longitude,
                    lastLocation.getLatitude(), lastLocation.getLongitude());
        }

        boolean isIAmWWD = false;
        synchronized (trips) {
            // A driveId naming one of the known trips yields IAmWWD and skips every geometry
            // check.
            if (!trips.isEmpty() && hasTrip(message.data.driveId)) {
                warningEvent.warningType = IAmWWD;
                isIAmWWD = true;
            }
        }

        if (!isIAmWWD) {
            Gps messageGps = message.location.gps;
            int angleTolerance = message.meta.headingRelevance;
            int distanceTolerance = message.meta.radius;

            boolean isDistanceInTolerance = false;
            boolean isAngleInTolerance = false;
            boolean isAngleTowards = false;

            // distance check
            if (lastLocation != null) {
                double distanceMeters = distanceMeters(
                        messageGps.latitude,
                        messageGps.longitude,
                        lastLocation.getLatitude(),
                        lastLocation.getLongitude());
                // The meta radius is the tolerance in meters; a fix exactly at the radius counts
                // as inside.
                isDistanceInTolerance = distanceMeters <= distanceTolerance;
            }

            // check message angle tolerance
            if (isDistanceInTolerance) {
                // Opposite of the reported heading: 90 gives 270, and 270 gives 450 % 360 = 90;
                // the fix's bearing must lie within headingRelevance degrees of it.
                double reverseHeading = Math.abs(180 + messageGps.heading);
                int reverseAngle = (int) (reverseHeading % 360);
                isAngleInTolerance = AngleUtils.angularDistance(reverseAngle, (float) lastLocation.getBearing()) < angleTolerance;
            }

            // check if angle towards
            if (isAngleInTolerance) {
                double angle = bearingBetween(lastLocation, messageGps);
                // Folds the shifted bearing back: atan2 -90 gives 270 and stays, +90 gives 450 and
                // becomes 90; the message heading must be under 90 degrees from the bearing toward
                // the fix.
                isAngleTowards = AngleUtils.angularDistance(messageGps.heading, angle > 360 ? angle - 360 : angle) < 90;
            }

            if (isDistanceInTolerance && isAngleInTolerance && isAngleTowards) {
                warningEvent.warningType = WWDInFront;
            }
        }

        // decide event to be returned
        WarningEvent returned = warningEvent.warningType == IAmWWD ? warningEvent : null;
        if (returned == null) {
            returned = new WarningEvent(NoWWD);
            if (warningEvent.warningType == WWDInFront) {
                returned = warningEvent;
            }
        }

        return returned;
    }

    private boolean hasTrip(String tripId) {
        // A null or empty driveId never matches a trip.
        if (tripId == null || TextUtils.isEmpty(tripId)) {
            return false;
        }
        synchronized (trips) {
            for (TripId trip : trips) {
                // Trips match by the exact string form of their uuid.
                if (trip.uuid.toString().equals(tripId)) {
                    return true;
                }
            }
            return false;
        }
    }

    final void removeObsoleteTrips(long now) {
        synchronized (trips) {
            for (int i = 0; i < trips.size(); i++) {
                long tripTimestamp = trips.get(i).timestamp;
                // Trips older than 10 * 60 * 1000 = 600,000 ms are dropped; exactly 600,000 ms is
                // kept, and a timestamp of 0 never expires.
                if (tripTimestamp != 0 && (now - tripTimestamp) > 10 * 60 * 1000) {
                    if (log.level <= Log.INFO) {
                        new StringBuilder("TripId ").append(trips.get(i).toString()).append(" obsolete, removed.");
                        log.debug(tag);
                    }
                    trips.remove(i);
                    // Keeps the index on the element shifted into the removed slot.
                    --i;
                }
            }
        }
    }

    /**
     * WrongWayDetector uses this to decide whether to start or stop listening.
     */
    public final boolean hasMessages() {
        synchronized (messages) {
            return !messages.isEmpty();
        }
    }
}

/*
 * Connects a location tracker, a wrong-way detector and an optional push receiver to one client
 * callback. startMonitoring logs the configuration and checks location permission, GPS and push
 * permissions. Only when every check passes does it register the three listeners and start their
 * providers; stopMonitoring reverses this. Tracker updates become JSON reports, trip start and end
 * reset the shared EventReporter's trip fields, detector warnings pass straight through, and push
 * messages are parsed into ServerMessage objects for the detector. Every client notification is
 * queued on one executor thread, and every reported error also calls stopMonitoring.
 */
package com.melrinex.alerts.config;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import com.melrinex.alerts.ErrorCode;
import com.melrinex.alerts.LogLevel;
import com.melrinex.alerts.MonitorService;
import com.melrinex.alerts.PushConfig;
import com.melrinex.alerts.WarningEvent;
import com.melrinex.alerts.WwdClientCallback;
import com.melrinex.alerts.config.logging.WdwLogger;
import com.melrinex.alerts.config.parser.DriveEventParser;
import com.c.a.a.push.service.PushManager;
import com.c.a.a.push.service.PushService;
import com.c.a.a.push.service.TokenListener;
import com.melrinex.alerts.config.report.ReportEncoder;
import com.melrinex.alerts.config.report.model.ReportPayload;
import com.melrinex.alerts.config.tracking.HotspotTracker;
import com.melrinex.alerts.config.tracking.TrackerController;
import com.melrinex.alerts.config.tracking.TripId;
import com.melrinex.alerts.config.tracking.TripListener;
import com.melrinex.alerts.config.trip.motion.model.MotionValues;
import com.melrinex.alerts.config.push.WrongWayController;
import com.melrinex.alerts.config.push.WrongWayDetector;
import com.melrinex.alerts.config.push.WrongWayListener;
import com.c.a.a.push.model.EvaluationLocation;
import com.c.a.a.push.model.Gps;
import com.c.a.a.push.model.Meta;
import com.c.a.a.push.model.PushData;
import com.c.a.a.push.model.ServerMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects trip, wrong-way warning and push message updates and delivers
 * them to the client application via its callback.
 */
public class GeofenceMonitor implements MonitorService {

    /**
     * Shared static logger whose level field gates output: debug calls here run only when level <=
     * Log.INFO, so a Warning or Error level skips them.
     */
    static final WdwLogger log = WdwLogger.getInstance();
    static final String tag = GeofenceMonitor.class.getSimpleName();

    /**
     * Read and written only inside the synchronized start and stop methods; it becomes true only
     * after all providers have been started.
     */
    private boolean started;

    // message parsing and report encoding
    private final DriveEventParser parser = new DriveEventParser();
    private final ReportEncoder encoder = new ReportEncoder();

    // environment checks
    private final SensorScanner scanner;

    // sensor data provider
    private final TrackerController locationProvider;

    // drive data provider
    private final WrongWayController dataProvider;

    // message receiver
    private PushManager messageReceiver;

    // report builder
    private final EventReporter eventReporter;

    /**
     * Taken from the config and possibly null, since startMonitoring logs that case; a null
     * callback then throws inside each queued task, where the exception is caught and logged.
     */
    final WwdClientCallback callback;

    /**
     * A single thread runs queued callbacks one at a time, so the client receives them in the
     * same order as the events that caused them.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Builds every collaborator up front; nothing is started until startMonitoring is called.
     */
    public GeofenceMonitor(final Context context, final ClientConfig config) {

        // environment checks
        scanner = new SensorScanner(context, config);

        // configure logger
        if (config.logLevel != null) {
            LogLevel level = config.logLevel;
            // Maps the SDK level to an android.util.Log priority, for example Info gives 4 and
            // Error gives 6. When config.logLevel is null the logger keeps whatever level it
            // already had.
            switch (level) {
                case Error:
                    log.level = Log.ERROR;
                    break;
                case Warning:
                    log.level = Log.WARN;
                    break;
                case Info:
                    log.level = Log.INFO;
                    break;
                case None:
                    // above every logcat priority, so nothing is logged
                    log.level = 99;
                    break;
                // Any other enum constant falls back to the warning priority.
                default:
                    log.level = Log.WARN;
                    break;
            }
        }

        // report builder
        eventReporter = new EventReporter(config.fleetId);

        // configure callback
        callback = config.callback;

        // sensor location provider
        locationProvider = new HotspotTracker(context, config.supportedCountries);

        // drive data provider
        dataProvider = new WrongWayDetector(context);

        // push message receiver
        if (config.pushConfig == null) {
            // Without a push config, messageReceiver stays null, which is why every later use
            // checks it. All final fields are assigned before this return, as the compiler
            // requires.
            return;
        }

        PushConfig pc = config.pushConfig;
        messageReceiver = new PushService(context, pc);
    }

    @Override
    public final synchronized void startMonitoring() {

        if (log.level <= Log.INFO) {
            log.debug(tag);
        }

        // A second start without a stop is ignored, so providers are never started twice or given
        // duplicate listeners.
        if (started) {
            log.warn(tag, "WDW-SDK is already started. Please call stopMonitoring() first.");
            return;
        }

        // log the configuration
        if (SensorScanner.log.level <= Log.INFO) {
            // The configuration and network logging that follows runs only at Info level or lower
            // and does not affect which checks pass.
            SensorScanner.log.debug(SensorScanner.tag);
            SensorScanner.log.debug(SensorScanner.tag);
            SensorScanner.log.debug(SensorScanner.tag);
            SensorScanner.log.debug(SensorScanner.tag);
        }
        if (scanner.config.callback == null) {
            if (SensorScanner.log.level <= Log.INFO) {
                SensorScanner.log.debug(SensorScanner.tag);
            }
        } else if (SensorScanner.log.level <= Log.INFO) {
            SensorScanner.log.debug(SensorScanner.tag);
        }
        if (SensorScanner.log.level <= Log.INFO) {
            new StringBuilder("The following countries are set by config: ").append(Arrays.toString(scanner.config.supportedCountries));
            SensorScanner.log.debug(SensorScanner.tag);
        }
        if (scanner.config.logLevel == null) {
            if (SensorScanner.log.level <= Log.INFO) {
                SensorScanner.log.debug(SensorScanner.tag);
            }
        } else if (SensorScanner.log.level <= Log.INFO) {
            new StringBuilder("Custom log level set: ").append(scanner.config.logLevel.toString());
            SensorScanner.log.debug(SensorScanner.tag);
        }
        if (scanner.config.pushConfig == null) {
            if (SensorScanner.log.level <= Log.INFO) {
                SensorScanner.log.debug(SensorScanner.tag);
            }
        } else if (SensorScanner.log.level <= Log.INFO) {
            new StringBuilder("Push config configured: ").append(scanner.config.pushConfig.toString());
            SensorScanner.log.debug(SensorScanner.tag);
        }

        scanner.scanSensors();

        // log the network state
        if (scanner.context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
            // Network info is read only when ACCESS_NETWORK_STATE is granted (0 is
            // PERMISSION_GRANTED); with no active network the else branch logs instead.
            ConnectivityManager connectivityManager = (ConnectivityManager) scanner.context.getSystemService("connectivity");
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
                if (SensorScanner.log.level <= Log.INFO) {
                    new StringBuilder("Network type: ").append(connectivityManager.getActiveNetworkInfo().getTypeName());
                    SensorScanner.log.debug(SensorScanner.tag);
                }
                // getDefaultProxy exists only from API 23, hence the SDK_INT guard before calling
                // it.
                if (Build.VERSION.SDK_INT >= 23 && connectivityManager.getDefaultProxy() != null && SensorScanner.log.level <= Log.INFO) {
                    SensorScanner.log.debug(SensorScanner.tag);
                }
            } else if (SensorScanner.log.level <= Log.INFO) {
                SensorScanner.log.debug(SensorScanner.tag);
            }
        } else if (SensorScanner.log.level <= Log.INFO) {
            SensorScanner.log.debug(SensorScanner.tag);
        }
        if (SensorScanner.log.level <= Log.INFO) {
            SensorScanner.log.debug(SensorScanner.tag);
        }

        // Collects every failed requirement; an empty list is the only case in which monitoring
        // starts.
        final List<ErrorCode> errors = new ArrayList<>();

        // check permissions, hardware and push requirements
        final List<ErrorCode> specificFeatureCodes = new ArrayList<>();
        SensorScanner.log.debug(SensorScanner.tag);
        // A missing fine-location permission is recorded first because the GPS checks below depend
        // on it.
        if (scanner.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
            SensorScanner.log.error(SensorScanner.tag, "Location permission not granted");
            specificFeatureCodes.add(ErrorCode.MissingPermission);
        } else {
            SensorScanner.log.debug(SensorScanner.tag);
        }
        LocationManager locationManager = (LocationManager) scanner.context.getSystemService("location");
        // GPS checks run only with the permission granted and a LocationManager present. Both
        // codes can be added: a device with no gps provider returns null from getProvider and also
        // reports the provider as disabled, giving UnsupportedHardware plus
        // LocationServiceDisabled.
        if (locationManager != null && !specificFeatureCodes.contains(ErrorCode.MissingPermission)) {
            if (locationManager.getProvider("gps") == null) {
                SensorScanner.log.error(SensorScanner.tag, "No GPS hardware available");
                specificFeatureCodes.add(ErrorCode.UnsupportedHardware);
            } else {
                SensorScanner.log.debug(SensorScanner.tag);
            }
            if (!locationManager.isProviderEnabled("gps")) {
                SensorScanner.log.error(SensorScanner.tag, "Location service is disabled.");
                specificFeatureCodes.add(ErrorCode.LocationServiceDisabled);
            } else {
                SensorScanner.log.debug(SensorScanner.tag);
            }
        }
        // Push permission codes are added only when push is both configured and its receiver
        // exists.
        if (scanner.config.pushConfig != null && messageReceiver != null) {
            specificFeatureCodes.addAll(messageReceiver.checkPermissions());
        } else {
            SensorScanner.log.debug(SensorScanner.tag);
        }
        SensorScanner.log.debug(SensorScanner.tag);

        errors.addAll(specificFeatureCodes);

        // All-or-nothing: each listener is added before its provider starts, and the flag is set
        // only after all three have started.
        if (errors.isEmpty()) {
            locationProvider.addListener(transitionListener);
            locationProvider.start();

            dataProvider.addListener(warningListener);
            dataProvider.start();

            if (messageReceiver != null) {
                messageReceiver.addListener(messageListener);
                messageReceiver.start();
            }

            started = true;
        } else {
            // Each error is reported on its own. notifyError queues onError and then calls
            // stopMonitoring; the lock is reentrant, and because started is still false that call
            // only logs its warning and returns.
            for (ErrorCode e : errors) {
                notifyError(e);
            }
        }
    }

    @Override
    public final synchronized void stopMonitoring() {
        // Stopping twice is ignored, mirroring the guard in startMonitoring.
        if (!started) {
            log.warn(tag, "WDW-SDK is already stopped. Please call startMonitoring() first.");
            return;
        }

        if (log.level <= Log.INFO) {
            log.debug(tag);
        }

        // The location provider is stopped before its listener is removed, while the detector
        // loses its listener before it stops; the push receiver follows the same order as the
        // location provider.
        locationProvider.stop();
        locationProvider.removeListener(transitionListener);

        dataProvider.removeListener(warningListener);
        dataProvider.stop();

        if (messageReceiver != null) {
            messageReceiver.stop();
            messageReceiver.removeListener(messageListener);
        }

        started = false;
    }

    /**
     * An instance of a data callback which notifies this object about
     * various changes adn forwards them to a matching handler function.
     */
    private final TripListener transitionListener = new TripListener() {

        // Tags log lines from this listener separately from the monitor's own tag.
        private final String listenerTag = TripListener.class.getSimpleName();

        /**
         * A new update arrived from the tracing system.
         *
         * @param data the update to be checked.
         */
        @Override
        public final void onLocation(final MotionValues data) {
            if (log.level <= Log.INFO) {
                new StringBuilder("Updated Rotation: ").append(data.rotationValues);
                log.debug(listenerTag);
                new StringBuilder("Updated Acc: ").append(data.accelerationValues);
                log.debug(listenerTag);
                new StringBuilder("Updated Loc: ").append(data.location);
                log.debug(listenerTag);
            }

            // The reporter uses the trip fields set in onTripStart; a null report means nothing is
            // sent for this update.
            final ReportPayload report = eventReporter.buildReport(data);

            if (report != null) {
                try {
                    // Encoding runs on the caller's thread and only the finished string goes to
                    // the executor; an encoding failure is logged and nothing is queued.
                    final String json = encoder.encode(report);
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (log.level <= Log.INFO) {
                                    new StringBuilder("Notifying about new data available: ").append(json);
                                    log.debug(tag);
                                }
                                // The JSON string is delivered on the executor thread, in the
                                // order that updates arrived.
                                callback.onFleetChange(json);
                            } catch (Exception e) {
                                log.errorWithCause(tag, "Notifying data available failed", e);
                            }
                        }
                    });
                } catch (JSONException e) {
                    log.error(listenerTag, "Failed to generate JSON output: " + e.getMessage());
                }
            }
        }

        /**
         * Notifies a new trip has started.
         *
         * @param clientInfo the current trip info.
         */
        @Override
        public final void onTripStart(final TripId clientInfo, final String appId, final String appSecret) {
            if (log.level <= Log.INFO) {
                "Update area entered: ".concat(String.valueOf(clientInfo));
                log.debug(listenerTag);
            }

            // The trip notification is queued before the detector and reporter are updated, but it
            // runs later on the executor thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (log.level <= Log.INFO) {
                            log.debug(tag);
                        }
                        callback.onPushMessage(clientInfo.uuid.toString());
                    } catch (Exception e) {
                        log.errorWithCause(tag, "Notifying entering area failed", e);
                    }
                }
            });

            // The trip is handed to the detector, then the reporter switches to the new trip with
            // its sequence reset to 0 and no previous report.
            dataProvider.addTrip(clientInfo);
            eventReporter.clientInfo = clientInfo;
            eventReporter.appId = appId;
            eventReporter.appSecret = appSecret;
            eventReporter.sequence = 0;
            eventReporter.lastReport = null;
        }

        /**
         * Notifies that the trip has ended.
         *
         * @param clientInfo the last trip info.
         */
        @Override
        public final void onTripEnd(final TripId clientInfo) {
            if (log.level <= Log.INFO) {
                "Update area left: ".concat(String.valueOf(clientInfo));
                log.debug(listenerTag);
            }

            // The reporter's trip state is cleared as soon as the trip ends, before the client
            // hears of it.
            eventReporter.sequence = 0;
            eventReporter.clientInfo = null;
            eventReporter.appId = null;
            eventReporter.appSecret = null;
            eventReporter.lastReport = null;

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (log.level <= Log.INFO) {
                            log.debug(tag);
                        }
                        // Uses the captured clientInfo argument, so the uuid stays available even
                        // though the reporter's copy was already cleared.
                        callback.onStatus(clientInfo.uuid.toString());
                    } catch (Exception e) {
                        log.errorWithCause(tag, "Notifying leaving area failed", e);
                    }
                }
            });
        }

        @Override
        public final void onSensorChange(ErrorCode errorCode) {
            // Sensor errors during monitoring go through the same path as start errors: the client
            // is notified and monitoring stops.
            notifyError(errorCode);
        }
    };

    /**
     * Forwards each detector warning unchanged, queued behind any earlier notifications.
     */
    private final WrongWayListener warningListener = new WrongWayListener() {
        @Override
        public final void onWrongWayChanged(final WarningEvent warning) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (log.level <= Log.INFO) {
                            new StringBuilder("Notifying about warning: ").append(warning);
                            log.debug(tag);
                        }
                        callback.onWarning(warning);
                    } catch (Exception e) {
                        log.errorWithCause(tag, "Notifying warning failed", e);
                    }
                }
            });
        }
    };

    private final TokenListener messageListener = new TokenListener() {
        // Tags parse errors from push messages separately.
        private final String listenerTag = TokenListener.class.getSimpleName();

        @Override
        public final void onToken(String message) {

            if (log.level <= Log.INFO) {
                "Update serverMessage: ".concat(String.valueOf(message));
                log.debug(listenerTag);
            }

            try {
                // The whole message must parse; any JSONException in the steps below drops it, and
                // nothing reaches the detector.
                JSONObject object = new JSONObject(message);

                JSONObject metaJson = object.getJSONObject("meta");
                Meta meta = new Meta();
                // optInt returns 0 when a key is absent, so heading fields are optional, while
                // getInt makes lifetime and radius required.
                meta.headingDirection = metaJson.optInt("headingDirection");
                meta.headingRelevance = metaJson.optInt("headingRelevance");
                meta.lifetime = metaJson.getInt("lifetime");
                meta.radius = metaJson.getInt("radius");

                PushData pushData = parser.parse(object);

                // location.gps must exist, with latitude, longitude and heading required; altitude
                // and both accuracies default to 0.
                JSONObject gpsJson = object.getJSONObject("location").getJSONObject("gps");
                Gps gps = new Gps();
                gps.latitude = gpsJson.getDouble("latitude");
                gps.longitude = gpsJson.getDouble("longitude");
                gps.altitude = gpsJson.optInt("altitude");
                gps.horizontalAccuracy = gpsJson.optInt("horizontalAccuracy");
                gps.verticalAccuracy = gpsJson.optInt("verticalAccuracy");
                gps.heading = gpsJson.getDouble("heading");
                // A missing speed becomes NaN under optDouble rather than 0. For example, a gps
                // object with only latitude, longitude and heading 90 yields altitude 0 and speed
                // NaN.
                gps.speed = gpsJson.optDouble("speed");
                EvaluationLocation location = new EvaluationLocation(gps);

                ServerMessage serverMessage = new ServerMessage();
                serverMessage.data = pushData;
                serverMessage.location = location;
                serverMessage.meta = meta;
                // The assembled message goes to the detector, whose warnings return through
                // warningListener.
                dataProvider.addMessage(serverMessage);
            } catch (JSONException e) {
                // The raw message isn't logged here, only the fact that it failed to parse.
                log.error(listenerTag, "Servermessage contains invalid JSON format");
            }
        }
    };

    /**
     * Logs the error, queues onError after any pending notifications, and then stops monitoring
     * synchronously on the caller's thread. The client may therefore receive onError after the
     * providers have already been stopped.
     */
    protected final void notifyError(final ErrorCode errorCode) {
        log.error(tag, "Notifying about error: " + errorCode);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(errorCode);
                } catch (Exception e) {
                    log.errorWithCause(tag, "Notifying error failed", e);
                }
            }
        });

        log.error(tag, "SDK will be stopped.");
        stopMonitoring();
    }
}

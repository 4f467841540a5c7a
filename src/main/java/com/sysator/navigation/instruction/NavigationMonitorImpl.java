/*
 * Engine-backed navigation monitor that turns each interface call into a named engine command.
 * Location, heading, timeout and demonstration speed updates go through callAsync, and itinerary
 * control through callForSuccess. Signposts come back as a Single, and the logger runs as a
 * Flowable that sends StopNavigationLogger on cancellation. Each create method first issues its
 * engine creation command with the child name, then returns a child proxy with this monitor as
 * parent and the same cor3Mux.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonArray;
import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonPoint;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.b.c.traffic.SignpostInfo;
import com.sysator.util.MapUtils;
import com.sysator.rx.util.RxUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.Flowable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class NavigationMonitorImpl extends ServiceBase implements NavigationMonitor {

    /**
     * Turns the GetSignpostData reply dictionary into a SignpostInfo; supplied by the creator,
     * SignpostParser2 when built by NavigationMonitorFactoryImpl.
     */
    final SignpostParser signpostParser;

    public NavigationMonitorImpl(JsonNamedValue parent, String name, Multiplexer cor3Mux,
                                 SignpostParser signpostParser) {
        super(parent, name, cor3Mux);
        this.signpostParser = signpostParser;
    }

    @Override
    public final void setGpsTimeout(int timeoutMs) {
        callAsync("SetGPSTimeout", timeoutMs);
    }

    @Override
    public final void updateToLocation(JsonPoint location,
                                 float speedMs, float bearingDeg, float altitudeM, float horizontalAccuracyM, float verticalAccuracyM,
                                 float speedAccuracyMs, float bearingAccuracyDeg, long timeMillis) {
        // Arguments are positional in this order; timeMillis is integer-divided to seconds, so
        // 1000 ms and 1999 ms both become 1.
        callAsync("UpdateToLocation", JsonArray.factory.of(
                location,
                speedMs,
                bearingDeg,
                altitudeM,
                horizontalAccuracyM,
                verticalAccuracyM,
                speedAccuracyMs,
                bearingAccuracyDeg, timeMillis / 1000));
    }

    @Override
    public final void updateToLastKnownLocation(JsonPoint location, Float accuracyM) {
        // Null or -1f sends the location alone, while 0f and above are sent as a second argument.
        if (accuracyM == null || accuracyM.floatValue() < 0) {
            callAsync("UpdateToLastKnownLocation", location);
        } else {
            callAsync("UpdateToLastKnownLocation", location, accuracyM);
        }
    }

    @Override
    public final void updateCompassHeading(float headingDegD, float accuracyDegF) {
        callAsync("UpdateCompassHeading", JsonArray.factory.of(
                headingDegD,
                accuracyDegF));
    }

    @Override
    public final void navigateItinerary(String itinerayId) {
        callForSuccess("NavigateItinerary", new JsonString(itinerayId));
    }

    @Override
    public final void stopItineraryNavigation() {
        callForSuccess("StopItineraryNavigation");
    }

    @Override
    public final void demonstrateItinerary(String itinerayId, float speedMultiplier, String beginInstruction) {
        // removeNullValues drops begin_instruction when it is null, so the engine then gets only
        // speed_multiplier and itinerary.
        callForSuccess("DemonstrateItinerary", MapUtils.removeNullValues(MapsKt.mapOf(TuplesKt.to("speed_multiplier", speedMultiplier),
                TuplesKt.to("itinerary", new JsonString(itinerayId)),
                TuplesKt.to("begin_instruction", beginInstruction != null ? new JsonString(beginInstruction) : null))));
    }

    @Override
    public final void stopItineraryDemonstration() {
        callForSuccess("StopItineraryDemonstration");
    }

    @Override
    public final void setDemonstrationSpeedMultiplier(float speedMultiplier) {
        // Math.round sends an int: 1.5f becomes 2 and 0.4f becomes 0.
        callAsync("SetDemonstrationSpeedMultiplier", Math.round(speedMultiplier));
    }

    @Override
    public Single<SignpostInfo> getSignpostData(String signpostId) {
        // The signpost id given by the caller, not one read from the reply, is passed to the
        // parser along with the reply dictionary.
        Single<SignpostInfo> signpost = sendForOkStatusRx("GetSignpostData", new JsonString(signpostId))
                .map(message -> signpostParser.parseSignpost(signpostId, message.getDictionary()));
        return signpost;
    }

    @Override
    public final ItineraryObserver createObserver(String name) {
        // Every itinerary observer is created with instruction_visibility_count 2 and is backed by
        // RouteStateMachine.
        callChecked("CreateObserver", new JsonString(name),
                MapsKt.mapOf(TuplesKt.to("instruction_visibility_count", 2)));
        return (ItineraryObserver) new RouteStateMachine(this, name, cor3Mux);
    }

    @Override
    public final SunriseObserver createSunriseObserver(String name) {
        callChecked("CreateSunrisetObserver", new JsonString(name));
        return (SunriseObserver) new SunriseObserverImpl(this, name, cor3Mux);
    }

    @Override
    public final DistanceMarkerObserver createDistanceMarkerObserver(String name) {
        callChecked("CreateDistanceMarkerObserver", new JsonString(name));
        return (DistanceMarkerObserver) new DistanceMarkerObserverImpl(this, name, cor3Mux);
    }

    @Override
    public final AlertObserver createAlertObserver(String name) {
        callChecked("CreateAlertObserver", new JsonString(name));
        return (AlertObserver) new AlertObserverImpl(this, name, cor3Mux);
    }

    @Override
    public final RouteTrafficObserver createRouteTrafficObserver(String name) {
        callChecked("CreateRouteTrafficObserver", new JsonString(name));
        return (RouteTrafficObserver) new TrafficEventObserver(this, name, cor3Mux);
    }

    @Override
    public final Flowable<Unit> startNavigationLogger(String probesSessionIdentifier, String workingDir, String uploadDir,
                                                   String uploadUrl, float interval, long minDuration) {
        // The six arguments are positional in this order. StopNavigationLogger is sent only when
        // the subscriber cancels, and callers see Unit items rather than the messages.
        Flowable<ConfigParser> messages = send("StartNavigationLogger",
                CollectionsKt.listOf(new Object[]{probesSessionIdentifier, workingDir, uploadDir, uploadUrl, interval, minDuration})).doOnCancel(() -> {
            callForSuccess("StopNavigationLogger");
        });
        return RxUtilsKt.toUnitsFlowable(messages);
    }

    @Override
    public final io.reactivex.Completable skipToNextItineraryCheckpoint() {
        return callCompletable("SkipToNextItineraryCheckpoint");
    }

    @Override
    public final void setSnapRoadConfidence(int confidence) {
        callForSuccess("SetSnapRoadConfidence", confidence);
    }
}

/*
 * Contract for one navigation monitor: feeding it positions and compass headings, following or
 * demonstrating an itinerary, fetching signpost data, creating named child observers and running
 * the navigation logger. Both default methods only delegate to stopItineraryNavigation, pause at
 * once and cancelNavigation on subscription.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonPoint;
import com.sysator.b.c.traffic.SignpostInfo;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.Flowable;

public interface NavigationMonitor extends JsonNamedValue {
    /**
     * beginInstruction may be null; NavigationMonitorImpl then leaves it out of the request.
     */
    void demonstrateItinerary(String itinerayId, float speedMultiplier, String beginInstruction);

    DistanceMarkerObserver createDistanceMarkerObserver(String name);

    AlertObserver createAlertObserver(String name);

    RouteTrafficObserver createRouteTrafficObserver(String name);

    Flowable<Unit> startNavigationLogger(String probesSessionIdentifier, String workingDir, String uploadDir,
                                      String uploadUrl, float interval, long minDuration);

    /**
     * In NavigationMonitorImpl a null or negative accuracyM is left out of the engine call.
     */
    void updateToLastKnownLocation(JsonPoint location, Float accuracyM);

    void setGpsTimeout(int timeoutMs);

    /**
     * NavigationMonitorImpl sends timeMillis as whole seconds, dropping the remainder.
     */
    void updateToLocation(JsonPoint location, float speedMs, float bearingDeg, float altitudeM, float horizontalAccuracyM, float verticalAccuracyM,
                          float speedAccuracyMs, float bearingAccuracyDeg, long timeMillis);

    void navigateItinerary(String itinerayId);

    Single<SignpostInfo> getSignpostData(String signpostId);

    ItineraryObserver createObserver(String name);

    /**
     * NavigationMonitorImpl rounds the multiplier to an int before sending, while
     * demonstrateItinerary passes it as a float.
     */
    void setDemonstrationSpeedMultiplier(float speedMultiplier);

    SunriseObserver createSunriseObserver(String name);

    void stopItineraryDemonstration();

    io.reactivex.Completable skipToNextItineraryCheckpoint();

    void setSnapRoadConfidence(int confidence);

    void stopItineraryNavigation();

    void updateCompassHeading(float headingDegD, float accuracyDegF);


    /**
     * Stops following the itinerary (engine {@code StopItineraryNavigation}); the same as
     * {@link #stopItineraryNavigation()}.
     */
    default void pause() {
        stopItineraryNavigation();
    }

    /**
     * Stops following the itinerary (engine {@code StopItineraryNavigation}) when subscribed.
     */
    default io.reactivex.Completable cancelNavigation() {
        return io.reactivex.Completable.fromAction(this::stopItineraryNavigation);
    }
}

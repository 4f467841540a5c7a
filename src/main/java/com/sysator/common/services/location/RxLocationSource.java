/*
 * RxJava 1 view of a location source: readiness and permission checks, the current fix, and
 * Observable streams for provider changes, fixes and availability.
 */
package com.sysator.common.services.location;

import com.sysator.common.services.search2.GeoPoint;

import rx.Observable;

public interface RxLocationSource {

    boolean isReady();

    boolean isUsable();

    GeoPoint getLocation();

    Observable<Void> observeProvidersChanged();

    Observable<LocationSnapshot> observeLocation();

    Observable<Boolean> observeLocationAvailable();

    Observable<Boolean> observeListeningEnabled();

    boolean hasPermission();
}

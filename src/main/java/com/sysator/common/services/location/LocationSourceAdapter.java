/*
 * Exposes a LocationSource to RxJava 1 callers through RxLocationSource. Plain getters are
 * forwarded unchanged, and each Flowable is converted to an Observable. It keeps no state of its
 * own beyond the delegate.
 */
package com.sysator.common.services.location;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.rx.util.RxConverters;

import rx.Observable;

public final class LocationSourceAdapter implements RxLocationSource {
    private final LocationSource delegate;

    public LocationSourceAdapter(LocationSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final boolean isUsable() {
        return this.delegate.isUsable();
    }

    @Override
    public final GeoPoint getLocation() {
        return this.delegate.getLocation();
    }

    @Override
    public final Observable<Void> observeProvidersChanged() {
        // Observable<Void> can carry only null, so each Unit event is mapped to null.
        Observable<Void> f = RxConverters.Conversions.toV1Observable3(this.delegate.observeProvidersChanged()).map(NullMapper.INSTANCE);
        return f;
    }

    @Override
    public final Observable<LocationSnapshot> observeLocation() {
        return RxConverters.Conversions.toV1Observable3(this.delegate.observeLocation());
    }

    @Override
    public final Observable<Boolean> observeLocationAvailable() {
        return RxConverters.Conversions.toV1Observable3(this.delegate.observeLocationAvailable());
    }

    @Override
    public final Observable<Boolean> observeListeningEnabled() {
        return RxConverters.Conversions.toV1Observable3(this.delegate.observeListeningEnabled());
    }

    @Override
    public final boolean hasPermission() {
        return this.delegate.hasPermission();
    }
}

/*
 * Contract for tracking the traffic license. It stores a status and reports install, enabled and
 * purchase state. It also offers the current status paired with a product offer, using RxJava 1
 * types.
 */
package com.sysator.common.services.trafficwarning;

import androidx.core.util.Pair;

import com.sysator.common.intent.Checker;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import rx.Observable;
import rx.Single;

public interface TrafficLicenseSource extends Checker {
    void setState(TrafficLayer.TrafficLicenseStatus status);

    Observable<Boolean> observeInstalled();

    Single<Pair<TrafficLayer.TrafficLicenseStatus, ProductOffer>> observeOffers();

    Observable<Boolean> observeTrafficEnabled();

    boolean isPurchased();

    Single<Void> observeRestores();
}

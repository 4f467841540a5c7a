package com.sysator.common.services.trafficwarning;

import androidx.core.util.Pair;

import com.sysator.common.intent.Checker;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import rx.f_2;
import rx.j;

/**
 * Licence state for the traffic layer, using the statuses of TrafficLayer.TrafficLicenseStatus.
 */
public interface TrafficLicenseSource extends Checker {
    void setState(TrafficLayer.TrafficLicenseStatus status);

    f_2<Boolean> observeInstalled();

    j<Pair<TrafficLayer.TrafficLicenseStatus, ProductOffer>> observeOffers();

    f_2<Boolean> observeTrafficEnabled();

    boolean isPurchased();

    j<Void> observeRestores();
}

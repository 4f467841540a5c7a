/*
 * An Action1 that forwards each received value into the presenter's productOffers subject.
 */
package com.sysator.automotive.ui.main;

import androidx.core.util.Pair;

import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import rx.functions.Action1;

final class ProductOfferAction implements Action1 {

    final AutomotiveRadarsPresenter presenter;

    ProductOfferAction(AutomotiveRadarsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object o) {
        // At runtime only the raw Pair type is checked, so a non-Pair value throws
        // ClassCastException here, while wrong element types pass through unchecked.
        Pair<TrafficLayer.TrafficLicenseStatus, ProductOffer> entry = (Pair<TrafficLayer.TrafficLicenseStatus, ProductOffer>) o;
        presenter.productOffers.onNext(entry);
    }
}

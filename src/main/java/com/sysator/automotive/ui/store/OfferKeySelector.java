/*
 * Supplies the second sort key for buildRows: given a product row, returns its offer's name as a
 * Comparable, so offers of the same type are ordered by name.
 */
package com.sysator.automotive.ui.store;

import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.store.ProductListPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OfferKeySelector extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final OfferKeySelector INSTANCE = new OfferKeySelector();

    OfferKeySelector() {
        super(1);
    }

    public final Object invoke(Object obj) {
        ProductListPresenter.ProductData productData = (ProductListPresenter.ProductData) obj;
        Offer offer = productData.offer;
        Intrinsics.checkNotNullExpressionValue(offer, "it.fullOffer");
        return (Comparable) offer.getName();
    }
}

package com.sysator.automotive.ui.store;

import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.store.ProductListPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the first sort key for buildRows: given a product row, returns the enum name of its
 * offer's licensing type as a string. Strings compare alphabetically, so types sort as MAP, MIXED,
 * SERVICE, VOICE rather than by ordinal.
 */
final class OfferTypeSelector extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final OfferTypeSelector INSTANCE = new OfferTypeSelector();

    OfferTypeSelector() {
        super(1);
    }

    public final Object invoke(Object obj) {
        ProductListPresenter.ProductData productData = (ProductListPresenter.ProductData) obj;
        ProductOffer licensingOffer = productData.offer.storeOffer;
        Intrinsics.checkNotNullExpressionValue(licensingOffer, "it.fullOffer.licensingOffer");
        return (Comparable) licensingOffer.getType().name();
    }
}

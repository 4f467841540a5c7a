package com.sysator.automotive.ui.store;

import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.store.ProductListPresenter;

import e.f.b.i;
import e.f.b.j;

/**
 * Second sort key: within one offer type, products are ordered by offer name.
 */
final class OfferKeySelector extends j implements e.f.a.b_2 {
    public static final OfferKeySelector INSTANCE = new OfferKeySelector();

    OfferKeySelector() {
        super(1);
    }

    public final Object invoke(Object obj) {
        ProductListPresenter.ProductData productData = (ProductListPresenter.ProductData) obj;
        Offer offer = productData.offer;
        i.b(offer, "it.fullOffer");
        return (Comparable) offer.getName();
    }
}

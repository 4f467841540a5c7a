/*
 * Serializable result of a catalog request: sections of grouped offers, offer labels, and a flat
 * list of offers, all stored as given. Each Section pairs a ProductNode category with its offers
 * and an expanded flag.
 */
package com.sysator.common.services.store.model;

import com.sysator.common.services.store.StoreService;

import java.io.Serializable;
import java.util.List;

public final class StoreCatalog implements Serializable {
    public final List<Section>                    groups;
    public final List<StoreService.OfferLabel> offerLabels;
    public final List<Offer>                      offers;

    public StoreCatalog(List<Section> groups, List<StoreService.OfferLabel> offerLabels, List<Offer> offers) {
        this.groups = groups;
        this.offerLabels = offerLabels;
        this.offers = offers;
    }

    /**
     * Holds the given lists by reference, so changes to a list passed in also show through the
     * section.
     */
    public static final class Section implements Serializable {
        public final ProductNode   category;
        public final List<Offer>   offers;
        public final boolean expanded;

        public Section(ProductNode category, List<Offer> offers, boolean expanded) {
            this.category = category;
            this.offers = offers;
            this.expanded = expanded;
        }
    }
}

/*
 * Walks a ProductOffer and its children recursively. One method gathers every offer type in the
 * tree; the other tests whether a given type occurs anywhere in it.
 */
package com.sysator.util;

import android.support.annotation.NonNull;

import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import java.util.HashSet;
import java.util.Set;

public final class OfferUtils {

    @NonNull
    public static Set<ProductOffer.OfferType> allOfferTypes(@NonNull ProductOffer offer) {
        // A set, so a type that appears on several offers is listed once.
        Set<ProductOffer.OfferType> result = new HashSet<>();
        result.add(offer.getOfferType());

        for (ProductOffer childOffer : offer.getChildren()) {
            result.addAll(allOfferTypes(childOffer));
        }

        return result;
    }

    public static boolean hasOfferType(@NonNull ProductOffer offer, @NonNull ProductOffer.OfferType type) {
        // Returns at the first match in depth-first order without visiting the remaining offers.
        if (type == offer.getOfferType()) {
            return true;
        }

        for (ProductOffer child : offer.getChildren()) {
            if (hasOfferType(child, type)) {
                return true;
            }
        }

        return false;
    }
}

/*
 * Accepts only ProductOffers whose offerType is MAP; ChildOfferExpander uses it to drop children
 * of any other type.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal object MapOfferPredicate : Predicate<ProductOffer> {
    override fun test(offer: ProductOffer): Boolean = offer.offerType == ProductOffer.OfferType.MAP
}

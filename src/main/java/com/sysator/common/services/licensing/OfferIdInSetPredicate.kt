/*
 * Passes a ProductOffer only when its id is in the given set; an empty set rejects every offer.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal class OfferIdInSetPredicate(private val ids: Set<Long>) : Predicate<ProductOffer> {
    override fun test(it: ProductOffer): Boolean = ids.contains(it.id)
}

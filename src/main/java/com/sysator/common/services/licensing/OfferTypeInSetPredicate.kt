/*
 * Accepts a PackageOffer when its offerType is a member of the given EnumSet. An empty set rejects
 * every offer.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.PackageOffer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate
import java.util.EnumSet

internal class OfferTypeInSetPredicate(private val offerTypes: EnumSet<ProductOffer.OfferType>) : Predicate<PackageOffer> {
    override fun test(it: PackageOffer): Boolean = offerTypes.contains(it.offerType)
}

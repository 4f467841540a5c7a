/*
 * Accepts a PackageOffer unless its offerType equals RESOURCE, so every other offer type passes,
 * including any enum value added later.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.PackageOffer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal object NonResourceOfferPredicate : Predicate<PackageOffer> {
    override fun test(packageOffer: PackageOffer): Boolean =
            packageOffer.offerType != ProductOffer.OfferType.RESOURCE
}

/*
 * Accepts an item only when it is a ProductOffer that is installed or has an update available; any
 * other type fails the cast and throws.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal object InstalledOfferFilter : Predicate<Any> {
  override fun test(offer: Any): Boolean {
    val offer = offer as ProductOffer
    return offer.installStatus == ProductOffer.InstallStatus.INSTALLED ||
        offer.installStatus == ProductOffer.InstallStatus.UPDATE_AVAILABLE
  }
}

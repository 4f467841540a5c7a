/*
 * Accepts offers that are not fully installed, including UPDATE_AVAILABLE ones, which
 * InstalledOfferFilter counts as installed.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal object NotInstalledFilter : Predicate<ProductOffer> {

  override fun test(offer: ProductOffer): Boolean =
      offer.installStatus != ProductOffer.InstallStatus.INSTALLED

}

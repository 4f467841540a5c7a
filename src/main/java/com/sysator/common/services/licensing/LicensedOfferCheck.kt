/*
 * Fails the surrounding stream with a RuntimeException when a store offer has no licensing offer;
 * licensed offers pass unchanged.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import io.reactivex.functions.Consumer

internal object LicensedOfferCheck : Consumer<Offer> {
  @Throws(Exception::class)
  override fun accept(fullOffer: Offer) {
    if (!fullOffer.hasLicensingOffer()) {
      throw RuntimeException("Full Offer not licensed")
    }
  }
}

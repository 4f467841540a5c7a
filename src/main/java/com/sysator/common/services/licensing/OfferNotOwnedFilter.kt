/*
 * Keeps an offer unless it is a trial or rental that is already owned; offers that are neither
 * trial nor rental always pass.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import io.reactivex.functions.Predicate

internal object OfferNotOwnedFilter : Predicate<Offer> {
  override fun test(fullOffer: Offer): Boolean =
      !(fullOffer.isTrial || fullOffer.isRental) || !fullOffer.storeOffer.licenseState.owned
}

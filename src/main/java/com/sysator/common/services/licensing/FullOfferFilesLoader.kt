/*
 * Loads one store offer's available files into the store: unlicensed offers error, owned trial or
 * rental offers reach addFilesToStore as an empty list, and others get their files fetched.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

internal class FullOfferFilesLoader(val licenseManager: LicenseManager) : Function<Offer, Completable> {

  override fun apply(fullOffer: Offer): Completable {
    return Single.just(fullOffer)
        .doOnSuccess(LicensedOfferCheck)
        .filter(OfferNotOwnedFilter)
        .flatMapPublisher(OfferFilesMapper(this))
        .toList()
        .flatMapCompletable(FilesListMapper(this))
  }
}

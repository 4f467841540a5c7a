/*
 * Builds, when called, a Completable that fetches purchases for the manager's revision as read at
 * call time, lets the manager handle the JSON, then drops the value.
 */
package com.sysator.common.services.licensing

import com.sysator.rx.util.RxConverters
import io.reactivex.Completable
import java.util.concurrent.Callable

internal class PurchasesCallable(val licenseManager: LicenseManager) : Callable<Completable> {

  override fun call(): Completable {
    return RxConverters.toV2SingleOrError(licenseManager.inesService.getPurchases(licenseManager.getRevision()))
        .doOnSuccess(PurchaseJsonConsumer(this))
        .ignoreElement()
  }
}

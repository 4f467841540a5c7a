package com.sysator.common.services.licensing

import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class ConnectivityMapper(val licenseManager: LicenseManager) : Function<String, Flowable<Boolean>> {

  // Retries the licensing refresh on every connectivity change until one attempt succeeds.
  override fun apply(it: String): Flowable<Boolean> {
    // The input string is unused. Each connectivity emission starts one attempt, and takeUntil
    // cancels the rest after the first success.
    return licenseManager.connectivityService
        .connectivityChanges()
        .flatMapSingle(ConnectivityResultMapper(this))
        .takeUntil(SuccessPredicate)
  }
}

/*
 * Ignores the connectivity value and starts a binfo load through the license manager for each
 * signal it receives.
 */
package com.sysator.common.services.licensing

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class ConnectivityToUpdateMapper(val licenseManager: LicenseManager) : Function<Boolean, CompletableSource> {
  override fun apply(it: Boolean): CompletableSource {
    return licenseManager.loadBinfo()
  }
}

/*
 * Maps the boolean outcome of adding binfo to a Completable: true completes after updating the
 * manager's state, false fails with a RuntimeException.
 */
package com.sysator.common.services.licensing

import com.sysator.util.rx.sendEvent
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class AddBinfoResultMapper(val licenseManager: LicenseManager) : Function<Boolean, CompletableSource> {

  override fun apply(loaded: Boolean): CompletableSource {
    return if (loaded) {
      // Set before the event is sent, so any listener that reads binfoLoaded already sees true.
      licenseManager.binfoLoaded = true
      sendEvent(licenseManager.installStatusReloaded)
      Completable.complete()
    } else {
      Completable.error(RuntimeException("addBinfo failed"))
    }
  }
}

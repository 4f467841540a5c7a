/*
 * Resets the license manager's binfo state and cache whenever it receives any item, ignoring the
 * item itself.
 */
package com.sysator.common.services.licensing

import io.reactivex.functions.Consumer

internal class CacheClearer(private val licenseManager: LicenseManager) : Consumer<Any> {
  override fun accept(any: Any) {
    licenseManager.binfoLoaded = false
    licenseManager.cachedBinfos.clear()
  }
}

/*
 * Passes a connectivity value only when it is true and the license manager has not yet loaded
 * binfo.
 */
package com.sysator.common.services.licensing

import io.reactivex.functions.Predicate

internal class ConnectedAndIdlePredicate(private val licenseManager: LicenseManager) : Predicate<Boolean> {

  override fun test(hasConnectivity: Boolean): Boolean = hasConnectivity && !licenseManager.binfoLoaded
}

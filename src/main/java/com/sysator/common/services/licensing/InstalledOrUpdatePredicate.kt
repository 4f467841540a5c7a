/*
 * Keeps a ProductOffer only when its installStatus is INSTALLED or UPDATE_AVAILABLE, and rejects
 * every other status.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal object InstalledOrUpdatePredicate : Predicate<ProductOffer> {
    override fun test(it: ProductOffer): Boolean = it.installStatus == ProductOffer.InstallStatus.INSTALLED ||
            it.installStatus == ProductOffer.InstallStatus.UPDATE_AVAILABLE
}

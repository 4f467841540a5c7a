/*
 * Accepts a PackageOffer only when its groupType is TRAFFIC; all other group types are rejected.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.PackageOffer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal object TrafficGroupPredicate : Predicate<PackageOffer> {
    override fun test(it: PackageOffer): Boolean = it.groupType == ProductOffer.GroupType.TRAFFIC
}

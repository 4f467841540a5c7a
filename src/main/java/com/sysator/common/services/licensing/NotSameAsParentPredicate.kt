/*
 * Rejects a ProductOffer whose parent has the same id as itself; offers with no parent always
 * pass.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal object NotSameAsParentPredicate : Predicate<ProductOffer> {
    override fun test(it: ProductOffer): Boolean = it.parent == null || it.parent!!.id != it.id
}

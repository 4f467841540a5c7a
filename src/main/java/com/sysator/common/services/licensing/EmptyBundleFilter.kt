/*
 * Accepts a product offer only when its children collection is empty.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal object EmptyBundleFilter : Predicate<ProductOffer> {

  override fun test(offer: ProductOffer): Boolean = offer.children.isEmpty()
}

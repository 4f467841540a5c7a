/*
 * Builds a ProductLicensing.Product from a TextPair, passing the pair's first element and the
 * string form of the whole pair.
 */
package com.sysator.common.services.licensing

import com.sysator.common.base.TextPair
import com.sysator.licensing.ProductLicensing
import io.reactivex.functions.Function

internal object AssetFileToPairMapper : Function<TextPair, ProductLicensing.Product> {
  override fun apply(file: TextPair): ProductLicensing.Product {
    return ProductLicensing.Product(file.first, file.toString())
  }
}

/*
 * Filters TextPair values in an RxJava stream by testing whether their string form differs from
 * null.
 */
package com.sysator.common.services.licensing

import com.sysator.common.base.TextPair
import io.reactivex.functions.Predicate

internal object AssetFileNonNullPredicate : Predicate<TextPair> {
    override fun test(assetFile: TextPair): Boolean = assetFile.toString() != null
}

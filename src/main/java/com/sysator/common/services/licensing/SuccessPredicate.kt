package com.sysator.common.services.licensing

import io.reactivex.functions.Predicate

/**
 * With takeUntil, the first true is emitted and then ends the stream.
 */
internal object SuccessPredicate : Predicate<Boolean> {
  override fun test(success: Boolean): Boolean = success
}

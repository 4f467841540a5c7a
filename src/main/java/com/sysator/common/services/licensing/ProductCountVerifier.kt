/*
 * Throws when a list's size differs from the value stored by ProductCountRecorder when both are
 * given the same counter, which fails the stream.
 */
package com.sysator.common.services.licensing

import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicInteger

internal class ProductCountVerifier(private val count: AtomicInteger) : Consumer<List<*>> {
  override fun accept(list: List<*>) {
    if (list.size != count.get()) {
      throw RuntimeException("Number of Products opened doesn't match products to open count")
    }
  }
}

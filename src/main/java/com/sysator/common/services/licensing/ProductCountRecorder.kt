/*
 * Stores the size of each received list in the counter, overwriting any earlier value.
 */
package com.sysator.common.services.licensing

import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicInteger

internal class ProductCountRecorder(private val count: AtomicInteger) : Consumer<List<*>> {
  override fun accept(list: List<*>) = count.set(list.size)
}

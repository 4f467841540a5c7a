/*
 * Flattens a package offer into a stream of its children, one item each; an empty children list
 * yields an empty stream.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.PackageOffer
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object PackageChildrenMapper : Function<PackageOffer, Publisher<*>> {

  override fun apply(offer: PackageOffer): Publisher<*> = Flowable.fromIterable(offer.children)
}

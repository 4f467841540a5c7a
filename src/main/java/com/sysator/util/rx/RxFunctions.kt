package com.sysator.util.rx

import com.sysator.common.base.optional.Optional
import com.sysator.rx.util.RxUtilsKt
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor

/**
 * Kotlin forms of the Rx helpers in RxUtilsKt that the licensing services call as functions.
 */
fun sendEvent(processor: FlowableProcessor<Unit>) = RxUtilsKt.sendEvent(processor)

/** The value mapped through [mapper]; a null result becomes an absent Optional. */
fun <A, B> Single<A>.mapToOptional(mapper: (A) -> B?): Single<Optional<B>> =
    RxUtilsKt.mapToOptionalSingle(this, mapper)

package com.sysator.utils.rx

import com.sysator.common.base.optional.Optional
import com.sysator.rx.util.RxUtilsKt
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor

/**
 * Kotlin forms of the Rx helpers in RxUtilsKt, for the Kotlin services that call them as
 * extensions or top-level functions.
 */
fun FlowableProcessor<Unit>.sendEvent() = RxUtilsKt.sendEvent(this)

fun Flowable<Unit>.startWithEvent(): Flowable<Unit> = RxUtilsKt.startWithEvent(this)

fun <T1, T2> combineLatestToPair(source1: Flowable<T1>, source2: Flowable<T2>): Flowable<Pair<T1, T2>> =
    RxUtilsKt.combineLatestToPair(source1, source2)

@JvmName("combineLatestWithToPair")
fun <T1, T2> Flowable<T1>.combineLatestToPair(other: Flowable<T2>): Flowable<Pair<T1, T2>> =
    RxUtilsKt.combineLatestToPair(this, other)

/** The value mapped through [mapper]; a null result becomes an absent Optional. */
fun <T, R> Single<T>.firstAsOptional(mapper: (T) -> R?): Single<Optional<R>> =
    map { Optional.fromNullable(mapper(it)) }

fun rx.Single<*>.toV2Completable(): Completable = RxJavaInterop.toV2Completable(toCompletable())

/*
 * Error function that onErrorLog gives to Flowable.onErrorResumeNext; it passes each throwable,
 * the stored tag, the fallback Flowable and the chain stack trace to RxUtilsKt.handleError.
 */
package com.sysator.rx.util;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

final class ChainErrorFlowable<T, R> implements Function {
    final RuntimeException $chainStackTrace;
    final Flowable $returnFlowable;
    final boolean $rethrow;
    final boolean $silent;
    final String $tag;

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return (Publisher) RxUtilsKt.handleError($tag, $returnFlowable, $silent, $rethrow, $chainStackTrace, th);
    }

    ChainErrorFlowable(String tag, Flowable returnFlowable, boolean rethrow, RuntimeException chainStackTrace) {
        this.$tag = tag;
        this.$returnFlowable = returnFlowable;
        this.$silent = false;
        // When rethrow is true, handleError throws instead of returning the fallback; silent
        // always stays false.
        this.$rethrow = rethrow;
        this.$chainStackTrace = chainStackTrace;
    }
}

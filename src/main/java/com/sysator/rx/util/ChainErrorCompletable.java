/*
 * Error function for Completable.onErrorResumeNext that passes each throwable to
 * RxUtilsKt.handleError, along with the stored tag, the fallback and the stack trace captured when
 * the chain was built.
 */
package com.sysator.rx.util;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

final class ChainErrorCompletable<T, R> implements Function {
    final RuntimeException $chainStackTrace;
    final Completable $returnCompletable;
    final boolean $rethrow;
    final boolean $silent;
    final String $tag;

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return (CompletableSource) RxUtilsKt.handleError($tag, $returnCompletable, $silent, $rethrow, $chainStackTrace, th);
    }

    ChainErrorCompletable(String tag, Completable returnCompletable, RuntimeException chainStackTrace) {
        this.$tag = tag;
        this.$returnCompletable = returnCompletable;
        // The constructor fixes silent and rethrow to false, so every error is wrapped, logged and
        // answered with returnCompletable.
        this.$silent = false;
        this.$rethrow = false;
        this.$chainStackTrace = chainStackTrace;
    }
}

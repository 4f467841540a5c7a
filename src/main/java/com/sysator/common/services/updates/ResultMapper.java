/*
 * Stateless RxJava 2 Function, shared through INSTANCE, that turns an Optional of Boolean into a
 * WorkManager Result. GuaranteeLicenseJob uses it to choose between success and retry.
 */
package com.sysator.common.services.updates;

import androidx.work.ListenableWorker;

import com.sysator.common.base.optional.Optional;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ResultMapper<T, R> implements Function {

    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public final Object apply(Object o) {
        // The cast is unchecked, so input of any other type fails with ClassCastException here.
        Optional<Boolean> booleanOptional = (Optional<Boolean>) o;
        // A null input is rejected before component1 is read.
        Intrinsics.checkNotNullParameter(booleanOptional, "<name for destructuring parameter 0>");
        // Only an Optional holding true gives success. False or an empty Optional gives retry.
        if (Intrinsics.areEqual(booleanOptional.component1(), (Object) true)) {
            return ListenableWorker.Result.success();
        } else {
            return ListenableWorker.Result.retry();
        }
    }
}

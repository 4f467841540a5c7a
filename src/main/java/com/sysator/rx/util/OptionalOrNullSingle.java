/*
 * RxJava 1 Func1 used by rxSingleOpenOptional; it unwraps the Optional with orNull.
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import rx.functions.Func1;

final class OptionalOrNullSingle<T, R> implements Func1 {
    public static final OptionalOrNullSingle INSTANCE = new OptionalOrNullSingle();

    @Override
    public final Object call(Object obj) {
        return ((Optional) obj).orNull();
    }
}

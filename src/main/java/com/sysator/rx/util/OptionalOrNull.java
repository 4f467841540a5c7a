/*
 * RxJava 1 Func1 used by rxOpenOptional; it unwraps each Optional with orNull.
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import rx.functions.Func1;

final class OptionalOrNull<T, R> implements Func1 {
    public static final OptionalOrNull INSTANCE = new OptionalOrNull();

    @Override
    public final Object call(Object obj) {
        return ((Optional) obj).orNull();
    }
}

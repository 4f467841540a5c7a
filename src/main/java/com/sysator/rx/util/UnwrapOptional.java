/*
 * Function used by onlyPresent; it extracts the value from an Optional with get().
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import io.reactivex.functions.Function;

final class UnwrapOptional<T, R> implements Function {
    public static final UnwrapOptional INSTANCE = new UnwrapOptional();

    @Override
    public final Object apply(Object obj) {
        Optional optional = (Optional) obj;
        // Requires a present value, which the IsPresent filter ahead of it ensures.
        return optional.get();
    }
}

/*
 * Predicate used by onlyPresent; it keeps only Optionals that hold a value, before UnwrapOptional
 * calls get().
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import io.reactivex.functions.Predicate;

final class IsPresent<T> implements Predicate {
    public static final IsPresent INSTANCE = new IsPresent();

    @Override
    public final boolean test(Object obj) {
        Optional optional = (Optional) obj;
        return optional.isPresent();
    }
}

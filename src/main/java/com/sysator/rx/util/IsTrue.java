/*
 * Predicate used by onlyTrue; it keeps only Boolean values that are true.
 */
package com.sysator.rx.util;

import io.reactivex.functions.Predicate;

final class IsTrue<T> implements Predicate {
    public static final IsTrue INSTANCE = new IsTrue();

    @Override
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        return bool.booleanValue();
    }
}

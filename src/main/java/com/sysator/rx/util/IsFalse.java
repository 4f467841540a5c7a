/*
 * Predicate that accepts false values, using XOR with true to negate the Boolean.
 */
package com.sysator.rx.util;

import io.reactivex.functions.Predicate;

final class IsFalse<T> implements Predicate {
    public static final IsFalse INSTANCE = new IsFalse();

    @Override
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null Boolean would throw NullPointerException when unboxed.
        return bool.booleanValue() ^ true;
    }
}

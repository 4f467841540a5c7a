/*
 * Predicate that accepts false values; it gives the same results as IsFalse, written with plain
 * negation.
 */
package com.sysator.rx.util;

import io.reactivex.functions.Predicate;

public final class IsFalseChecked<T> implements Predicate {
    public static final IsFalseChecked INSTANCE = new IsFalseChecked();

    @Override
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        return !bool.booleanValue();
    }

    IsFalseChecked() {
    }
}

/*
 * Shared Rx 1 predicate that keeps only non-null items, so nulls are dropped before Rx 2
 * conversion.
 */
package com.sysator.rx.util;

import rx.functions.Func1;

final class NonNullFilter<T, R> implements Func1<T, Boolean> {

  public static final NonNullFilter INSTANCE = new NonNullFilter();

  @Override public final Boolean call(final T t) {
    return t != null;
  }
}

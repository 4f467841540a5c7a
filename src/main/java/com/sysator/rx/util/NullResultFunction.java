/*
 * Shared stateless Rx 1 mapper; toV1SingleCompletable uses it to turn the Unit default into a null
 * result.
 */
package com.sysator.rx.util;

import rx.functions.Func1;

/**
 * Maps any value to null.
 */
final class NullResultFunction<T, R> implements Func1<T, R> {

  public static final NullResultFunction INSTANCE = new NullResultFunction();

  @Override
  public final R call(final T t) {
    return null;
  }
}

/*
 * Wraps each item in a loading state holding it; RepeatableLoader's scan later carries that data
 * into the final content state.
 */
package com.sysator.rx.util;

import com.sysator.common.base.LoadState;

import io.reactivex.functions.Function;

final class ToLceMapper<T, R> implements Function<T, R> {

  public static final ToLceMapper INSTANCE = new ToLceMapper();

  @Override
  @SuppressWarnings("unchecked")
  public final R apply(T receiver) {
    return (R) LoadState.StateFactory.loading(receiver);
  }
}

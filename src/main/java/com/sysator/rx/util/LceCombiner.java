/*
 * Reducer for the scan in RepeatableLoader: each new LoadState is combined with the previous one,
 * and loading states pass through unchanged.
 */
package com.sysator.rx.util;

import com.sysator.common.base.LoadState;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class LceCombiner<T1, T2, R> implements BiFunction<T1, T2, R> {

  public static final LceCombiner INSTANCE = new LceCombiner();

  @Override
  @SuppressWarnings("unchecked")
  public final R apply(T1 lastValue, T2 newValue) {
    Intrinsics.checkNotNullParameter(lastValue, "lastValue");
    Intrinsics.checkNotNullParameter(newValue, "newValue");
    LoadState lastState = (LoadState) lastValue;
    // Example: loading(null), loading(5), content(null) gives content(5); an error(null) after
    // loading(5) gives error(5).
    LoadState newState = (LoadState) newValue;
    // Content and error states carry over the data of the previous state.
    return newState.isContent() ? (R) LoadState.Companion
        .content(lastState.getContent()) : (newState instanceof LoadState.Error ?
        (R) LoadState.Companion.error(
            lastState.getContent()) : (R) newState);
  }
}

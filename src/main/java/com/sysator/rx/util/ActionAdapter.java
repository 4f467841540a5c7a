package com.sysator.rx.util;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to {@link FlowableOnSubscribe} by calling it with the given emitter.
 */
final class ActionAdapter implements FlowableOnSubscribe {

  private final Function1<FlowableEmitter, Object> function;

  /** Construct the adapter for the given lambda function. */
  ActionAdapter(final Function1<FlowableEmitter, Object> function) {
    this.function = function;
  }

  /**
   * Calls the function with the given emitter.
   *
   * @param it the emitter.
   */
  @Override public final void subscribe(final FlowableEmitter it) {
    // A null emitter is rejected before the function sees it.
    Intrinsics.checkNotNullParameter(it, "p0");
    // The function runs only for its effect on the emitter, so its result is discarded.
    Object unused = function.invoke(it);
  }
}

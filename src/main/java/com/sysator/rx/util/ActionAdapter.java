package com.sysator.rx.util;

import io.a.g_2;
import io.a.h_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to {@link h_2} by calling it with the given emitter.
 */
final class ActionAdapter implements h_2 {

  private final Function1<g_2, Object> function;

  /** Construct the adapter for the given lambda function. */
  ActionAdapter(final Function1<g_2, Object> function) {
    this.function = function;
  }

  /**
   * Calls the function with the given emitter.
   *
   * @param it the emitter.
   */
  @Override public final void a(final g_2 it) {
    // A null emitter is rejected before the function sees it.
    Intrinsics.checkNotNullParameter(it, "p0");
    // The function runs only for its effect on the emitter, so its result is discarded.
    Object unused = function.invoke(it);
  }
}

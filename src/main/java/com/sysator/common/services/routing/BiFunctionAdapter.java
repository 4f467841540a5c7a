/*
 * Wraps a two-argument Kotlin function as an RxJava BiFunction, so apply hands both arguments to
 * invoke and returns whatever it returns.
 */
package com.sysator.common.services.routing;

import io.reactivex.functions.BiFunction;

final class BiFunctionAdapter implements BiFunction {
  private final kotlin.jvm.functions.Function2 function;

  @Override
  public final Object apply(final Object t, final Object u) {
    return function.invoke(t, u);
  }

  BiFunctionAdapter(final kotlin.jvm.functions.Function2 function) {
    super();
    this.function = function;
  }
}

package com.sysator.common.services.routing;

import io.reactivex.functions.BiFunction;

/**
 * Lets the wrapped function serve as an RxJava BiFunction; both arguments keep their order.
 */
final class BiFunctionAdapter implements BiFunction {
  private final e.f.a.m function;

  @Override
  public final Object apply(final Object t, final Object u) {
    return function.a(t, u);
  }

  BiFunctionAdapter(final e.f.a.m function) {
    super();
    this.function = function;
  }
}

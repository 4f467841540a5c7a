/*
 * Wraps a one-argument Kotlin function as an RxJava Consumer, so accept calls invoke with the item
 * and discards its result.
 */
package com.sysator.common.services.routing;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

final class InvokeConsumer implements Consumer {
  private final Function1 function;

  @Override
  public final void accept(final Object t) {
    function.invoke(t);
  }

  InvokeConsumer(final Function1 function) {
    super();
    this.function = function;
  }
}

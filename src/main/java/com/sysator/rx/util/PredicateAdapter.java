package com.sysator.rx.util;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function returning a Boolean to a {@link Predicate}.
 */
public final class PredicateAdapter implements Predicate {

  private final Function1<Object, Boolean> function;

  /** Construct the adapter for the given lambda function. */
  public PredicateAdapter(final Function1<Object, Boolean> function) {
    this.function = function;
  }

  /**
   * Call this as needed for a predicate.
   * @param item the item to test for predicate.
   * @return the predicate result.
   */
  @Override public boolean test(Object item) {
    // Unboxing the Boolean throws NullPointerException if the function returns null.
    return function.invoke(item);
  }
}

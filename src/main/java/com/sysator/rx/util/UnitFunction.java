/*
 * Shared Rx 1 mapper that returns the Kotlin Unit singleton for every input, null included; obtain
 * it through INSTANCE.
 */
package com.sysator.rx.util;

import kotlin.Unit;

import rx.functions.Func1;

/**
 * Maps any value to {@link Unit}.
 */
public final class UnitFunction<T, R> implements Func1<Object, Object> {

  public static final UnitFunction INSTANCE = new UnitFunction();

  UnitFunction() {}

  @Override
  public final Object call(Object o) {
    return Unit.INSTANCE;
  }
}

/*
 * Lets a parameterless Kotlin generator serve as a one-argument function; the Unit argument is
 * checked for null and ignored, and the generator's result is cast to Flowable.
 */
package com.sysator.rx.util;

import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GeneratorAdapter extends Lambda implements Function1 {

  final Function0 generator;

  @Override public Object invoke(Object o) {
    return this.invoke((Unit) o);
  }

  @SuppressWarnings("unchecked")
  public final Flowable invoke(Unit it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return (Flowable) this.generator.invoke();
  }

  GeneratorAdapter(Function0 generator) {
    super(1);
    this.generator = generator;
  }
}

/*
 * Maps any value to null, turning Unit events into Void ones.
 */
package com.sysator.common.services.location;

import rx.functions.Func1;

final class NullMapper<T, R> implements Func1<T, R> {
public static final NullMapper INSTANCE = new NullMapper();


@Override
 public final R call(T t) {
  return null;
}
}

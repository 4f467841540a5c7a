/*
 * Maps every snapshot to true, so each recent fix reads as location available.
 */
package com.sysator.common.services.location;

import io.reactivex.functions.Function;

final class TrueMapper<T, R> implements Function<LocationSnapshot, Boolean> {
public static final TrueMapper INSTANCE = new TrueMapper();


@Override
 public final Boolean apply(LocationSnapshot it) {
  return true;
}
}

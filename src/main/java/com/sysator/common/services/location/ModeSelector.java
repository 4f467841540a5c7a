package com.sysator.common.services.location;

import io.reactivex.functions.Function;

import kotlin.Triple;

// Keeps the requested mode only while the permission is granted and the app is resumed.
final class ModeSelector<T, R> implements Function<Triple<Boolean, LocationSource.Mode, Boolean>, LocationSource.Mode> {
public static final ModeSelector INSTANCE = new ModeSelector();


@Override
 public final LocationSource.Mode apply(Triple<Boolean, LocationSource.Mode, Boolean> it) {
  // First is the permission flag, second the requested mode, third the resumed flag. Either flag
  // false yields NONE.
  Boolean component1 = it.getFirst();


  LocationSource.Mode component2 = it.getSecond();
  if (it.getThird()) {
   if (component1) {
    return component2;
   }
  }
  return LocationSource.Mode.NONE;
}
}

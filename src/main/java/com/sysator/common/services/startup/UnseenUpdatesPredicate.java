/*
 * Maps a pair of id lists to true when the first holds any element missing from the second; an
 * empty first list gives false, because containsAll of nothing is true.
 */
package com.sysator.common.services.startup;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

final class UnseenUpdatesPredicate<T, R> implements Function<Pair<? extends List<?>, ? extends List<?>>, Boolean> {
  public static final UnseenUpdatesPredicate INSTANCE = new UnseenUpdatesPredicate();

  UnseenUpdatesPredicate() {}

  @Override
  public final Boolean apply(Pair<? extends List<?>, ? extends List<?>> idsPair) {
    List<?> ids = idsPair.getFirst();
    return !((List) idsPair.getSecond()).containsAll((Collection) ids);
  }
}

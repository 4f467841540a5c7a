package com.sysator.common.services.notification;

import e.a.ah;
import e.l_2;

import java.util.Set;

/**
 * Subtracts old fail Ids from new failures from latest update
 */
final class FailedIdsCombiner<T, R> implements io.a.d.h {
  public static final FailedIdsCombiner INSTANCE = new FailedIdsCombiner();

  @Override
  public Object apply(Object obj) {
    l_2 pair;
    // The first element is the set seen first and the second is the latest, matching the argument
    // order of combineLatest in the service.
    pair = (l_2) obj;
    Set originalFailIds = (Set) pair.a;
    Set update = (Set) pair.b;

    return ah.a(update, (Iterable) originalFailIds);
  }
}

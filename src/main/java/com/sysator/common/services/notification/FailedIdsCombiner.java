/*
 * Turns a pair of failure-id sets into the newer set minus the baseline. For example, baseline
 * {1,2} and update {2,3} yield {3}.
 */
package com.sysator.common.services.notification;

import kotlin.collections.SetsKt;
import kotlin.Pair;

import java.util.Set;

/**
 * Subtracts old fail Ids from new failures from latest update
 */
final class FailedIdsCombiner<T, R> implements io.reactivex.functions.Function {
  /**
   * Stateless shared instance, passed to Flowable.map in the downloads service.
   */
  public static final FailedIdsCombiner INSTANCE = new FailedIdsCombiner();

  @Override
  public Object apply(Object obj) {
    Pair pair;
    pair = (Pair) obj;
    Set originalFailIds = (Set) pair.getFirst();
    Set update = (Set) pair.getSecond();

    return SetsKt.minus(update, (Iterable) originalFailIds);
  }
}

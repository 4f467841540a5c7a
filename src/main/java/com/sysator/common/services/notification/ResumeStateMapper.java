/*
 * Combines the activity-started and background-running flags into whether the location source
 * should be resumed: true if either is true, so (false, true) gives true.
 */
package com.sysator.common.services.notification;

import io.reactivex.functions.Function;
import kotlin.Pair;

final class ResumeStateMapper<T,R> implements Function {

  public static final ResumeStateMapper instance = new ResumeStateMapper();

  @Override public Object apply(Object t) {
    Pair<Boolean,Boolean> pair = (Pair<Boolean, Boolean>) t;
    Boolean resumed = pair.getFirst();
    Boolean backgroundNavigationBool = pair.getSecond();
    return resumed || backgroundNavigationBool;
  }

}

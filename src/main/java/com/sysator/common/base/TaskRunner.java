package com.sysator.common.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action in the background; see {@link VoidTask#runAsync(Function0)}.
 */
public final class TaskRunner {

  private TaskRunner() {
  }

  public static VoidTask run(final Function0<Unit> action) {
    return VoidTask.runAsync(action);
  }
}

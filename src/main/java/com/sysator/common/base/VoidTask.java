/*
 * Specializes CancellableTask for work with no parameters, progress or result. Subclasses
 * implement run, which doInBackground calls on a background thread, and execute starts it with an
 * empty argument array. runAsync wraps a Kotlin Function0 in an anonymous VoidTask, starts it at
 * once and returns the running task so the caller can cancel it.
 */
package com.sysator.common.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class VoidTask extends CancellableTask<Void, Void, Void> {

  @SuppressWarnings({ "unchecked" })
  @Override
  protected Void doInBackground() {
    run();
    return null;
  }

  protected abstract void run();

  @Override
  protected final void onResult(Void aVoid) {
    super.onResult(aVoid);
  }

  @SuppressWarnings({ "unchecked" })
  public final VoidTask execute() {
    // super.execute returns this, so the cast gives back this same VoidTask.
    return (VoidTask) super.execute(new Void[0]);
  }

  public static VoidTask runAsync(final Function0<Unit> action) {
    return new VoidTask() {
      @SuppressWarnings({ "unchecked" })
      @Override
      protected final Void doInBackground() {
        return super.runAction();
      }

      @Override
      protected final void run() {
        action.invoke();
      }
    }.execute();
  }

  protected final Void runAction() {
    run();
    return null;
  }
}

/*
 * A Kotlin two-argument function, shared through INSTANCE, that unpacks a pair of booleans into a
 * view's onUpdateStateChanged call and returns Unit.
 */
package com.sysator.automotive.ui.main_menu;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class UpdatesStateConsumer extends Lambda implements Function2 {
  public static final UpdatesStateConsumer INSTANCE = new UpdatesStateConsumer();

  UpdatesStateConsumer() {
    // The 2 passed to Lambda is the function's arity, matching Function2.
    super(2);
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    UpdatesMenuFragment.UpdatesListener receiver = (UpdatesMenuFragment.UpdatesListener) o;
    Pair it = (Pair) o1;
    // Both values are unboxed for the call, so a null in either position throws a
    // NullPointerException.
    Boolean hasUpdates = (Boolean) it.getFirst();
    boolean hasDownloadProgress = (Boolean) it.getSecond();
    receiver.onUpdateStateChanged(hasUpdates, hasDownloadProgress);
    return Unit.INSTANCE;
  }
}

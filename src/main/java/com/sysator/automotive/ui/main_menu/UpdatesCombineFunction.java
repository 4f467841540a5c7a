/*
 * Maps a Pair of an optional offer collection and a connection flag to one boolean, for use as an
 * RxJava map function through the shared INSTANCE.
 */
package com.sysator.automotive.ui.main_menu;

import com.sysator.common.base.optional.Optional;

import io.reactivex.functions.Function;

import java.util.Collection;

import kotlin.Pair;

final class UpdatesCombineFunction<T, R> implements Function {
  public static final UpdatesCombineFunction INSTANCE = new UpdatesCombineFunction<>();

  // True when there are offers to update and the device is connected
  @Override
  public final Object apply(Object o) {
    Pair dstr$updatableOffers$connected = (Pair) o;
    Optional updatableOffers = (Optional) dstr$updatableOffers$connected.getFirst();
    boolean connected = (Boolean) dstr$updatableOffers$connected.getSecond();
    // An absent Optional gives null here, and an empty collection counts as no offers, so both
    // cases yield false whatever the connection flag is.
    Collection offers = (Collection) updatableOffers.orNull();
    return offers != null && !offers.isEmpty() && connected;
  }
}

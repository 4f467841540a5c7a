/*
 * Shared stateless function that negates a Boolean; observeShowAds uses it to turn an ads-removed
 * flag into a show-ads flag.
 */
package com.sysator.common.services.advertisement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NegateBoolean extends Lambda implements Function1 {
  public static final NegateBoolean INSTANCE;

  public final Object invoke(Object p1) {
    return !(Boolean)p1;
  }

  NegateBoolean() {
    super(1);
  }

  static {
    NegateBoolean instance = new NegateBoolean();
    INSTANCE = instance;
  }
}

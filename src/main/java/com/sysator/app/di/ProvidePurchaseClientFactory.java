/*
 * Dagger factory whose get() returns the SignatureVerifier made by the no-argument static
 * ServiceModule.provideCoreLibrary, rejecting null.
 */
package com.sysator.app.di;

import com.sysator.signature.SignatureVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePurchaseClientFactory implements Factory<SignatureVerifier> {
  private final ServiceModule module;

  private ProvidePurchaseClientFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SignatureVerifier get() {
    // No providers are involved, so the result depends only on provideCoreLibrary; null throws
    // NullPointerException with this message.
    return
        Preconditions.checkNotNull(
            ServiceModule.provideCoreLibrary(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignatureVerifier> create(ServiceModule module) {
    return new ProvidePurchaseClientFactory(module);
  }
}

/*
 * Dagger factory that yields a WdwService: create stores a ServiceUrls provider, and each get
 * resolves it and hands the value to a static ServiceModule method, keeping no result between
 * calls.
 */
package com.sysator.app.di;

import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.wdw.WdwService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a WdwService from a ServiceUrls provider by calling ServiceModule.isSoundOff once per
 * get().
 */
public final class ProvideWdwConfigFactory
        implements Factory {
  /**
   * Always true, so the constructor asserts never fire and a null argument is stored as given.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<ServiceUrls> mediaService;

  private ProvideWdwConfigFactory(
      ServiceModule paramServiceModule, Provider<ServiceUrls> paramProvider) {
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    mediaService = paramProvider;
  }

  /**
   * The class implements raw Factory, so get returns Object and the cast there is what gives
   * callers the WdwService type.
   */
  public static Factory<WdwService> create(
      ServiceModule paramServiceModule, Provider<ServiceUrls> paramProvider) {
      return new ProvideWdwConfigFactory(paramServiceModule, paramProvider);
  }

  @Override
  public final Object get() {
    // The result must be non-null, or checkNotNull throws NullPointerException carrying the
    // message below.
    return (WdwService)
    		Preconditions.checkNotNull(
                    ServiceModule.isSoundOff(
                            mediaService.get()
                    ),
    		            "Cannot return null from a non-@Nullable @Provides method"
    		);
  }
}

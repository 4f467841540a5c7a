/*
 * Each get() resolves three providers and passes their results, positionally, to a static provide
 * method whose non-null result is returned; create is the only entry point. Nothing is cached, so
 * every get() repeats the provider lookups and the provide call.
 */
package com.sysator.app.di;

import com.sysator.common.yelp.YelpSearchService;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a YelpSearchService through ServiceModule.provideSecretService from ClientFactory,
 * ScreenConfig and DiscoveryService providers.
 */
public final class ProvidePartnerSearchProviderFactory
        implements Factory {
  /**
   * Always true, so the asserts never reject null arguments.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  /**
   * Supplies the ClientFactory, the first argument on each get().
   */
  private final Provider<ClientFactory> sessionStore;
  /**
   * Supplies the ScreenConfig, the second argument.
   */
  private final Provider<ScreenConfig> storage;
  /**
   * Supplies the DiscoveryService, the third argument.
   */
  private final Provider<DiscoveryService> cacheService;

  /**
   * Private, so instances come only from create.
   */
  private ProvidePartnerSearchProviderFactory(
          ServiceModule paramServiceModule,
          Provider<ClientFactory> paramProvider,
          Provider<ScreenConfig> paramProvider1,
          Provider<DiscoveryService> paramProvider2
  ) {
    // With assertionsOff true, a null provider is stored here and only fails as a
    // NullPointerException on the first get().
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    sessionStore = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    storage = paramProvider1;
    assert (assertionsOff || paramProvider2 != null);
    cacheService = paramProvider2;
  }

  /**
   * The argument order ClientFactory, ScreenConfig, DiscoveryService must match the constructor
   * and the get() call.
   */
  public static Factory<YelpSearchService> create(
          ServiceModule paramServiceModule,
          Provider<ClientFactory> paramProvider,
          Provider<ScreenConfig> paramProvider1,
          Provider<DiscoveryService> paramProvider2
  ) {
      // Every call builds a separate factory; instances share no state beyond the providers passed
      // in.
      return new ProvidePartnerSearchProviderFactory(
              paramServiceModule,
              paramProvider,
              paramProvider1,
              paramProvider2
      );
  }

  /**
   * Returns Object because the class implements the raw Factory, while create hands it out as
   * Factory<YelpSearchService>.
   */
  @Override
  public final Object get() {
    // Providers are read in the order shown. A null service throws NullPointerException.
    return (YelpSearchService)
    		Preconditions.checkNotNull(ServiceModule.provideSecretService(
                            sessionStore.get(),
                            storage.get(),
                            cacheService.get()
                    ),
    		        "Cannot return null from a non-@Nullable @Provides method"
            );
  }
}

/*
 * Dagger factory for IntentParser built from a Context, a GeocodingService and a FavoritesService
 * by ServiceModule.provideExtensionRegistry. All three are pulled from their providers on each
 * get(), in that order. The module call's result must be non-null.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.intent.IntentParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideIntentParserFactory
  implements Factory<IntentParser>
{
  private static final boolean assertionsDisabled;
  private final Provider<Context> contextProvider;
  private final Provider<GeocodingService> geocodingServiceProvider;
  /**
   * Provider of the FavoritesService, the third and last argument of provideExtensionRegistry.
   */
  private final Provider<FavoritesService> favoritesServiceProvider;
  private final ServiceModule module;
  
  static
  {
    assertionsDisabled = true;
  }
  
  private ProvideIntentParserFactory(ServiceModule module, Provider<Context> contextProvider, Provider<GeocodingService> geocodingServiceProvider, Provider<FavoritesService> favoritesServiceProvider)
  {
    // assertionsDisabled is always true, so none of the four checks throws. Null arguments are
    // stored unchanged.
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (contextProvider == null)) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if ((!assertionsDisabled) && (geocodingServiceProvider == null)) {
      throw new AssertionError();
    }
    this.geocodingServiceProvider = geocodingServiceProvider;
    if ((!assertionsDisabled) && (favoritesServiceProvider == null)) {
      throw new AssertionError();
    }
    this.favoritesServiceProvider = favoritesServiceProvider;
  }
  
  /**
   * The three dependency providers have distinct types, so passing them out of order does not
   * compile.
   */
  public static Factory<IntentParser> create(ServiceModule module, Provider<Context> contextProvider, Provider<GeocodingService> geocodingServiceProvider, Provider<FavoritesService> favoritesServiceProvider)
  {
    return new ProvideIntentParserFactory(module, contextProvider, geocodingServiceProvider, favoritesServiceProvider);
  }
  
  @Override
  public final IntentParser get()
  {
    // Context is fetched first, then the geocoding service, then favourites. If any provider
    // throws, the module is never called. A null IntentParser throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(ServiceModule.provideExtensionRegistry(this.contextProvider.get(), this.geocodingServiceProvider.get(), this.favoritesServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

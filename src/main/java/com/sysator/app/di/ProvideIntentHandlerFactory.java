/*
 * Dagger factory for Destinations. Each get() resolves every provider at call time and forwards
 * the results, without caching, to ServiceModule.provideExtensionManager. Arguments follow the
 * constructor's parameter order rather than the order in which the fields are declared. A null
 * Destinations is turned into a NullPointerException.
 */
package com.sysator.app.di;

import com.sysator.common.intent.Navigator;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.intent.Destinations;
import com.sysator.common.services.intent.IntentParser;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.ui.common.fragments.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Dagger factory for Destinations. ServiceModule.provideExtensionManager builds it from seven
 * dependencies, among them the IntentParser and an Scheduler instance.
 */
public final class ProvideIntentHandlerFactory
  implements Factory<Destinations>
{
  private static final boolean assertionsDisabled;
  private final Provider<IntentParser> intentParserProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PlaceSelector> placeSelectorProvider;
  private final Provider<RoutingView> routingViewProvider;
  /**
   * Provider of the FragmentNavigator, passed fourth to provideExtensionManager.
   */
  private final Provider<FragmentNavigator> fragmentProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final ServiceModule module;
  /**
   * Provider of the Scheduler, passed last to provideExtensionManager.
   */
  private final Provider<Scheduler> rxProvider;
  
  static
  {
    assertionsDisabled = true;
  }
  
  /**
   * The parameter order here (parser, routing view, place selector, fragment navigator, navigator,
   * tracking, scheduler) is the order get() uses, not the field order above.
   */
  private ProvideIntentHandlerFactory(ServiceModule module, Provider<IntentParser> intentParserProvider, Provider<RoutingView> routingViewProvider, Provider<PlaceSelector> placeSelectorProvider, Provider<FragmentNavigator> fragmentProvider, Provider<Navigator> navigatorProvider, Provider<TrackingService> trackingServiceProvider, Provider<Scheduler> rxProvider)
  {
    // assertionsDisabled is always true, so none of the eight null checks in this constructor
    // throws. A null provider is only found when get() calls it.
    if ((!assertionsDisabled) && (module == null)) {
      throw new AssertionError();
    }
    this.module = module;
    if ((!assertionsDisabled) && (intentParserProvider == null)) {
      throw new AssertionError();
    }
    this.intentParserProvider = intentParserProvider;
    if ((!assertionsDisabled) && (routingViewProvider == null)) {
      throw new AssertionError();
    }
    this.routingViewProvider = routingViewProvider;
    if ((!assertionsDisabled) && (placeSelectorProvider == null)) {
      throw new AssertionError();
    }
    this.placeSelectorProvider = placeSelectorProvider;
    if ((!assertionsDisabled) && (fragmentProvider == null)) {
      throw new AssertionError();
    }
    this.fragmentProvider = fragmentProvider;
    if ((!assertionsDisabled) && (navigatorProvider == null)) {
      throw new AssertionError();
    }
    this.navigatorProvider = navigatorProvider;
    if ((!assertionsDisabled) && (trackingServiceProvider == null)) {
      throw new AssertionError();
    }
    this.trackingServiceProvider = trackingServiceProvider;
    if ((!assertionsDisabled) && (rxProvider == null)) {
      throw new AssertionError();
    }
    this.rxProvider = rxProvider;
  }
  
  /**
   * Callers must pass providers in this order. Every parameter has a distinct Provider type, so
   * the compiler catches a swap.
   */
  public static Factory<Destinations> create(ServiceModule module, Provider<IntentParser> intentParserProvider, Provider<RoutingView> routingViewProvider, Provider<PlaceSelector> placeSelectorProvider, Provider<FragmentNavigator> fragmentProvider, Provider<Navigator> navigatorProvider, Provider<TrackingService> trackingServiceProvider, Provider<Scheduler> rxProvider)
  {
    return new ProvideIntentHandlerFactory(module, intentParserProvider, routingViewProvider, placeSelectorProvider, fragmentProvider, navigatorProvider, trackingServiceProvider, rxProvider);
  }
  
  @Override
  public final Destinations get()
  {
    // Providers are read left to right on each call. An exception from one, for example the
    // routing view provider, stops the remaining ones from being queried. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceModule.provideExtensionManager(this.intentParserProvider.get(), this.routingViewProvider.get(), this.placeSelectorProvider.get(), this.fragmentProvider.get(), this.navigatorProvider.get(), this.trackingServiceProvider.get(), this.rxProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

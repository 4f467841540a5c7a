/*
 * Adapts ServiceModule.providePlaceSelector to Dagger's Factory. create() passes the module and
 * nine providers through the private constructor unchanged and in the same order. get() then
 * resolves every provider on each call and returns the PlaceSelector, throwing on null. The
 * factory keeps no produced instance, so any sharing belongs to whatever Provider wraps it.
 */
package com.sysator.app.di;

import com.sysator.common.intent.Navigator;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.gesture.GestureHandler;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for PlaceSelector, using nine providers plus the module. All nine provider types are
 * distinct, so if create, the constructor and providePlaceSelector drift out of order, the build
 * fails instead of miswiring.
 */
public final class ProvideNavigationActionsFactory
implements Factory {
    /**
     * Static and final, set once in the static block when the class loads. It governs only the
     * constructor's checks, not get().
     */
    private static final boolean assertionsOff;
    private final ServiceModule module;
    /**
     * The fields hold Provider objects rather than the dependencies themselves, so building this
     * factory resolves nothing. A provider that throws is noticed only in get().
     */
    private final Provider<Navigator> navigatorProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<FavoritesService> favoritesServiceProvider;
    private final Provider<RoutingView> routingViewProvider;
    private final Provider<HistoryStore> historyStoreProvider;
    private final Provider<TrackingService> trackingServiceProvider;
    private final Provider<LocationSource> locationSourceProvider;
    private final Provider<GestureHandler> gestureHandlerProvider;
    /**
     * This provider is resolved last in get(), so it runs only after all eight before it have
     * returned.
     */
    private final Provider<ResourceReader> resourceReaderProvider;

    static {
        // Always true, so none of the ten null checks below can fire. Null providers are kept and
        // fail only when get() dereferences them.
        assertionsOff = true;
    }

    /**
     * The parameter order is navigator, fragment navigator, favorites, routing view, history,
     * tracking, location, gesture, resources, and both create() and get() follow it.
     */
    private ProvideNavigationActionsFactory(ServiceModule module, Provider<Navigator> navigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<RoutingView> routingViewProvider, Provider<HistoryStore> historyStoreProvider, Provider<TrackingService> trackingServiceProvider, Provider<LocationSource> locationSourceProvider, Provider<GestureHandler> gestureHandlerProvider, Provider<ResourceReader> resourceReaderProvider) {
        // The flag is tested first, so while it is true the && short-circuits and the null
        // comparison is never evaluated.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && navigatorProvider == null) {
            throw new AssertionError();
        }
        this.navigatorProvider = navigatorProvider;
        if (!assertionsOff && fragmentNavigatorProvider == null) {
            throw new AssertionError();
        }
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        if (!assertionsOff && favoritesServiceProvider == null) {
            throw new AssertionError();
        }
        this.favoritesServiceProvider = favoritesServiceProvider;
        if (!assertionsOff && routingViewProvider == null) {
            throw new AssertionError();
        }
        this.routingViewProvider = routingViewProvider;
        if (!assertionsOff && historyStoreProvider == null) {
            throw new AssertionError();
        }
        this.historyStoreProvider = historyStoreProvider;
        if (!assertionsOff && trackingServiceProvider == null) {
            throw new AssertionError();
        }
        this.trackingServiceProvider = trackingServiceProvider;
        if (!assertionsOff && locationSourceProvider == null) {
            throw new AssertionError();
        }
        this.locationSourceProvider = locationSourceProvider;
        if (!assertionsOff && gestureHandlerProvider == null) {
            throw new AssertionError();
        }
        this.gestureHandlerProvider = gestureHandlerProvider;
        if (!assertionsOff && resourceReaderProvider == null) {
            throw new AssertionError();
        }
        this.resourceReaderProvider = resourceReaderProvider;
    }

    /**
     * This is the static entry point, and the private constructor is reachable only through it.
     */
    public static Factory<PlaceSelector> create(ServiceModule module, Provider<Navigator> navigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<RoutingView> routingViewProvider, Provider<HistoryStore> historyStoreProvider, Provider<TrackingService> trackingServiceProvider, Provider<LocationSource> locationSourceProvider, Provider<GestureHandler> gestureHandlerProvider, Provider<ResourceReader> resourceReaderProvider) {
        // A new factory is made on every call. create() keeps no registry, so two calls with the
        // same providers yield two distinct factories.
        return new ProvideNavigationActionsFactory(module, navigatorProvider, fragmentNavigatorProvider, favoritesServiceProvider, routingViewProvider, historyStoreProvider, trackingServiceProvider, locationSourceProvider, gestureHandlerProvider, resourceReaderProvider);
    }

    /**
     * Returns Object because the class implements the raw Factory. For example, if
     * routingViewProvider, the fourth argument, throws, the first three providers have already
     * been resolved, the remaining five are never called and providePlaceSelector does not run.
     */
    @Override
    public final Object get() {
        // Each get() resolves all nine providers left to right and calls providePlaceSelector
        // anew. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceModule.providePlaceSelector(this.navigatorProvider.get(), this.fragmentNavigatorProvider.get(), this.favoritesServiceProvider.get(), this.routingViewProvider.get(), this.historyStoreProvider.get(), this.trackingServiceProvider.get(), this.locationSourceProvider.get(), this.gestureHandlerProvider.get(), this.resourceReaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

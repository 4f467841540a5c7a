/*
 * Builds a TripStore from three inputs: preference groups, a routing view and the screen
 * configuration. The constructor stores the module and the three providers. get() resolves them in
 * that order and passes them to the static ServiceModule.provideTripStore. A null result is turned
 * into a NullPointerException.
 */
package com.sysator.app.di;

import com.sysator.automotive.trip.TripStore;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAutomotiveRouteMonitorFactory
implements Factory {
    /**
     * Set to true in the static block, which makes each null check in the constructor a no-op.
     */
    private static final boolean assertionsOff;
    private final ServiceModule module;
    private final Provider<PreferenceGroups> preferenceGroupsProvider;
    private final Provider<RoutingView> routingViewProvider;
    private final Provider<ScreenConfig> screenConfigProvider;

    static {
        assertionsOff = true;
    }

    private ProvideAutomotiveRouteMonitorFactory(ServiceModule module, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<RoutingView> routingViewProvider, Provider<ScreenConfig> screenConfigProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && preferenceGroupsProvider == null) {
            throw new AssertionError();
        }
        this.preferenceGroupsProvider = preferenceGroupsProvider;
        if (!assertionsOff && routingViewProvider == null) {
            throw new AssertionError();
        }
        this.routingViewProvider = routingViewProvider;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
    }

    public static Factory<TripStore> create(ServiceModule module, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<RoutingView> routingViewProvider, Provider<ScreenConfig> screenConfigProvider) {
        return new ProvideAutomotiveRouteMonitorFactory(module, preferenceGroupsProvider, routingViewProvider, screenConfigProvider);
    }

    @Override
    public final Object get() {
        // No cast is applied here. The value is returned as Object, because the class implements
        // the raw Factory, and takes the TripStore type only through the Factory<TripStore>
        // returned by create.
        return Preconditions.checkNotNull(ServiceModule.provideTripStore(this.preferenceGroupsProvider.get(), this.routingViewProvider.get(), this.screenConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

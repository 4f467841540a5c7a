/*
 * Each get() asks its three providers for a ScreenConfig, a DeviceIdProvider and an
 * AnalyticsListener and passes them, in that order, to the static
 * ServiceModule.provideAnalyticsTracker. The class implements the raw Factory type, so get()
 * returns Object while create() hands the instance out as Factory<AnalyticsListener> through an
 * unchecked conversion.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.AnalyticsListener;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies an AnalyticsListener built from a ScreenConfig, a DeviceIdProvider and an
 * AnalyticsListener. Each get() calls the static provide method again, and this class keeps no
 * instance.
 */
public final class ProvideSessionTrackerFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<ScreenConfig> contextProvider;
    private final Provider<DeviceIdProvider> serviceProvider;
    private final Provider<AnalyticsListener> settingsProvider;

    static {
        $assertionsDisabled = true;
    }

    private ProvideSessionTrackerFactory(ServiceModule serviceModule, Provider<ScreenConfig> provider, Provider<DeviceIdProvider> provider2, Provider<AnalyticsListener> provider3) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // With $assertionsDisabled true, each nested condition is true, so all three providers are
        // assigned and the constructor returns before reaching any of the AssertionError throws
        // below; on every path each final field is either assigned or the constructor throws.
        if ($assertionsDisabled || provider != null) {
            this.contextProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.serviceProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.settingsProvider = provider3;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<AnalyticsListener> create(ServiceModule serviceModule, Provider<ScreenConfig> provider, Provider<DeviceIdProvider> provider2, Provider<AnalyticsListener> provider3) {
        return new ProvideSessionTrackerFactory(serviceModule, provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // No null check is applied here, so a null from provideAnalyticsTracker reaches the caller
        // as is.
        return ServiceModule.provideAnalyticsTracker(this.contextProvider.get(), this.serviceProvider.get(), this.settingsProvider.get());
    }
}

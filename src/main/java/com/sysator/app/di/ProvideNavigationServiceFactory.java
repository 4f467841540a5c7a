/*
 * Supplies an AlertRepository, built by the static ServiceModule.provideTrafficUpdater, to the
 * Dagger graph. The private constructor, reached through create, stores a ServiceModule and five
 * providers. get asks the providers in order for a ServiceProvider, LocationSource,
 * LocationProvider, ScreenConfig and AppSettings and passes them straight to the module method. A
 * null result becomes a NullPointerException instead of being returned.
 */
package com.sysator.app.di;

import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;
import com.sysator.transport.service.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object and the cast to AlertRepository happens
 * inside get.
 */
public final class ProvideNavigationServiceFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    /**
     * Supplies the transport ServiceProvider, which is the first argument of
     * provideTrafficUpdater.
     */
    private final Provider<ServiceProvider> serviceProviderProvider;
    private final Provider<LocationSource> locationSourceProvider;
    private final Provider<LocationProvider> locationProviderProvider;
    private final Provider<ScreenConfig> screenConfigProvider;
    private final Provider<AppSettings> appSettingsProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    /**
     * With ASSERTIONS_OFF true, each !assertionsOff && test is false before the null comparison
     * runs, so null arguments are stored as given.
     */
    private ProvideNavigationServiceFactory(ServiceModule module, Provider<ServiceProvider> serviceProviderProvider, Provider<LocationSource> locationSourceProvider, Provider<LocationProvider> locationProviderProvider, Provider<ScreenConfig> screenConfigProvider, Provider<AppSettings> appSettingsProvider) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && serviceProviderProvider == null) {
            throw new AssertionError();
        }
        this.serviceProviderProvider = serviceProviderProvider;
        if (!assertionsOff && locationSourceProvider == null) {
            throw new AssertionError();
        }
        this.locationSourceProvider = locationSourceProvider;
        if (!assertionsOff && locationProviderProvider == null) {
            throw new AssertionError();
        }
        this.locationProviderProvider = locationProviderProvider;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
        if (!assertionsOff && appSettingsProvider == null) {
            throw new AssertionError();
        }
        this.appSettingsProvider = appSettingsProvider;
    }

    /**
     * Returning Factory<AlertRepository> from a raw-typed class relies on an unchecked conversion;
     * the parameter order must line up with the constructor.
     */
    public static Factory<AlertRepository> create(ServiceModule module, Provider<ServiceProvider> serviceProviderProvider, Provider<LocationSource> locationSourceProvider, Provider<LocationProvider> locationProviderProvider, Provider<ScreenConfig> screenConfigProvider, Provider<AppSettings> appSettingsProvider) {
        return new ProvideNavigationServiceFactory(module, serviceProviderProvider, locationSourceProvider, locationProviderProvider, screenConfigProvider, appSettingsProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Arguments are evaluated left to right, so the five providers are called in the same
        // order as the constructor parameters on every get.
        return (AlertRepository) Preconditions.checkNotNull(ServiceModule.provideTrafficUpdater(this.serviceProviderProvider.get(), this.locationSourceProvider.get(), this.locationProviderProvider.get(), this.screenConfigProvider.get(), this.appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

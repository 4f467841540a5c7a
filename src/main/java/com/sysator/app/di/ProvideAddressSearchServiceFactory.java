/*
 * Supplies a CountryCodeProvider by passing a GeocodingService from its provider to the static
 * ServiceModule.provideCountryCodeProvider on every get(). Nothing is cached, so each call may
 * build a new result. The stored module is never used by get(), because the provide method is
 * static.
 */
package com.sysator.app.di;

import com.sysator.common.services.cor3search.CountryCodeProvider;
import com.sysator.common.services.cor3search.GeocodingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CountryCodeProvider by passing the GeocodingService held in positionData to
 * ServiceModule.provideCountryCodeProvider.
 */
public final class ProvideAddressSearchServiceFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<GeocodingService> positionData;

    static {
        $assertionsDisabled = true;
    }

    /**
     * $assertionsDisabled is set to true in the static block, so neither null check throws and
     * null arguments are stored as given.
     */
    private ProvideAddressSearchServiceFactory(ServiceModule serviceModule, Provider<GeocodingService> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.positionData = provider;
    }

    /**
     * This is the only public way to build the factory, since the constructor is private.
     */
    public static Factory<CountryCodeProvider> create(ServiceModule serviceModule, Provider<GeocodingService> provider) {
        return new ProvideAddressSearchServiceFactory(serviceModule, provider);
    }

    /**
     * The declared return type is Object, so the result is cast to CountryCodeProvider before it
     * is returned.
     */
    @Override
    public final Object get() {
        // The GeocodingService is fetched on every get(). A null from the provide method throws a
        // NullPointerException.
        return (CountryCodeProvider) Preconditions.checkNotNull(ServiceModule.provideCountryCodeProvider(this.positionData.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

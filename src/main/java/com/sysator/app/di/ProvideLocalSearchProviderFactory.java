/*
 * Produces a GeocoderSearchProvider for Dagger by taking a ResourceReader from contextProvider and
 * passing it to ServiceModule.provideGeocoderService on every get(). create() returns the raw
 * class as a Factory<GeocoderSearchProvider>.
 */
package com.sysator.app.di;

import com.sysator.common.search.geocoder.GeocoderSearchProvider;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocalSearchProviderFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<ResourceReader> contextProvider;

    static {
        $assertionsDisabled = true;
    }

    private ProvideLocalSearchProviderFactory(ServiceModule serviceModule, Provider<ResourceReader> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // With the flag fixed at true, this condition always holds, so the field is assigned and
        // the constructor returns. The AssertionError after it cannot be reached, and a null
        // provider fails only later, in get().
        if ($assertionsDisabled || provider != null) {
            this.contextProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<GeocoderSearchProvider> create(ServiceModule serviceModule, Provider<ResourceReader> provider) {
        return new ProvideLocalSearchProviderFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        return (GeocoderSearchProvider) Preconditions.checkNotNull(ServiceModule.provideGeocoderService(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

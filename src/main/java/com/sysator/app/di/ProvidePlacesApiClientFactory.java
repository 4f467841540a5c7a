/*
 * Dagger factory for OnlinePoisApi2, built from an OkHttpClientProvider, a DiscoveryService and a
 * ScreenConfig that get() fetches on every call, in that order, and hands to the static
 * ServiceModule.provideOnlinePoisApi.
 */
package com.sysator.app.di;

import com.sysator.common.onlinepois.OnlinePoisApi2;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() is declared to return Object; create exposes the
 * instance as Factory<OnlinePoisApi2> through an unchecked conversion.
 */
public final class ProvidePlacesApiClientFactory
implements Factory {
    private static final boolean assertionsOff;
    private final ServiceModule module;
    private final Provider<OkHttpClientProvider> okHttpClientProvider;
    private final Provider<DiscoveryService> discoveryServiceProvider;
    private final Provider<ScreenConfig> screenConfigProvider;

    static {
        // Set to true, which makes each `!assertionsOff && x == null` test false, so no
        // AssertionError is thrown and null arguments are kept.
        assertionsOff = true;
    }

    private ProvidePlacesApiClientFactory(ServiceModule module, Provider<OkHttpClientProvider> okHttpClientProvider, Provider<DiscoveryService> discoveryServiceProvider, Provider<ScreenConfig> screenConfigProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && okHttpClientProvider == null) {
            throw new AssertionError();
        }
        this.okHttpClientProvider = okHttpClientProvider;
        if (!assertionsOff && discoveryServiceProvider == null) {
            throw new AssertionError();
        }
        this.discoveryServiceProvider = discoveryServiceProvider;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
    }

    public static Factory<OnlinePoisApi2> create(ServiceModule module, Provider<OkHttpClientProvider> okHttpClientProvider, Provider<DiscoveryService> discoveryServiceProvider, Provider<ScreenConfig> screenConfigProvider) {
        return new ProvidePlacesApiClientFactory(module, okHttpClientProvider, discoveryServiceProvider, screenConfigProvider);
    }

    @Override
    public final Object get() {
        // A null from provideOnlinePoisApi throws NullPointerException with this message;
        // otherwise the value is returned as Object, and callers see its type only through
        // create's Factory<OnlinePoisApi2>.
        return Preconditions.checkNotNull(ServiceModule.provideOnlinePoisApi(this.okHttpClientProvider.get(), this.discoveryServiceProvider.get(), this.screenConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

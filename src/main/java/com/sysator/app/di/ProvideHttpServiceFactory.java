/*
 * Dagger factory for ClientFactory that combines a NetworkMonitor and an OkHttpClientProvider
 * through ServiceModule.provideOptionalUploadService. Both inputs are resolved from their
 * providers on each get(). The returned Object is cast back to ClientFactory, which create()
 * advertises through its Factory<ClientFactory> return type.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.http.OkHttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideHttpServiceFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    /**
     * Provider of the OkHttpClientProvider, the second argument of provideOptionalUploadService.
     */
    private final Provider<OkHttpClientProvider> okHttpClientProviderProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ProvideHttpServiceFactory(ServiceModule module, Provider<NetworkMonitor> networkMonitorProvider, Provider<OkHttpClientProvider> okHttpClientProviderProvider) {
        // The flag is always true, so none of the three null checks throws. Nulls are stored as
        // given.
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && networkMonitorProvider == null) {
            throw new AssertionError();
        }
        this.networkMonitorProvider = networkMonitorProvider;
        if (!assertionsOff && okHttpClientProviderProvider == null) {
            throw new AssertionError();
        }
        this.okHttpClientProviderProvider = okHttpClientProviderProvider;
    }

    /**
     * Argument order matters only at this call. The two provider parameters have different types,
     * so a swap fails to compile.
     */
    public static Factory<ClientFactory> create(ServiceModule module, Provider<NetworkMonitor> networkMonitorProvider, Provider<OkHttpClientProvider> okHttpClientProviderProvider) {
        return new ProvideHttpServiceFactory(module, networkMonitorProvider, okHttpClientProviderProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The network monitor is fetched before the client provider, and both are requested on
        // every call. A null ClientFactory from the module throws NullPointerException with this
        // message.
        return (ClientFactory) Preconditions.checkNotNull(ServiceModule.provideOptionalUploadService(this.networkMonitorProvider.get(), this.okHttpClientProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

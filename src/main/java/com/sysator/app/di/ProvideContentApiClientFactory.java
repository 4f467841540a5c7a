/*
 * Creates an AdsPoiService from an OkHttpClientProvider, the service URLs and the preference
 * groups. The constructor stores the module and the three providers. Each get() resolves them in
 * that order and passes them to the static ServiceModule.provideAdsPoiService, rejecting a null
 * result with a NullPointerException.
 */
package com.sysator.app.di;

import com.sysator.common.services.adspois.AdsPoiService;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContentApiClientFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<OkHttpClientProvider> networkProvider;
    private final Provider<ServiceUrls> storageProvider;
    private final Provider<PreferenceGroups> settingsProvider;

    static {
        $assertionsDisabled = true;
    }

    private ProvideContentApiClientFactory(ServiceModule serviceModule, Provider<OkHttpClientProvider> provider, Provider<ServiceUrls> provider2, Provider<PreferenceGroups> provider3) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // The nested checks store each provider only after the previous one passed. Since
        // $assertionsDisabled is true, every condition holds, so all three fields are assigned and
        // the method returns before any AssertionError line.
        if ($assertionsDisabled || provider != null) {
            this.networkProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.storageProvider = provider2;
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

    public static Factory<AdsPoiService> create(ServiceModule serviceModule, Provider<OkHttpClientProvider> provider, Provider<ServiceUrls> provider2, Provider<PreferenceGroups> provider3) {
        return new ProvideContentApiClientFactory(serviceModule, provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the network, URL and preference providers are
        // each called once per get(), in that order, before provideAdsPoiService runs.
        return (AdsPoiService) Preconditions.checkNotNull(ServiceModule.provideAdsPoiService(this.networkProvider.get(), this.storageProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

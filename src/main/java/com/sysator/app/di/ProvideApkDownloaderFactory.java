/*
 * Builds an UpdateSource on each get() by passing the current ServiceUrls and OkHttpClientProvider
 * to the static ServiceModule.provideUpdateSource. The private constructor checks its three
 * arguments, and create returns the instance as Factory<UpdateSource>.
 */
package com.sysator.app.di;

import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.update.UpdateSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the UpdateSource that ProvideApkUpdateServiceFactory consumes as its second provider.
 * settingsProvider holds ServiceUrls and storageProvider holds OkHttpClientProvider.
 */
public final class ProvideApkDownloaderFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<ServiceUrls> settingsProvider;
    private final Provider<OkHttpClientProvider> storageProvider;

    static {
        $assertionsDisabled = true;
    }

    private ProvideApkDownloaderFactory(ServiceModule serviceModule, Provider<ServiceUrls> provider, Provider<OkHttpClientProvider> provider2) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // The nested form assigns each final field before testing the next provider. With
        // $assertionsDisabled true both tests pass and control reaches the return, so the two
        // AssertionError lines after it never run.
        if ($assertionsDisabled || provider != null) {
            this.settingsProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.storageProvider = provider2;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<UpdateSource> create(ServiceModule serviceModule, Provider<ServiceUrls> provider, Provider<OkHttpClientProvider> provider2) {
        return new ProvideApkDownloaderFactory(serviceModule, provider, provider2);
    }

    @Override
    public final Object get() {
        // ServiceUrls goes first and the client provider second, in the order provideUpdateSource
        // takes them. A null result becomes a NullPointerException with this message.
        return (UpdateSource) Preconditions.checkNotNull(ServiceModule.provideUpdateSource(this.settingsProvider.get(), this.storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

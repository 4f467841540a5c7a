/*
 * Wraps ServiceModule.provideSearchStore as a Dagger Factory for FontService. create captures the
 * module and a ServiceProvider provider, and get() feeds that provider's value into the static
 * module method. get() never reads the stored module.
 */
package com.sysator.app.di;

import com.sysator.common.services.engine.FontService;
import com.sysator.transport.service.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the FontService by passing the ServiceProvider held in mapData to
 * ServiceModule.provideSearchStore.
 */
public final class ProvideCor3ServiceFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final Provider<ServiceProvider> mapData;
    private final ServiceModule module;

    static {
        // Constant true, so the constructor's null checks on serviceModule and provider never
        // fire, and null arguments are stored as they are.
        $assertionsDisabled = true;
    }

    private ProvideCor3ServiceFactory(ServiceModule serviceModule, Provider<ServiceProvider> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.mapData = provider;
    }

    /**
     * Returns the raw class under the Factory<FontService> type; the private constructor makes
     * this the only way in.
     */
    public static Factory<FontService> create(ServiceModule serviceModule, Provider<ServiceProvider> provider) {
        return new ProvideCor3ServiceFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        // The ServiceProvider is requested anew on each call. A null result throws a
        // NullPointerException.
        return (FontService) Preconditions.checkNotNull(ServiceModule.provideSearchStore(this.mapData.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

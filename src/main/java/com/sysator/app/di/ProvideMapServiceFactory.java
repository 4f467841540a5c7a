package com.sysator.app.di;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.transport.service.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CameraMapController through ServiceModule.provideMapRenderer from two providers. The
 * class name does not match what it returns.
 */
public final class ProvideMapServiceFactory implements Factory {
    /**
     * A missing provider is accepted here and surfaces later as a NullPointerException inside
     * get().
     */
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<ServiceProvider> serviceProviderProvider;
    private final Provider<AlertRepository> alertRepositoryProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ProvideMapServiceFactory(ServiceModule module, Provider<ServiceProvider> serviceProviderProvider, Provider<AlertRepository> alertRepositoryProvider) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && serviceProviderProvider == null) {
            throw new AssertionError();
        }
        this.serviceProviderProvider = serviceProviderProvider;
        if (!assertionsOff && alertRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.alertRepositoryProvider = alertRepositoryProvider;
    }

    /**
     * This is the only entry point, since the private constructor routes all creation through
     * here. Providers are held unresolved until get().
     */
    public static Factory<CameraMapController> create(ServiceModule module, Provider<ServiceProvider> serviceProviderProvider, Provider<AlertRepository> alertRepositoryProvider) {
        return new ProvideMapServiceFactory(module, serviceProviderProvider, alertRepositoryProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Both providers are resolved on every call, in the order written, before
        // provideMapRenderer runs. If one throws, the one before it has already been resolved
        // and no controller is built. A null controller throws NullPointerException.
        return (CameraMapController) Preconditions.checkNotNull(ServiceModule.provideMapRenderer(this.serviceProviderProvider.get(), this.alertRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Wraps ServiceModule.provideServiceProvider as a Dagger Factory for ServiceProvider. create
 * stores the module and a Multiplexer provider, and each get() pulls a Multiplexer from that
 * provider and hands it to the static module method. The module reference is kept, but get() never
 * reads it because the module method is static.
 */
package com.sysator.app.di;

import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ServiceProvider by passing the Multiplexer held in routeData to
 * ServiceModule.provideServiceProvider.
 */
public final class ProvideCor3BridgeFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<Multiplexer> routeData;

    static {
        // Fixed to true, so both constructor checks short-circuit and never throw; a null provider
        // surfaces only as a NullPointerException when get() dereferences it.
        $assertionsDisabled = true;
    }

    private ProvideCor3BridgeFactory(ServiceModule serviceModule, Provider<Multiplexer> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.routeData = provider;
    }

    public static Factory<ServiceProvider> create(ServiceModule serviceModule, Provider<Multiplexer> provider) {
        return new ProvideCor3BridgeFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        // The Multiplexer is requested on each call. A null result throws a NullPointerException.
        return (ServiceProvider) Preconditions.checkNotNull(ServiceModule.provideServiceProvider(this.routeData.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

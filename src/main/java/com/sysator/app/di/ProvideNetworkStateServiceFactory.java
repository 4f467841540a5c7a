/*
 * Wraps a Context provider so that each get() resolves the Context, passes it to
 * ServiceModule.provideCommonServices and turns a null NetworkMonitor into an exception rather
 * than returning it.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the NetworkMonitor from a Context through ServiceModule.provideCommonServices.
 */
public final class ProvideNetworkStateServiceFactory
implements Factory {
    /**
     * Set to true in the static block, so the constructor's null checks never run and a null
     * provider only fails once get() calls it.
     */
    private static final boolean $assertionsDisabled;
    private final Provider<Context> context;
    private final ServiceModule module;

    static {
        $assertionsDisabled = true;
    }

    private ProvideNetworkStateServiceFactory(ServiceModule serviceModule, Provider<Context> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.context = provider;
    }

    /**
     * The constructor is private, so this is the only way to build the factory, and the Context is
     * not requested until get().
     */
    public static Factory<NetworkMonitor> create(ServiceModule serviceModule, Provider<Context> provider) {
        return new ProvideNetworkStateServiceFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        // Each get() fetches the Context and calls the module method again. A null result throws a
        // NullPointerException.
        return (NetworkMonitor) Preconditions.checkNotNull(ServiceModule.provideCommonServices(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

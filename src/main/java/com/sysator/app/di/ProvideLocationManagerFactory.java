/*
 * Supplies an Android LocationManager by passing the Context from its provider to
 * ServiceModule.provideLocationManager each time get() runs, and turns a null result into
 * NullPointerException.
 */
package com.sysator.app.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocationManagerFactory implements Factory<LocationManager> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ProvideLocationManagerFactory(ServiceModule module, Provider<Context> contextProvider) {
        // These Java assert statements fire only when assertions are enabled for the runtime.
        // Otherwise a null module or provider is stored, and a null provider fails at get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationManager get() {
        return Preconditions.checkNotNull(
                ServiceModule.provideLocationManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationManager> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideLocationManagerFactory(module, contextProvider);
    }
}

/*
 * Supplies the Android SensorManager that ServiceModule.provideSensorManager derives from the
 * Context given by its provider, calling it again on each get() and throwing if it returns null.
 */
package com.sysator.app.di;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSensorManagerFactory implements Factory<SensorManager> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ProvideSensorManagerFactory(ServiceModule module, Provider<Context> contextProvider) {
        // Checked only when assertions are enabled at run time; otherwise a null value is stored
        // without error.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SensorManager get() {
        return Preconditions.checkNotNull(
                ServiceModule.provideSensorManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SensorManager> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideSensorManagerFactory(module, contextProvider);
    }
}

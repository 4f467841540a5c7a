/*
 * Supplies a LocationProvider by passing a Context and a SensorManager, fetched from their
 * providers on each get, to the static ServiceModule.provideSensorService, and rejects a null
 * result with a NullPointerException.
 */
package com.sysator.app.di;

import android.content.Context;
import android.hardware.SensorManager;

import com.sysator.common.services.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOrientationServiceFactory
implements Factory {
    /**
     * Set to true in the static block, which makes every constructor null test short-circuit, so
     * null arguments are stored as given.
     */
    private static final boolean $assertionsDisabled;
    private final Provider<Context> context;
    private final ServiceModule module;
    private final Provider<SensorManager> sensorManager;

    static {
        $assertionsDisabled = true;
    }

    /**
     * provider becomes the Context field and provider2 the SensorManager field, matching the order
     * in which get passes them on.
     */
    private ProvideOrientationServiceFactory(ServiceModule serviceModule, Provider<Context> provider, Provider<SensorManager> provider2) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.context = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.sensorManager = provider2;
    }

    public static Factory<LocationProvider> create(ServiceModule serviceModule, Provider<Context> provider, Provider<SensorManager> provider2) {
        return new ProvideOrientationServiceFactory(serviceModule, provider, provider2);
    }

    @Override
    public final Object get() {
        return (LocationProvider) Preconditions.checkNotNull(ServiceModule.provideSensorService(this.context.get(), this.sensorManager.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

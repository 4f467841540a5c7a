/*
 * Exposes the argument-free ServiceModule.provideStartupTaskFactory through Dagger's Factory
 * contract, so each get() calls it again and null-checks the AppBootManager it returns.
 */
package com.sysator.app.di;

import com.sysator.common.services.startup.AppBootManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AppBootManager from ServiceModule.provideStartupTaskFactory, which takes no
 * dependencies.
 */
public final class ProvideAppBootManagerFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;

    static {
        // Set to true and never changed, so the constructor's check cannot throw and a null module
        // is stored.
        $assertionsDisabled = true;
    }

    private ProvideAppBootManagerFactory(ServiceModule serviceModule) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
    }

    public static Factory<AppBootManager> create(ServiceModule serviceModule) {
        return new ProvideAppBootManagerFactory(serviceModule);
    }

    /**
     * get() is declared to return Object, while create() hands out Factory<AppBootManager>, so
     * typed callers receive the cast result.
     */
    @Override
    public final Object get() {
        // A null result throws a NullPointerException with the message below.
        return (AppBootManager) Preconditions.checkNotNull(ServiceModule.provideStartupTaskFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

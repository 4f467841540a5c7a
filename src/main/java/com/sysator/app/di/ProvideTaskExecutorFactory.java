/*
 * Hands the dependency graph a ResourceReader taken from the static
 * ServiceModule.provideDefaultSettings, which needs no inputs; get throws a NullPointerException
 * with Dagger's message if that method returns null.
 */
package com.sysator.app.di;

import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTaskExecutorFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;

    static {
        // Always true, so the module null check in the constructor never throws.
        $assertionsDisabled = true;
    }

    private ProvideTaskExecutorFactory(ServiceModule serviceModule) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
    }

    public static Factory<ResourceReader> create(ServiceModule serviceModule) {
        return new ProvideTaskExecutorFactory(serviceModule);
    }

    @Override
    public final Object get() {
        return (ResourceReader) Preconditions.checkNotNull(ServiceModule.provideDefaultSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

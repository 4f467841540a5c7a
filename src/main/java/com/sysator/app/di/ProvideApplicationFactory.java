/*
 * Exposes the module's application field to the graph through get(), with no provider inputs.
 */
package com.sysator.app.di;

import com.sysator.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same module.application field as ProvideContextFactory, typed as Application instead of
 * Context.
 */
public final class ProvideApplicationFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;

    static {
        $assertionsDisabled = true;
    }

    private ProvideApplicationFactory(ServiceModule serviceModule) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
    }

    public static Factory<Application> create(ServiceModule serviceModule) {
        return new ProvideApplicationFactory(serviceModule);
    }

    @Override
    public final Object get() {
        // The field is read on every call, not copied in the constructor. If it holds null at that
        // moment, checkNotNull throws a NullPointerException with the message shown.
        return (Application) Preconditions.checkNotNull(this.module.application, "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Hands the module's application object to the graph typed as Context, with no provider inputs.
 */
package com.sysator.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;

    static {
        $assertionsDisabled = true;
    }

    private ProvideContextFactory(ServiceModule serviceModule) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
    }

    public static Factory<Context> create(ServiceModule serviceModule) {
        return new ProvideContextFactory(serviceModule);
    }

    @Override
    public final Object get() {
        // The field is read on every call rather than copied in the constructor. A null value
        // raises a NullPointerException through checkNotNull instead of being returned.
        return (Context) Preconditions.checkNotNull(this.module.application, "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a Clock by taking a Context from its provider and passing it to the static
 * ServiceModule.provideDeviceStore on each get(), rejecting a null result through
 * Preconditions.checkNotNull; no instance is kept between calls.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.address.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideScreenInfoFactory implements Factory<Clock> {
    static {
        // Because this flag is true, both null checks in the constructor are skipped, so a null
        // contextProvider only shows up as a NullPointerException in get().
        $assertionsDisabled = true;
    }

    private ProvideScreenInfoFactory(ServiceModule module,
            Provider<Context> contextProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<Clock> create(
            ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideScreenInfoFactory(module, contextProvider);
    }

    @Override
    public final Clock get() {
        return Preconditions.checkNotNull(ServiceModule.provideDeviceStore(contextProvider
                .get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private static final boolean $assertionsDisabled;
}

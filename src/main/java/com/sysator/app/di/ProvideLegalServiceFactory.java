/*
 * Dagger factory for ConsentGate. get() hands a Context from its provider to
 * ServiceModule.provideConsentGate and refuses a null gate.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.consent.ConsentGate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLegalServiceFactory implements Factory<ConsentGate> {
    static {
        // Assigns the static final flag declared at the end of the class. Because it is true, the
        // constructor's null checks never throw.
        $assertionsDisabled = true;
    }

    private ProvideLegalServiceFactory(ServiceModule module,
            Provider<Context> contextProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        // A null contextProvider is accepted here and only fails when get() calls it.
        if (!$assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<ConsentGate> create(
            ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideLegalServiceFactory(module, contextProvider);
    }

    @Override
    public final ConsentGate get() {
        // The Context is fetched anew on each call, and the module is asked each time. There is no
        // caching in this factory.
        return Preconditions.checkNotNull(ServiceModule.provideConsentGate(contextProvider
                .get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The final fields are declared after the constructor that assigns them. Java allows this,
     * since each is assigned exactly once there.
     */
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private static final boolean $assertionsDisabled;
}

/*
 * Supplies a Multiplexer by calling the no-argument static ServiceModule.provideBaseRepository on
 * each get(), so this factory takes no dependency providers.
 */
package com.sysator.app.di;

import com.sysator.cor3.mux.Multiplexer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCor3MuxFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ProvideCor3MuxFactory(ServiceModule module) {
        if (!ASSERTIONS_OFF && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<Multiplexer> create(ServiceModule module) {
        return new ProvideCor3MuxFactory(module);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A null from provideBaseRepository becomes a NullPointerException with this message.
        // Otherwise the Object is cast to Multiplexer, matching the typed Factory returned by
        // create.
        return (Multiplexer) Preconditions.checkNotNull(ServiceModule.provideBaseRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

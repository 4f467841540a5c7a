package com.sysator.app.di;

import com.sysator.cor3.mux.Multiplexer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Multiplexer from provideBaseRepository, which takes no dependencies.
 */
public final class ConfigProviderFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final AppModule module;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ConfigProviderFactory(AppModule module) {
        if (!ASSERTIONS_OFF && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<Multiplexer> create(AppModule module) {
        return new ConfigProviderFactory(module);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A null result throws NullPointerException here instead of reaching injection sites.
        return (Multiplexer) Preconditions.checkNotNull(AppModule.provideBaseRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

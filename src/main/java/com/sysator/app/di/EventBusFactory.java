package com.sysator.app.di;

import io.a.w;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns whatever AppModule.provideRxScheduler gives, typed as w. No providers are involved.
 */
public final class EventBusFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final AppModule module;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private EventBusFactory(AppModule module) {
        if (!ASSERTIONS_OFF && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<w> create(AppModule module) {
        return new EventBusFactory(module);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A null result throws NullPointerException with the message below.
        return (w) Preconditions.checkNotNull(AppModule.provideRxScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

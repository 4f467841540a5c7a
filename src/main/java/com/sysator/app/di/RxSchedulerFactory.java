package com.sysator.app.di;

import rx.i_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns whatever AppModule.provideRxMainScheduler gives, typed as i_2. No providers are
 * involved.
 */
public final class RxSchedulerFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final AppModule module;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private RxSchedulerFactory(AppModule module) {
        if (!ASSERTIONS_OFF && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<i_2> create(AppModule module) {
        return new RxSchedulerFactory(module);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A null result throws NullPointerException with the message below.
        return (i_2) Preconditions.checkNotNull(AppModule.provideRxMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.sysator.app.di;

import rx.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns whatever ServiceModule.provideRxMainScheduler gives, typed as i_2. No providers are
 * involved.
 */
public final class ProvideSubscriptionFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ProvideSubscriptionFactory(ServiceModule module) {
        if (!ASSERTIONS_OFF && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<Scheduler> create(ServiceModule module) {
        return new ProvideSubscriptionFactory(module);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A null result throws NullPointerException with the message below.
        return (Scheduler) Preconditions.checkNotNull(ServiceModule.provideRxMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

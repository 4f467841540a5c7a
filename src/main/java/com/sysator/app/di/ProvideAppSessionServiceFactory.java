/*
 * Turns an ActivityLauncher into a BillingClient for Dagger. create() keeps the one provider, and
 * every get() asks it for a fresh launcher, passes that to ServiceModule.provideStorageService and
 * refuses a null result.
 */
package com.sysator.app.di;

import com.sysator.common.services.billing.BillingClient;
import com.sysator.common.intent.ActivityLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the BillingClient from the ActivityLauncher held in the field named storage.
 */
public final class ProvideAppSessionServiceFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<ActivityLauncher> storage;

    static {
        // Fixed to true, so neither constructor check throws. A null provider is stored and fails
        // only as a NullPointerException when get() calls it.
        $assertionsDisabled = true;
    }

    private ProvideAppSessionServiceFactory(ServiceModule serviceModule, Provider<ActivityLauncher> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.storage = provider;
    }

    /**
     * Returns Factory<BillingClient> although the class implements the raw Factory, which is why
     * get() returns Object and casts.
     */
    public static Factory<BillingClient> create(ServiceModule serviceModule, Provider<ActivityLauncher> provider) {
        return new ProvideAppSessionServiceFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        // Nothing is cached: each get() asks the provider for an ActivityLauncher and calls
        // provideStorageService again.
        return (BillingClient) Preconditions.checkNotNull(ServiceModule.provideStorageService(this.storage.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

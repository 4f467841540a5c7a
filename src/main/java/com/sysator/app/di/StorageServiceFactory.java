package com.sysator.app.di;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.storage.StorageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the StorageService from the ActivityLauncher held in the field named storage.
 */
public final class StorageServiceFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<ActivityLauncher> storage;

    static {
        $assertionsDisabled = true;
    }

    private StorageServiceFactory(ServiceModule serviceModule, Provider<ActivityLauncher> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.storage = provider;
    }

    public static Factory<StorageService> create(ServiceModule serviceModule, Provider<ActivityLauncher> provider) {
        return new StorageServiceFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        // Nothing is cached: each get() asks the provider for an ActivityLauncher and calls
        // provideStorageService again.
        return (StorageService) Preconditions.checkNotNull(ServiceModule.provideStorageService(this.storage.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

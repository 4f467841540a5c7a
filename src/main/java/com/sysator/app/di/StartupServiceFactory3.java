package com.sysator.app.di;

import com.sysator.common.services.startup.StartupTask;
import com.sysator.common.services.update.ApkDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a StartupTask built from the ApkDownloader that StorageServiceFactory4 produces.
 */
public final class StartupServiceFactory3 implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<ApkDownloader> storageProvider;

    static {
        // This is always true, so a null module passes the constructor.
        $assertionsDisabled = true;
    }

    private StartupServiceFactory3(ServiceModule serviceModule, Provider<ApkDownloader> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if ($assertionsDisabled || provider != null) {
            this.storageProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<StartupTask> create(ServiceModule serviceModule, Provider<ApkDownloader> provider) {
        return new StartupServiceFactory3(serviceModule, provider);
    }

    @Override
    public final Object get() {
        // This factory calls the provide method through the stored module instance, so a null
        // module fails here with a NullPointerException.
        return (StartupTask) Preconditions.checkNotNull(this.module.provideStartupTask(this.storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

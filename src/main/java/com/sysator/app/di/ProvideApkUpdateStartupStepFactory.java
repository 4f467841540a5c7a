/*
 * Adapts the instance method ServiceModule.provideStartupTask into a Dagger Factory. The
 * constructor keeps the module and a provider of ApkDownloader. Each get() asks that provider for
 * a downloader and hands it to the module. A null result is turned into a NullPointerException and
 * is not returned.
 */
package com.sysator.app.di;

import com.sysator.common.services.startup.PopupChecker;
import com.sysator.common.services.update.ApkDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PopupChecker built from the ApkDownloader that ProvideApkUpdateServiceFactory produces.
 */
public final class ProvideApkUpdateStartupStepFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<ApkDownloader> storageProvider;

    static {
        $assertionsDisabled = true;
    }

    private ProvideApkUpdateStartupStepFactory(ServiceModule serviceModule, Provider<ApkDownloader> provider) {
        // $assertionsDisabled is fixed to true, so this test is always false and a null module is
        // stored unchecked. get() would then fail with a NullPointerException when it calls
        // provideStartupTask.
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

    public static Factory<PopupChecker> create(ServiceModule serviceModule, Provider<ApkDownloader> provider) {
        return new ProvideApkUpdateStartupStepFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        return (PopupChecker) Preconditions.checkNotNull(this.module.provideStartupTask(this.storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

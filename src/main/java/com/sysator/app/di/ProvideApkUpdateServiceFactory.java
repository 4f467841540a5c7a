/*
 * Each field's type, not its name, says what it holds: serviceProvider a NetworkMonitor,
 * cacheProvider an UpdateSource, dataProvider an InstallationManager, networkProvider an
 * Environment2, settingsProvider a PreferenceGroups and contextProvider a ScreenConfig. The
 * constructor stores the module and the six providers through a nested check chain. create, the
 * only public entry, returns the instance as Factory<ApkDownloader>.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.common.services.update.UpdateSource;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ApkDownloader that ProvideApkUpdateStartupStepFactory consumes. Each get() resolves all six
 * inputs, including an UpdateSource from ProvideApkDownloaderFactory, and calls provideApkDownloader
 * anew.
 */
public final class ProvideApkUpdateServiceFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<NetworkMonitor> serviceProvider;
    private final Provider<UpdateSource> cacheProvider;
    private final Provider<InstallationManager> dataProvider;
    private final Provider<Environment2> networkProvider;
    private final Provider<PreferenceGroups> settingsProvider;
    private final Provider<ScreenConfig> contextProvider;

    static {
        // True, so no null check below ever throws.
        $assertionsDisabled = true;
    }

    private ProvideApkUpdateServiceFactory(ServiceModule serviceModule, Provider<NetworkMonitor> provider, Provider<UpdateSource> provider2, Provider<InstallationManager> provider3, Provider<Environment2> provider4, Provider<PreferenceGroups> provider5, Provider<ScreenConfig> provider6) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // Each level assigns one field and then tests the next argument. The only normal exit is
        // the innermost return, reached once all six final fields are set, which meets Java's
        // definite-assignment rule on every path that completes.
        if ($assertionsDisabled || provider != null) {
            this.serviceProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.cacheProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.dataProvider = provider3;
                    if ($assertionsDisabled || provider4 != null) {
                        this.networkProvider = provider4;
                        if ($assertionsDisabled || provider5 != null) {
                            this.settingsProvider = provider5;
                            if ($assertionsDisabled || provider6 != null) {
                                this.contextProvider = provider6;
                                return;
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            // Example: with the flag false and provider2 null, serviceProvider would be set, the
            // second test would fail and this throw would run.
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * The arguments pass to the private constructor unchanged and in the same order, so provider2
     * must be the UpdateSource provider.
     */
    public static Factory<ApkDownloader> create(ServiceModule serviceModule, Provider<NetworkMonitor> provider, Provider<UpdateSource> provider2, Provider<InstallationManager> provider3, Provider<Environment2> provider4, Provider<PreferenceGroups> provider5, Provider<ScreenConfig> provider6) {
        return new ProvideApkUpdateServiceFactory(serviceModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public final Object get() {
        // Arguments resolve left to right, so the UpdateSource provider runs second, right after
        // the NetworkMonitor. A null ApkDownloader becomes a NullPointerException with this
        // message, and the cast matches the type create promised.
        return (ApkDownloader) Preconditions.checkNotNull(ServiceModule.provideApkDownloader(this.serviceProvider.get(), this.cacheProvider.get(), this.dataProvider.get(), this.networkProvider.get(), this.settingsProvider.get(), this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

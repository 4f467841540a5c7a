package com.sysator.app.di;

import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.engine.FontService;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CameraMapController through ServiceModule.provideMapRenderer from seven providers. The
 * class name does not match what it returns.
 */
public final class ProvideMapServiceFactory implements Factory {
    /**
     * A missing provider is accepted here and surfaces later as a NullPointerException inside
     * get().
     */
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<FontService> fontServiceProvider;
    private final Provider<LocationProvider> locationProviderProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<PreferenceGroups> preferenceGroupsProvider;
    private final Provider<AssetSource> assetSourceProvider;
    private final Provider<ScreenConfig> screenConfigProvider;
    private final Provider<AlertRepository> alertRepositoryProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ProvideMapServiceFactory(ServiceModule module, Provider<FontService> fontServiceProvider, Provider<LocationProvider> locationProviderProvider, Provider<AppSettings> appSettingsProvider, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<AssetSource> assetSourceProvider, Provider<ScreenConfig> screenConfigProvider, Provider<AlertRepository> alertRepositoryProvider) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && fontServiceProvider == null) {
            throw new AssertionError();
        }
        this.fontServiceProvider = fontServiceProvider;
        if (!assertionsOff && locationProviderProvider == null) {
            throw new AssertionError();
        }
        this.locationProviderProvider = locationProviderProvider;
        if (!assertionsOff && appSettingsProvider == null) {
            throw new AssertionError();
        }
        this.appSettingsProvider = appSettingsProvider;
        if (!assertionsOff && preferenceGroupsProvider == null) {
            throw new AssertionError();
        }
        this.preferenceGroupsProvider = preferenceGroupsProvider;
        if (!assertionsOff && assetSourceProvider == null) {
            throw new AssertionError();
        }
        this.assetSourceProvider = assetSourceProvider;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
        if (!assertionsOff && alertRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.alertRepositoryProvider = alertRepositoryProvider;
    }

    /**
     * This is the only entry point, since the private constructor routes all creation through
     * here. Providers are held unresolved until get().
     */
    public static Factory<CameraMapController> create(ServiceModule module, Provider<FontService> fontServiceProvider, Provider<LocationProvider> locationProviderProvider, Provider<AppSettings> appSettingsProvider, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<AssetSource> assetSourceProvider, Provider<ScreenConfig> screenConfigProvider, Provider<AlertRepository> alertRepositoryProvider) {
        return new ProvideMapServiceFactory(module, fontServiceProvider, locationProviderProvider, appSettingsProvider, preferenceGroupsProvider, assetSourceProvider, screenConfigProvider, alertRepositoryProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // All seven providers are resolved on every call, in the order written, before
        // provideMapRenderer runs. If one throws, the ones before it have already been resolved
        // and no controller is built. A null controller throws NullPointerException.
        return (CameraMapController) Preconditions.checkNotNull(ServiceModule.provideMapRenderer(this.fontServiceProvider.get(), this.locationProviderProvider.get(), this.appSettingsProvider.get(), this.preferenceGroupsProvider.get(), this.assetSourceProvider.get(), this.screenConfigProvider.get(), this.alertRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

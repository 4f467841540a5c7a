/*
 * Takes the ServiceModule and eight providers through a nested check chain and hands the eight
 * provider values to the static ServiceModule.provideAdvertisementService on each get(). Each
 * field's type, not its name, says what it holds: contextProvider a ScreenConfig, configProvider a
 * NetworkMonitor, settingsProvider a PreferenceGroups, cacheProvider a LicensingApi, adProvider a
 * BannerControllerFactory, networkProvider a ConfigService, scheduleProvider a TrackingService and
 * listenerProvider a Clock.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.BannerControllerFactory;
import com.sysator.common.services.address.Clock;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an AdvertisementService from eight inputs. Two of them come from other factories: the
 * BannerControllerFactory from ProvideAdConfigFactory, and the LicensingApi from
 * ProvideLicenseManagerFactory. One get() can therefore pull in LicensingApi's sixteen inputs as
 * well.
 */
public final class ProvideAdvertisementServiceFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<ScreenConfig> contextProvider;
    private final Provider<NetworkMonitor> configProvider;
    private final Provider<PreferenceGroups> settingsProvider;
    private final Provider<LicensingApi> cacheProvider;
    private final Provider<BannerControllerFactory> adProvider;
    private final Provider<ConfigService> networkProvider;
    private final Provider<TrackingService> scheduleProvider;
    private final Provider<Clock> listenerProvider;

    static {
        // True, so neither the module check nor any level of the provider chain below ever throws.
        $assertionsDisabled = true;
    }

    private ProvideAdvertisementServiceFactory(ServiceModule serviceModule, Provider<ScreenConfig> provider, Provider<NetworkMonitor> provider2, Provider<PreferenceGroups> provider3, Provider<LicensingApi> provider4, Provider<BannerControllerFactory> provider5, Provider<ConfigService> provider6, Provider<TrackingService> provider7, Provider<Clock> provider8) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // Each level assigns one provider field and then nests the test for the next one. With the
        // flag true every condition passes and control reaches the innermost return, so none of
        // the AssertionError lines below runs. Final fields left unassigned on a throw path are
        // allowed, because that path never completes the constructor.
        if ($assertionsDisabled || provider != null) {
            this.contextProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.configProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.settingsProvider = provider3;
                    if ($assertionsDisabled || provider4 != null) {
                        this.cacheProvider = provider4;
                        if ($assertionsDisabled || provider5 != null) {
                            this.adProvider = provider5;
                            if ($assertionsDisabled || provider6 != null) {
                                this.networkProvider = provider6;
                                if ($assertionsDisabled || provider7 != null) {
                                    this.scheduleProvider = provider7;
                                    if ($assertionsDisabled || provider8 != null) {
                                        this.listenerProvider = provider8;
                                        // The only normal exit from the constructor, and the one
                                        // point where all eight final fields are definitely
                                        // assigned.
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
                    throw new AssertionError();
                }
                // Example: with the flag false and provider3 null, contextProvider and
                // configProvider would be set, the third test would fail and control would land
                // here.
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * The only way to build this factory, since the constructor is private; the raw-typed instance
     * is returned as Factory<AdvertisementService> through an unchecked conversion.
     */
    public static Factory<AdvertisementService> create(ServiceModule serviceModule, Provider<ScreenConfig> provider, Provider<NetworkMonitor> provider2, Provider<PreferenceGroups> provider3, Provider<LicensingApi> provider4, Provider<BannerControllerFactory> provider5, Provider<ConfigService> provider6, Provider<TrackingService> provider7, Provider<Clock> provider8) {
        return new ProvideAdvertisementServiceFactory(serviceModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so cacheProvider and adProvider resolve before
        // networkProvider, scheduleProvider and listenerProvider. A null service raises
        // NullPointerException with this message, and the cast matches the type create promised.
        return (AdvertisementService) Preconditions.checkNotNull(ServiceModule.provideAdvertisementService(this.contextProvider.get(), this.configProvider.get(), this.settingsProvider.get(), this.cacheProvider.get(), this.adProvider.get(), this.networkProvider.get(), this.scheduleProvider.get(), this.listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Yields a TrafficLicenseSource built by the static ServiceModule.provideTrafficUpdater. The
 * factory holds six providers, and get reads them in field order: TrafficLayer, LicensingApiRx,
 * AppSettings, ScreenConfig, PreferenceGroups, StoreService. It hands the TrafficLayer,
 * LicensingApiRx, ScreenConfig, PreferenceGroups and StoreService values to the module method,
 * then rejects a null result with a NullPointerException. create is the public entry and forwards
 * its arguments unchanged to the private constructor.
 */
package com.sysator.app.di;

import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.store.StoreService;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTrafficLicenseServiceFactory implements Factory<TrafficLicenseSource> {

    /**
     * Names do not match types: syncSourceProvider supplies the TrafficLayer, sessionProvider the
     * LicensingApiRx, streamProvider the AppSettings, analyticsProvider the ScreenConfig,
     * settingsProvider the PreferenceGroups and serviceProvider the StoreService.
     */
    private final javax.inject.Provider<TrafficLayer> syncSourceProvider;
    private final javax.inject.Provider<LicensingApiRx> sessionProvider;
    private final javax.inject.Provider<AppSettings> streamProvider;
    private final javax.inject.Provider<ScreenConfig> analyticsProvider;
    private final javax.inject.Provider<PreferenceGroups> settingsProvider;
    private final javax.inject.Provider<StoreService> serviceProvider;
    private final ServiceModule module;

    private static final boolean $assertionsDisabled;

    static {
        // Fixed at true, so none of the constructor's null checks can throw and null providers are
        // kept until get dereferences them.
        $assertionsDisabled = true;
    }

    private ProvideTrafficLicenseServiceFactory(ServiceModule module,
            javax.inject.Provider<TrafficLayer> syncSourceProvider,
            javax.inject.Provider<LicensingApiRx> sessionProvider,
            javax.inject.Provider<AppSettings> streamProvider,
            javax.inject.Provider<ScreenConfig> analyticsProvider,
            javax.inject.Provider<PreferenceGroups> settingsProvider,
            javax.inject.Provider<StoreService> serviceProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;

        if (!$assertionsDisabled && syncSourceProvider == null) {
            throw new AssertionError();
        }
        this.syncSourceProvider = syncSourceProvider;

        if (!$assertionsDisabled && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;

        if (!$assertionsDisabled && streamProvider == null) {
            throw new AssertionError();
        }
        this.streamProvider = streamProvider;

        if (!$assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;

        if (!$assertionsDisabled && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;

        if (!$assertionsDisabled && serviceProvider == null) {
            throw new AssertionError();
        }
        this.serviceProvider = serviceProvider;
    }

    @Override
    public TrafficLicenseSource get() {
        // Reading these into locals first fixes the resolution order: TrafficLayer, then
        // LicensingApiRx, then AppSettings, then the three inline providers, which matters if
        // resolving one has side effects.
        TrafficLayer trafficLayer = syncSourceProvider.get();
        LicensingApiRx licensingApi = sessionProvider.get();
        // obtained but not passed to the module
        streamProvider.get();
        // Each call resolves every provider anew, so unscoped bindings give fresh instances per
        // TrafficLicenseSource; only the module's result is checked for null, not the provider
        // values.
        return Preconditions.checkNotNull(
                ServiceModule.provideTrafficUpdater(
                        trafficLayer,
                        licensingApi,
                        analyticsProvider.get(),
                        settingsProvider.get(),
                        serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The six providers all have distinct types, so a swapped argument is a compile error rather
     * than a silent miswiring.
     */
    public static Factory<TrafficLicenseSource> create(
            ServiceModule module,
            javax.inject.Provider<TrafficLayer> syncSourceProvider,
            javax.inject.Provider<LicensingApiRx> sessionProvider,
            javax.inject.Provider<AppSettings> streamProvider,
            javax.inject.Provider<ScreenConfig> analyticsProvider,
            javax.inject.Provider<PreferenceGroups> settingsProvider,
            javax.inject.Provider<StoreService> serviceProvider) {
        return new ProvideTrafficLicenseServiceFactory(module, syncSourceProvider, sessionProvider, streamProvider, analyticsProvider, settingsProvider, serviceProvider);
    }

}

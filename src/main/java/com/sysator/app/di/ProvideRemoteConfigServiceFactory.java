/*
 * Dagger factory for ConfigService: each get() fetches a NetworkMonitor, a ScreenConfig and a
 * PreferenceGroups, in that order, passes them to the static ServiceModule.provideConfigService
 * and rejects a null result.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.config.ConfigService;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Factory, so get() returns Object; create hands the instance out as Factory<ConfigService>
 * through an unchecked conversion.
 */
public final class ProvideRemoteConfigServiceFactory
implements Factory {
    private static final boolean assertionsOff;
    private final ServiceModule module;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<ScreenConfig> screenConfigProvider;
    private final Provider<PreferenceGroups> preferenceGroupsProvider;

    static {
        // Set to true, which makes every `!assertionsOff && x == null` check false, so the
        // constructor never throws AssertionError and accepts null arguments.
        assertionsOff = true;
    }

    private ProvideRemoteConfigServiceFactory(ServiceModule module, Provider<NetworkMonitor> networkMonitorProvider, Provider<ScreenConfig> screenConfigProvider, Provider<PreferenceGroups> preferenceGroupsProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && networkMonitorProvider == null) {
            throw new AssertionError();
        }
        this.networkMonitorProvider = networkMonitorProvider;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
        if (!assertionsOff && preferenceGroupsProvider == null) {
            throw new AssertionError();
        }
        this.preferenceGroupsProvider = preferenceGroupsProvider;
    }

    /**
     * Only entry point, since the constructor is private; the returned factory holds its providers
     * but no built ConfigService.
     */
    public static Factory<ConfigService> create(ServiceModule module, Provider<NetworkMonitor> networkMonitorProvider, Provider<ScreenConfig> screenConfigProvider, Provider<PreferenceGroups> preferenceGroupsProvider) {
        return new ProvideRemoteConfigServiceFactory(module, networkMonitorProvider, screenConfigProvider, preferenceGroupsProvider);
    }

    @Override
    public final Object get() {
        // No result is cached, so each call rebuilds from current provider values; a null from
        // provideConfigService throws NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceModule.provideConfigService(this.networkMonitorProvider.get(), this.screenConfigProvider.get(), this.preferenceGroupsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

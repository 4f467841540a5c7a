/*
 * Builds a PopupChecker for the dependency graph from a StoreService, PreferenceGroups and
 * NetworkMonitor. create wraps the module and the three providers in a new factory. Each get then
 * fetches one value from each provider, in that order, and passes them to the module's
 * providePopupChecker, failing with a NullPointerException if that returns null. Nothing is
 * cached, so each get may yield a new checker.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.startup.PopupChecker;
import com.sysator.common.services.store.StoreService;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStoreStartupStepFactory
implements Factory {
    private static final boolean assertionsOff;
    /**
     * Receiver for providePopupChecker in get; since the constructor's checks are disabled, a null
     * module is only caught there, as a NullPointerException.
     */
    private final ServiceModule module;
    private final Provider<StoreService> storeServiceProvider;
    private final Provider<PreferenceGroups> preferenceGroupsProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;

    static {
        // True for good, which turns each null check in the constructor into dead branches.
        assertionsOff = true;
    }

    private ProvideStoreStartupStepFactory(ServiceModule module, Provider<StoreService> storeServiceProvider, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<NetworkMonitor> networkMonitorProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && storeServiceProvider == null) {
            throw new AssertionError();
        }
        this.storeServiceProvider = storeServiceProvider;
        if (!assertionsOff && preferenceGroupsProvider == null) {
            throw new AssertionError();
        }
        this.preferenceGroupsProvider = preferenceGroupsProvider;
        if (!assertionsOff && networkMonitorProvider == null) {
            throw new AssertionError();
        }
        this.networkMonitorProvider = networkMonitorProvider;
    }

    public static Factory<PopupChecker> create(ServiceModule module, Provider<StoreService> storeServiceProvider, Provider<PreferenceGroups> preferenceGroupsProvider, Provider<NetworkMonitor> networkMonitorProvider) {
        return new ProvideStoreStartupStepFactory(module, storeServiceProvider, preferenceGroupsProvider, networkMonitorProvider);
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(this.module.providePopupChecker(this.storeServiceProvider.get(), this.preferenceGroupsProvider.get(), this.networkMonitorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory that yields a CrashlyticsTracker: create() wraps the module and a ScreenConfig
 * provider, and each get() pulls a fresh ScreenConfig from that provider and hands it to the
 * static ServiceModule.provideCrashlyticsTracker.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.CrashlyticsTracker;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideEventTrackerFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<ScreenConfig> screenConfigProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    private ProvideEventTrackerFactory(ServiceModule module, Provider<ScreenConfig> screenConfigProvider) {
        // The flag is copied once. A null screenConfigProvider is therefore accepted here and only
        // fails, with a NullPointerException, on the first get().
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && screenConfigProvider == null) {
            throw new AssertionError();
        }
        this.screenConfigProvider = screenConfigProvider;
    }

    public static Factory<CrashlyticsTracker> create(ServiceModule module, Provider<ScreenConfig> screenConfigProvider) {
        return new ProvideEventTrackerFactory(module, screenConfigProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The result gets no null check, so a null tracker from the module is returned as is.
        return ServiceModule.provideCrashlyticsTracker(this.screenConfigProvider.get());
    }
}

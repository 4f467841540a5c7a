/*
 * Hands the ScreenConfig from its provider to the static ServiceModule.provideOptionalPoiService
 * and returns that result directly.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.AnalyticsListener;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AnalyticsListener from the current ScreenConfig on every get(); nothing is cached
 * here.
 */
public final class ProvideScreenTrackerFactory implements Factory<AnalyticsListener> {
    private final ServiceModule module;
    private final Provider<ScreenConfig> dependencyProvider;

    private ProvideScreenTrackerFactory(
            ServiceModule module, Provider<ScreenConfig> dependencyProvider) {
        // These are plain assert statements, so they test for null only when the runtime has
        // assertions enabled; otherwise a null argument is stored without error.
        assert module != null;
        this.module = module;
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public AnalyticsListener get() {
        // Unlike the factories that wrap their result in Preconditions.checkNotNull, this returns
        // whatever the provide method gives, null included.
        return ServiceModule.provideOptionalPoiService(dependencyProvider.get());
    }

    public static Factory<AnalyticsListener> create(
            ServiceModule module,
            Provider<ScreenConfig> dependencyProvider) {
        return new ProvideScreenTrackerFactory(module, dependencyProvider);
    }
}

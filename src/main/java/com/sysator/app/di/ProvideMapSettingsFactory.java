/*
 * Adapts ServiceModule.provideRouteCache to Dagger's Factory. create() stores the ScreenConfig
 * provider, and each get() resolves it, calls provideRouteCache again and returns the null-checked
 * CameraModeSet.
 */
package com.sysator.app.di;

import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CameraModeSet by passing the ScreenConfig to ServiceModule.provideRouteCache.
 */
public final class ProvideMapSettingsFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<ScreenConfig> settings;

    static {
        // Fixed to true, so the constructor's checks never throw. A null provider fails only once
        // get() calls settings.get().
        $assertionsDisabled = true;
    }

    private ProvideMapSettingsFactory(ServiceModule serviceModule, Provider<ScreenConfig> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.settings = provider;
    }

    /**
     * The only way to build one, because the constructor is private. It is typed as
     * Factory<CameraModeSet> although the class implements the raw Factory.
     */
    public static Factory<CameraModeSet> create(ServiceModule serviceModule, Provider<ScreenConfig> provider) {
        return new ProvideMapSettingsFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        // The ScreenConfig is fetched on each call. A null from provideRouteCache throws a
        // NullPointerException.
        return (CameraModeSet) Preconditions.checkNotNull(ServiceModule.provideRouteCache(this.settings.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

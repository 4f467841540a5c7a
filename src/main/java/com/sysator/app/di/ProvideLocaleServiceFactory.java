/*
 * Builds an AssetSource for Dagger by calling ServiceModule.provideAppConfig with a Context, a
 * ScreenConfig and an Environment2, each taken fresh from its provider on every get(). The fields
 * are declared in a different order from the constructor parameters, but get() passes them in the
 * constructor's order: context, settings, environment.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.environment.Environment2;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocaleServiceFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final Provider<Context> context;
    private final Provider<Environment2> environment;
    private final ServiceModule module;
    private final Provider<ScreenConfig> settings;

    static {
        $assertionsDisabled = true;
    }

    /**
     * Each check is skipped because the flag is true, so a null provider is only found later, when
     * get() dereferences it and throws NullPointerException.
     */
    private ProvideLocaleServiceFactory(ServiceModule serviceModule, Provider<Context> provider, Provider<ScreenConfig> provider2, Provider<Environment2> provider3) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.context = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.settings = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.environment = provider3;
    }

    public static Factory<AssetSource> create(ServiceModule serviceModule, Provider<Context> provider, Provider<ScreenConfig> provider2, Provider<Environment2> provider3) {
        return new ProvideLocaleServiceFactory(serviceModule, provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right. If settings.get() throws, context has already
        // been resolved, environment is never asked and provideAppConfig never runs.
        return (AssetSource) Preconditions.checkNotNull(ServiceModule.provideAppConfig(this.context.get(), this.settings.get(), this.environment.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

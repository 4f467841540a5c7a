/*
 * Adapts the static ServiceModule.provideContext method into a Factory. Each get() reads a Context
 * from the stored provider, passes it to that method and casts the result to ScreenConfig. A null
 * result becomes a NullPointerException carrying the Dagger message instead of reaching consumers.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ScreenConfig that several factories here consume, including
 * ProvideLicenseManagerFactory, ProvideApkUpdateServiceFactory and ProvideAdvertisementServiceFactory. It is built
 * from an Android Context.
 */
public final class ProvideAppConfigFactory implements Factory {
    private static final boolean $assertionsDisabled;
    private final ServiceModule module;
    private final Provider<Context> contextProvider;

    static {
        $assertionsDisabled = true;
    }

    private ProvideAppConfigFactory(ServiceModule serviceModule, Provider<Context> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // With $assertionsDisabled true, the first disjunct short-circuits. The provider is
        // therefore always stored and the method returns, so the AssertionError after this block
        // is never reached.
        if ($assertionsDisabled || provider != null) {
            this.contextProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<ScreenConfig> create(ServiceModule serviceModule, Provider<Context> provider) {
        return new ProvideAppConfigFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        return (ScreenConfig) Preconditions.checkNotNull(ServiceModule.provideContext(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

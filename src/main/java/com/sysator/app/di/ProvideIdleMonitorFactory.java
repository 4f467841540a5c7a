/*
 * Dagger factory for AppAware: get() hands the AppSettings from its provider to
 * ServiceModule.provideAlarmService and rejects a null result.
 */
package com.sysator.app.di;

import com.sysator.common.services.appbinding.AppAware;
import com.sysator.config.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideIdleMonitorFactory implements Factory<AppAware> {
    private final Provider<AppSettings> streamProvider;

    static {
        // Assigns the static final flag declared at the bottom of the class. Because it is true,
        // both constructor checks are inert.
        $assertionsDisabled = true;
    }

    private ProvideIdleMonitorFactory(ServiceModule module,
            Provider<AppSettings> streamProvider) {
        // A null module or streamProvider passes here. A null streamProvider surfaces only when
        // get() dereferences it.
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && streamProvider == null) {
            throw new AssertionError();
        }
        this.streamProvider = streamProvider;
    }

    public static Factory<AppAware> create(
            ServiceModule module, Provider<AppSettings> streamProvider) {
        return new ProvideIdleMonitorFactory(module, streamProvider);
    }

    @Override
    public final AppAware get() {
        // Each call fetches AppSettings again and calls the module again. No instance is kept by
        // the factory.
        return Preconditions.checkNotNull(
                ServiceModule.provideAlarmService(streamProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private final ServiceModule module;

    private static final boolean $assertionsDisabled;
}

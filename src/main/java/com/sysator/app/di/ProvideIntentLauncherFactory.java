/*
 * create() keeps a Context provider, and each get() resolves it and passes it to
 * ServiceModule.provideIntentLauncher.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.intent.IntentLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields the IntentLauncher built from the application context, anew on every get().
 */
public final class ProvideIntentLauncherFactory implements Factory<IntentLauncher> {
    private final ServiceModule module;
    private final Provider<Context> contextProvider;

    /**
     * Unlike the other factories in this package, this constructor makes no null checks, so null
     * arguments are stored without error.
     */
    private ProvideIntentLauncherFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<IntentLauncher> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideIntentLauncherFactory(module, contextProvider);
    }

    @Override
    public final IntentLauncher get() {
        // The Context provider is queried again on each call. A null IntentLauncher throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                ServiceModule.provideIntentLauncher(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

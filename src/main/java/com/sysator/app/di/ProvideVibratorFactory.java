/*
 * Provides the system Vibrator: every get takes a Context from contextProvider, calls the static
 * ServiceModule.provideVibrator with it and throws a NullPointerException carrying Dagger's
 * message if that yields null.
 */
package com.sysator.app.di;

import android.content.Context;
import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideVibratorFactory implements Factory<Vibrator> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ProvideVibratorFactory(ServiceModule module, Provider<Context> contextProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise nulls are stored, and
        // a null contextProvider then fails in get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Vibrator get() {
        return Preconditions.checkNotNull(
                ServiceModule.provideVibrator(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Vibrator> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideVibratorFactory(module, contextProvider);
    }
}

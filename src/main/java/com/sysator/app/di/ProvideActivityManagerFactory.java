/*
 * Supplies the ActivityManager built by the static ServiceModule.provideActivityManager from the
 * Context provider's current value; create is the only way to build one.
 */
package com.sysator.app.di;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideActivityManagerFactory implements Factory<ActivityManager> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ProvideActivityManagerFactory(ServiceModule module, Provider<Context> contextProvider) {
        // These plain asserts run only when the JVM enables assertions; otherwise a null argument
        // is stored as given.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityManager get() {
        // A null ActivityManager turns into a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                ServiceModule.provideActivityManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityManager> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideActivityManagerFactory(module, contextProvider);
    }
}

/*
 * Provides the platform TelephonyManager: each get reads a Context from the injected provider and
 * passes it to the static ServiceModule.provideTelephonyManager, throwing a NullPointerException
 * if the result is null.
 */
package com.sysator.app.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ProvideTelephonyManagerFactory(ServiceModule module, Provider<Context> contextProvider) {
        // These asserts run only when Java assertions are enabled at runtime; otherwise null
        // arguments are stored without complaint.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public TelephonyManager get() {
        return Preconditions.checkNotNull(
                ServiceModule.provideTelephonyManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TelephonyManager> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideTelephonyManagerFactory(module, contextProvider);
    }
}

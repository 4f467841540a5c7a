/*
 * Supplies an Android NotificationManager by taking a Context from contextProvider on each get and
 * passing it to the static ServiceModule.provideNotificationManager, with checkNotNull turning a
 * null result into a NullPointerException carrying the message.
 */
package com.sysator.app.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNotificationManagerFactory implements Factory<NotificationManager> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ProvideNotificationManagerFactory(ServiceModule module, Provider<Context> contextProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // stored unchecked.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManager get() {
        return Preconditions.checkNotNull(
                ServiceModule.provideNotificationManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationManager> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideNotificationManagerFactory(module, contextProvider);
    }
}

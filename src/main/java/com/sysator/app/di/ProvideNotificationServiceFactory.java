/*
 * Supplies a NotificationService to the Dagger graph. create stores a ServiceModule with Context
 * and NotificationManager providers. Each get fetches the Context, then the NotificationManager,
 * and passes both to the static ServiceModule.provideNotificationService.
 */
package com.sysator.app.di;

import android.app.NotificationManager;
import android.content.Context;

import com.sysator.common.services.notification.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNotificationServiceFactory implements Factory {
    private static final boolean ASSERTIONS_OFF;
    private final ServiceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<NotificationManager> notificationManagerProvider;

    static {
        // the null checks on the dependencies never run
        ASSERTIONS_OFF = true;
    }

    /**
     * With ASSERTIONS_OFF true the null tests are short-circuited, so a null provider is accepted
     * here and fails only when get dereferences it.
     */
    private ProvideNotificationServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider) {
        boolean assertionsOff = ASSERTIONS_OFF;
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!assertionsOff && notificationManagerProvider == null) {
            throw new AssertionError();
        }
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static Factory<NotificationService> create(ServiceModule module, Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider) {
        return new ProvideNotificationServiceFactory(module, contextProvider, notificationManagerProvider);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A null from provideNotificationService makes checkNotNull throw a NullPointerException
        // with this message.
        return (NotificationService) Preconditions.checkNotNull(ServiceModule.provideNotificationService(this.contextProvider.get(), this.notificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger members injector for BackgroundDownloadsAndroidService. It keeps one provider per
 * dependency, and on injectMembers it takes a value from each provider and writes it into the
 * service's fields. Instances are built only through the static create factory. Whether each get
 * returns a shared or a new object depends on the providers passed in.
 */
package com.sysator.common.services.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.sysator.common.services.download.InstallationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundDownloadsServiceInjector implements MembersInjector<BackgroundDownloadsAndroidService> {
	private final Provider<Context> contextProvider;
	/**
	 * Supplies the InstallationManager that ends up in the service's productInstallationService
	 * field.
	 */
	private final Provider<InstallationManager> serviceProvider;
	private final Provider<NotificationManager> notificationManagerProvider;
	private final Provider<NotificationService> notificationServiceProvider;

	@Override
	public void injectMembers(BackgroundDownloadsAndroidService instance) {
		// A null target fails at once, before any provider is queried or any field is written.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.appContext = contextProvider.get();
		instance.productInstallationService = serviceProvider.get();
		instance.notificationManager = notificationManagerProvider.get();
		instance.notificationService = notificationServiceProvider.get();
	}

	private BackgroundDownloadsServiceInjector(Provider<Context> contextProvider,
                                             Provider<InstallationManager> serviceProvider,
                                             Provider<NotificationManager> notificationManagerProvider,
                                             Provider<NotificationService> notificationServiceProvider) {
		// Checked only when assertions are enabled; with them off, a null provider is stored and
		// surfaces as a NullPointerException on the first injectMembers call.
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
		assert notificationManagerProvider != null;
		this.notificationManagerProvider = notificationManagerProvider;
		assert notificationServiceProvider != null;
		this.notificationServiceProvider = notificationServiceProvider;
	}

	/**
	 * Sole way to build the injector, since the constructor is private.
	 */
	public static MembersInjector<BackgroundDownloadsAndroidService> create(Provider<Context> contextProvider,
                                                              Provider<InstallationManager> serviceProvider,
                                                              Provider<NotificationManager> notificationManagerProvider,
                                                              Provider<NotificationService> notificationServiceProvider) {
		return new BackgroundDownloadsServiceInjector(contextProvider, serviceProvider, notificationManagerProvider, notificationServiceProvider);
	}
}

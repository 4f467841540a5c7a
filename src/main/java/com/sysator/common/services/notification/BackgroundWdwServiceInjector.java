/*
 * Dagger members injector that fills the three injected fields of BackgroundWdwAndroidService from
 * providers each time injectMembers runs. It is built through the static create factory.
 */
package com.sysator.common.services.notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundWdwServiceInjector implements MembersInjector<BackgroundWdwAndroidService> {
	private final Provider<Context> contextProvider;
	private final Provider<BackgroundWdwService> backgroundWdwServiceProvider;
	private final Provider<NotificationService> notificationServiceProvider;

	@Override
	public void injectMembers(BackgroundWdwAndroidService instance) {
		// A null service throws before any provider is read.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.appContext = contextProvider.get();
		instance.backgroundWdwService = backgroundWdwServiceProvider.get();
		instance.notificationService = notificationServiceProvider.get();
	}

	private BackgroundWdwServiceInjector(Provider<Context> contextProvider,
                                       Provider<BackgroundWdwService> backgroundWdwServiceProvider,
                                       Provider<NotificationService> notificationServiceProvider) {
		// The asserts catch null providers only when assertions are enabled.
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert backgroundWdwServiceProvider != null;
		this.backgroundWdwServiceProvider = backgroundWdwServiceProvider;
		assert notificationServiceProvider != null;
		this.notificationServiceProvider = notificationServiceProvider;
	}

	/**
	 * Arguments map in order to appContext, backgroundWdwService and notificationService.
	 */
	public static MembersInjector<BackgroundWdwAndroidService> create(Provider<Context> contextProvider,
                                                        Provider<BackgroundWdwService> backgroundWdwServiceProvider,
                                                        Provider<NotificationService> notificationServiceProvider) {
		return new BackgroundWdwServiceInjector(contextProvider, backgroundWdwServiceProvider, notificationServiceProvider);
	}
}

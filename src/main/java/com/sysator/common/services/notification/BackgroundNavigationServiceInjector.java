/*
 * Dagger members injector for BackgroundNavigationAndroidService. It copies five dependencies,
 * read from their providers at injection time, into the service's public fields. It is created
 * only through the static create method. Each injectMembers call asks every provider again, so
 * repeated injection can hand over new instances if the providers are unscoped.
 */
package com.sysator.common.services.notification;

import android.content.Context;

import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.RoutingView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundNavigationServiceInjector implements MembersInjector<BackgroundNavigationAndroidService> {
	private final Provider<Context> contextProvider;
	private final Provider<RoutingView> routeCalculationServiceProvider;
	/**
	 * The LocationSource from this provider is written to the service's positionService field.
	 */
	private final Provider<LocationSource> locationServiceProvider;
	/**
	 * Its value goes to backgroundNavigationService; whether this is the same object used
	 * elsewhere depends on how the provider is scoped.
	 */
	private final Provider<BackgroundNavigationService> backgroundNavigationServiceProvider;
	private final Provider<NotificationService> notificationServiceProvider;

	@Override
	public void injectMembers(BackgroundNavigationAndroidService instance) {
		// Rejects a null target up front, before any provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.appContext = contextProvider.get();
		instance.routeCalculationService = routeCalculationServiceProvider.get();
		instance.positionService = locationServiceProvider.get();
		instance.backgroundNavigationService = backgroundNavigationServiceProvider.get();
		instance.notificationService = notificationServiceProvider.get();
	}

	private BackgroundNavigationServiceInjector(Provider<Context> contextProvider,
	                                            Provider<RoutingView> routeCalculationServiceProvider,
	                                            Provider<LocationSource> locationServiceProvider,
	                                            Provider<BackgroundNavigationService> backgroundNavigationServiceProvider,
	                                            Provider<NotificationService> notificationServiceProvider) {
		// These null checks are Java asserts, active only when assertions are enabled.
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert routeCalculationServiceProvider != null;
		this.routeCalculationServiceProvider = routeCalculationServiceProvider;
		assert locationServiceProvider != null;
		this.locationServiceProvider = locationServiceProvider;
		assert backgroundNavigationServiceProvider != null;
		this.backgroundNavigationServiceProvider = backgroundNavigationServiceProvider;
		assert notificationServiceProvider != null;
		this.notificationServiceProvider = notificationServiceProvider;
	}

	/**
	 * Only way to build the injector, since the constructor is private; the argument order must
	 * match the constructor's.
	 */
	public static MembersInjector<BackgroundNavigationAndroidService> create(Provider<Context> contextProvider,
	                                                             Provider<RoutingView> routeCalculationServiceProvider,
	                                                             Provider<LocationSource> locationServiceProvider,
	                                                             Provider<BackgroundNavigationService> backgroundNavigationServiceProvider,
	                                                             Provider<NotificationService> notificationServiceProvider) {
		return new BackgroundNavigationServiceInjector(contextProvider, routeCalculationServiceProvider, locationServiceProvider, backgroundNavigationServiceProvider, notificationServiceProvider);
	}
}

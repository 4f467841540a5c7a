/*
 * Constructs the UpdatesService for the dependency graph out of ten collaborators: a Context,
 * WorkManager, AppBootManager, PreferenceGroups, NetworkMonitor, SessionService, LicensingApiRx,
 * TrackingService, NotificationManager and NotificationService. create passes the module and the
 * ten providers straight to the private constructor, which stores them in parameter order. get
 * resolves each provider once per call, in the same order, hands the values to the static
 * ServiceModule.provideUpdateService and casts the checked, non-null result to UpdatesService.
 */
package com.sysator.app.di;

import android.app.NotificationManager;
import android.content.Context;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.notification.NotificationService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.AppBootManager;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.updates.UpdatesService;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUpdatesServiceFactory
        implements Factory {
  /**
   * Because this is true, each assert in the constructor is satisfied regardless of runtime
   * assertion settings, so no null provider is rejected at construction.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<Context> context;
  private final Provider<androidx.work.WorkManager> workManager;
  /**
   * startupService holds the AppBootManager provider and commonService the NetworkMonitor
   * provider; settings supplies PreferenceGroups.
   */
  private final Provider<AppBootManager> startupService;
  private final Provider<PreferenceGroups> settings;
  private final Provider<NetworkMonitor> commonService;
  private final Provider<SessionService> sessionService;
  private final Provider<LicensingApiRx> licensingApi;
  private final Provider<TrackingService> trackingService;
  private final Provider<NotificationManager> notificationManager;
  private final Provider<NotificationService> notificationService;

  /**
   * Parameters are numbered, not named: paramProvider is the Context, paramProvider1 the
   * WorkManager and so on up to paramProvider9, the NotificationService; create uses the same
   * numbering.
   */
  private ProvideUpdatesServiceFactory(
      ServiceModule paramServiceModule,
      Provider<Context> paramProvider,
      Provider<androidx.work.WorkManager> paramProvider1,
      Provider<AppBootManager> paramProvider2,
      Provider<PreferenceGroups> paramProvider3,
      Provider<NetworkMonitor> paramProvider4,
      Provider<SessionService> paramProvider5,
      Provider<LicensingApiRx> paramProvider6,
      Provider<TrackingService> paramProvider7,
      Provider<NotificationManager> paramProvider8,
      Provider<NotificationService> paramProvider9) {
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    context = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    workManager = paramProvider1;
    assert (assertionsOff || paramProvider2 != null);
    startupService = paramProvider2;
    assert (assertionsOff || paramProvider3 != null);
    settings = paramProvider3;
    assert (assertionsOff || paramProvider4 != null);
    commonService = paramProvider4;
    assert (assertionsOff || paramProvider5 != null);
    sessionService = paramProvider5;
    assert (assertionsOff || paramProvider6 != null);
    licensingApi = paramProvider6;
    assert (assertionsOff || paramProvider7 != null);
    trackingService = paramProvider7;
    assert (assertionsOff || paramProvider8 != null);
    notificationManager = paramProvider8;
    assert (assertionsOff || paramProvider9 != null);
    notificationService = paramProvider9;
  }

  /**
   * All ten provider types are distinct, so most argument swaps fail to compile instead of
   * miswiring.
   */
  public static Factory<UpdatesService> create(
      ServiceModule paramServiceModule,
      Provider<Context> paramProvider,
      Provider<androidx.work.WorkManager> paramProvider1,
      Provider<AppBootManager> paramProvider2,
      Provider<PreferenceGroups> paramProvider3,
      Provider<NetworkMonitor> paramProvider4,
      Provider<SessionService> paramProvider5,
      Provider<LicensingApiRx> paramProvider6,
      Provider<TrackingService> paramProvider7,
      Provider<NotificationManager> paramProvider8,
      Provider<NotificationService> paramProvider9) {
    return new ProvideUpdatesServiceFactory(
    		paramServiceModule,
            paramProvider,
            paramProvider1,
            paramProvider2,
            paramProvider3,
            paramProvider4,
            paramProvider5,
            paramProvider6,
            paramProvider7,
            paramProvider8,
            paramProvider9
    );
  }

  /**
   * Any provider that throws aborts the call before provideUpdateService runs, and providers later
   * in the list are not asked.
   */
  @Override
  public final Object get() {
    // The cast is needed because the raw Factory makes get return Object; checkNotNull throws a
    // NullPointerException with the message below if provideUpdateService returns null, so callers
    // never see null. Nothing is cached: a second get builds and may return a separate
    // UpdatesService.
    return (UpdatesService)
    		Preconditions.checkNotNull(
                    ServiceModule.provideUpdateService(
                            context.get(),
                            workManager.get(),
                            startupService.get(),
                            settings.get(),
                            commonService.get(),
                            sessionService.get(),
                            licensingApi.get(),
                            trackingService.get(),
                            notificationManager.get(),
                            notificationService.get()
                    ),
                    "Cannot return null from a non-@Nullable @Provides method"
    		);
  }
}

/*
 * Produces a HelpCenterService for the dependency graph. The factory keeps six providers,
 * supplying a ResourceReader, SessionService, TrackingService, NetworkMonitor, ServiceUrls and
 * ClientFactory. Each get draws one value from every provider and feeds them positionally to the
 * static ServiceModule.provideBackupStore, then casts the non-null result to HelpCenterService.
 * create is the only way in, because the constructor is private.
 */
package com.sysator.app.di;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.common.services.zendesk.HelpCenterService;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.config.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSupportInfoCollectorFactory
        implements Factory {
  /**
   * Constant true makes every assert in the constructor pass, whether or not Java assertions are
   * enabled, so null providers are accepted and only surface when get calls them.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  /**
   * Field names do not follow the types: clock holds the ResourceReader provider, ownerService the
   * NetworkMonitor, mediaService the ServiceUrls and sessionStore the ClientFactory.
   */
  private final Provider<ResourceReader> clock;
  private final Provider<SessionService> sessionService;
  private final Provider<TrackingService> trackingService;
  private final Provider<NetworkMonitor> ownerService;
  private final Provider<ServiceUrls> mediaService;
  private final Provider<ClientFactory> sessionStore;

  private ProvideSupportInfoCollectorFactory(ServiceModule paramServiceModule, Provider<ResourceReader> paramProvider, Provider<SessionService> paramProvider1, Provider<TrackingService> paramProvider2, Provider<NetworkMonitor> paramProvider3, Provider<ServiceUrls> paramProvider4, Provider<ClientFactory> paramProvider5) {
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    clock = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    sessionService = paramProvider1;
    assert (assertionsOff || paramProvider2 != null);
    trackingService = paramProvider2;
    assert (assertionsOff || paramProvider3 != null);
    ownerService = paramProvider3;
    assert (assertionsOff || paramProvider4 != null);
    mediaService = paramProvider4;
    assert (assertionsOff || paramProvider5 != null);
    sessionStore = paramProvider5;
  }

  public static Factory<HelpCenterService> create(
          ServiceModule paramServiceModule,
          Provider<ResourceReader> paramProvider,
          Provider<SessionService> paramProvider1,
          Provider<TrackingService> paramProvider2,
          Provider<NetworkMonitor> paramProvider3,
          Provider<ServiceUrls> paramProvider4,
          Provider<ClientFactory> paramProvider5
  ) {
      return new ProvideSupportInfoCollectorFactory(
              paramServiceModule,
              paramProvider,
              paramProvider1,
              paramProvider2,
              paramProvider3,
              paramProvider4,
              paramProvider5
      );
  }

  @Override
  public final Object get() {
    // Argument order must match provideBackupStore's parameter list; the providers are read left
    // to right, so a provider that throws stops the later ones from being asked, and a null from
    // the module becomes a NullPointerException before the cast.
    return (HelpCenterService)
    		Preconditions.checkNotNull(ServiceModule.provideBackupStore(
                            clock.get(),
                            sessionService.get(),
                            trackingService.get(),
                            ownerService.get(),
                            mediaService.get(),
                            sessionStore.get()
                    ),
    		        "Cannot return null from a non-@Nullable @Provides method"
            );
  }
}

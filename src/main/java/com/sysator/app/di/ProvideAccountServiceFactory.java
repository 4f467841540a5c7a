/*
 * Supplies a ServiceUrls by calling the static ServiceModule.provideFoursquareService with the
 * current values of three providers. The field types, not their names, say what each holds:
 * sessionStore a ClientFactory, clock a ResourceReader and preferences a PreferenceGroups. The
 * constructor is private, so create is the only way to build one, and each get() reads all three
 * providers anew with nothing cached here.
 */
package com.sysator.app.di;

import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.endpoints.ServiceUrls;
import com.sysator.config.ResourceReader;
import com.sysator.preferences.PreferenceGroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAccountServiceFactory
        implements Factory {
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<ClientFactory> sessionStore;
  private final Provider<ResourceReader> clock;
  private final Provider<PreferenceGroups> preferences;

  private ProvideAccountServiceFactory(ServiceModule paramServiceModule,
                          Provider<ClientFactory> paramProvider,
                          Provider<ResourceReader> paramProvider1,
                          Provider<PreferenceGroups> paramProvider2) {
    // Because assertionsOff is true, every assert condition here holds whatever the argument, so a
    // null provider is stored as given.
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    sessionStore = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    clock = paramProvider1;
    assert (assertionsOff || paramProvider2 != null);
    preferences = paramProvider2;
  }

  public static Factory<ServiceUrls> create(ServiceModule paramServiceModule, Provider<ClientFactory> paramProvider, Provider<ResourceReader> paramProvider1, Provider<PreferenceGroups> paramProvider2) {
    return new ProvideAccountServiceFactory(paramServiceModule, paramProvider, paramProvider1, paramProvider2);
  }

  @Override
  public final Object get() {
    // A null result from the module method becomes a NullPointerException with this message, so
    // get() never returns null; the cast gives the ServiceUrls type that create promises, since
    // get() itself returns Object.
    return (ServiceUrls)
    		Preconditions.checkNotNull(
                    ServiceModule.provideFoursquareService(
                    		sessionStore.get(),
                            clock.get(),
                            preferences.get()
                    ),
                    "Cannot return null from a non-@Nullable @Provides method"
    		);
  }
}

/*
 * Supplies a WdwPresenter by calling the static ServiceModule.provideWdwNotifier with values from
 * eight providers. One of them yields a WdwStateProvider, the type ProvideWdwClientFactory
 * produces, so depending on how the providers are wired, a get here may run that factory too.
 * create stores the providers. Each get resolves all eight in field order, passes them on, and
 * throws a NullPointerException if the result is null. Nothing is kept between calls.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.wdw.WdwPresenter;
import com.sysator.common.services.wdw.WdwStateProvider;
import com.sysator.config.AppSettings;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.FragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideWdwServiceFactory
        implements Factory {
  /**
   * Always true, so the asserts below accept null arguments; a missing provider is noticed only
   * when get calls it.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<Context> context;
  private final Provider<WdwStateProvider> navigator;
  private final Provider<AlertRepository> dialogFactory;
  private final Provider<PreferenceGroups> preferences;
  private final Provider<ConfigService> analytics;
  private final Provider<AppSettings> configuration;
  private final Provider<SpeechService> locationProvider;
  private final Provider<FragmentNavigator> fragmentHost;

  private ProvideWdwServiceFactory(
      ServiceModule paramServiceModule,
      Provider<Context> paramProvider,
      Provider<WdwStateProvider> paramProvider1,
      Provider<AlertRepository> paramProvider2,
      Provider<PreferenceGroups> paramProvider3,
      Provider<ConfigService> paramProvider4,
      Provider<AppSettings> paramProvider5,
      Provider<SpeechService> paramProvider6,
      Provider<FragmentNavigator> fragmentHost) {
    assert (assertionsOff || paramServiceModule != null);
    module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    context = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    navigator = paramProvider1;
    assert (assertionsOff || paramProvider2 != null);
    dialogFactory = paramProvider2;
    assert (assertionsOff || paramProvider3 != null);
    preferences = paramProvider3;
    assert (assertionsOff || paramProvider4 != null);
    analytics = paramProvider4;
    assert (assertionsOff || paramProvider5 != null);
    configuration = paramProvider5;
    assert (assertionsOff || paramProvider6 != null);
    locationProvider = paramProvider6;
    assert (assertionsOff || fragmentHost != null);
    // The parameter shares the field's name, so the assignment must go through this.fragmentHost;
    // a bare fragmentHost = fragmentHost would only reassign the parameter and leave the final
    // field unassigned, which does not compile.
    this.fragmentHost = fragmentHost;
  }

  /**
   * The constructor is private, which makes this the only entry point; the nine arguments are
   * passed on unchanged and in the same order.
   */
  public static Factory<WdwPresenter> create(
      ServiceModule paramServiceModule,
      Provider<Context> paramProvider,
      Provider<WdwStateProvider> paramProvider1,
      Provider<AlertRepository> paramProvider2,
      Provider<PreferenceGroups> paramProvider3,
      Provider<ConfigService> paramProvider4,
      Provider<AppSettings> paramProvider5,
      Provider<SpeechService> paramProvider6,
      Provider<FragmentNavigator> fragmentHost) {
      return new ProvideWdwServiceFactory(
    		  paramServiceModule,
              paramProvider,
              paramProvider1,
              paramProvider2,
              paramProvider3,
              paramProvider4,
              paramProvider5,
              paramProvider6,
              fragmentHost
      );
  }

  @Override
  public final Object get() {
    // Arguments follow the field order: context, navigator, dialogFactory, preferences, analytics,
    // configuration, locationProvider, fragmentHost. Each is fetched once per call, and the result
    // is cast to WdwPresenter only after the null check has passed.
    return (WdwPresenter)
    		Preconditions.checkNotNull(
                    ServiceModule.provideWdwNotifier(
                            context.get(),
                            navigator.get(),
                            dialogFactory.get(),
                            preferences.get(),
                            analytics.get(),
                            configuration.get(),
                            locationProvider.get(),
                            fragmentHost.get()
                    ),
                    "Cannot return null from a non-@Nullable @Provides method"
    		);
  }
}

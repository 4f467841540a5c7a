/*
 * Builds a UserActionListener on every get by resolving five providers and passing them, in order,
 * to the static ServiceModule.provideZoneService. A null from that method becomes a
 * NullPointerException. Unlike ProvideWdwClientFactory and its neighbours, it implements the
 * generic Factory<UserActionListener>, so get is typed and needs no cast.
 */
package com.sysator.app.di;

import com.sysator.app.Application;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.screen.UserActionListener;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a UserActionListener from ServiceModule.provideZoneService. One input is a RoutingView
 * provider, so asking for a listener can in turn build a RoutingView.
 */
public final class ProvideWidgetUpdaterFactory implements Factory<UserActionListener> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RoutingView> serviceProvider;

  private final Provider<AlertRepository> settingsProvider;

  private final Provider<AppSettings> dataProvider;

  private final Provider<ScreenConfig> appProvider;

  private ProvideWidgetUpdaterFactory(
      ServiceModule module,
      Provider<Application> applicationProvider,
      Provider<RoutingView> serviceProvider,
      Provider<AlertRepository> settingsProvider,
      Provider<AppSettings> dataProvider,
      Provider<ScreenConfig> appProvider) {
    // These are plain asserts, so they throw AssertionError on a null argument only when the
    // runtime has assertions enabled; otherwise nulls are stored and fail later in get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public UserActionListener get() {
    // applicationProvider is resolved first and appProvider last. Any work serviceProvider does to
    // produce its RoutingView runs inside this call, between the Application and AlertRepository
    // lookups.
    return
        Preconditions.checkNotNull(
            ServiceModule.provideZoneService(
                applicationProvider.get(),
                serviceProvider.get(),
                settingsProvider.get(),
                dataProvider.get(),
                appProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to build one, as the constructor is private; all six arguments are stored
   * unchanged.
   */
  public static Factory<UserActionListener> create(
      ServiceModule module,
      Provider<Application> applicationProvider,
      Provider<RoutingView> serviceProvider,
      Provider<AlertRepository> settingsProvider,
      Provider<AppSettings> dataProvider,
      Provider<ScreenConfig> appProvider) {
    return
        new ProvideWidgetUpdaterFactory(
            module,
            applicationProvider,
            serviceProvider,
            settingsProvider,
            dataProvider,
            appProvider);
  }
}

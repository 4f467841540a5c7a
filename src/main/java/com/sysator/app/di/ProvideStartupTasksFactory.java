/*
 * Produces the List<Checker> returned by the static ServiceModule.provideStartupTasks, fed with
 * eight values pulled from providers on every get(). The constructor only records the module and
 * providers, create() is the public entry, and get() rejects a null list with a
 * NullPointerException.
 */
package com.sysator.app.di;

import com.sysator.common.intent.Checker;
import com.sysator.common.services.zendesk.SupportManager;
import com.sysator.common.services.consent.ConsentGate;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.intent.Destinations;
import com.sysator.common.services.startup.PopupChecker;
import com.sysator.common.services.wdw.WdwPresenter;
import com.sysator.common.services.session2.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ProvideStartupTasksFactory implements Factory<List<Checker>> {
  private final ServiceModule module;

  private final Provider<ConsentGate> accountProvider;

  private final Provider<WdwPresenter> wdwProvider;

  private final Provider<Destinations> settingsProvider;

  private final Provider<TrafficLicenseSource> fileProvider;

  private final Provider<SupportManager> listProvider;

  private final Provider<SessionService> xProvider;

  /**
   * startupProvider and startupListProvider share the type Provider<PopupChecker>, so only their
   * position tells them apart: they go in as the seventh and eighth arguments of
   * provideStartupTasks, and swapping them in create(), the constructor or get() would still
   * compile.
   */
  private final Provider<PopupChecker> startupProvider;

  private final Provider<PopupChecker> startupListProvider;

  private ProvideStartupTasksFactory(
      ServiceModule module,
      Provider<ConsentGate> accountProvider,
      Provider<WdwPresenter> wdwProvider,
      Provider<Destinations> settingsProvider,
      Provider<TrafficLicenseSource> fileProvider,
      Provider<SupportManager> listProvider,
      Provider<SessionService> xProvider,
      Provider<PopupChecker> startupProvider,
      Provider<PopupChecker> startupListProvider) {
    // These asserts run only when the runtime has assertions enabled; otherwise null arguments are
    // stored without error and a null provider fails at get().
    assert module != null;
    this.module = module;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert wdwProvider != null;
    this.wdwProvider = wdwProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert listProvider != null;
    this.listProvider = listProvider;
    assert xProvider != null;
    this.xProvider = xProvider;
    assert startupProvider != null;
    this.startupProvider = startupProvider;
    assert startupListProvider != null;
    this.startupListProvider = startupListProvider;
  }

  @Override
  public List<Checker> get() {
    // Arguments are evaluated left to right, so the eight providers are queried in declaration
    // order, and a provider that throws stops the remaining lookups and the provide call.
    return
        Preconditions.checkNotNull(
            ServiceModule.provideStartupTasks(
                accountProvider.get(),
                wdwProvider.get(),
                settingsProvider.get(),
                fileProvider.get(),
                listProvider.get(),
                xProvider.get(),
                startupProvider.get(),
                startupListProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments must be passed in the positional order the constructor expects, since they are
   * forwarded unchanged.
   */
  public static Factory<List<Checker>> create(
      ServiceModule module,
      Provider<ConsentGate> accountProvider,
      Provider<WdwPresenter> wdwProvider,
      Provider<Destinations> settingsProvider,
      Provider<TrafficLicenseSource> fileProvider,
      Provider<SupportManager> listProvider,
      Provider<SessionService> xProvider,
      Provider<PopupChecker> startupProvider,
      Provider<PopupChecker> startupListProvider) {
    return
        new ProvideStartupTasksFactory(
            module,
            accountProvider,
            wdwProvider,
            settingsProvider,
            fileProvider,
            listProvider,
            xProvider,
            startupProvider,
            startupListProvider);
  }
}

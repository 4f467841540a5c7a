/*
 * Dagger factory for SoundController: get() fetches a RoutingView, an AlertRepository and a
 * SpeechService, in that order, passes them to the static ServiceModule.provideLocationTracker and
 * rejects null.
 */
package com.sysator.app.di;

import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.routing.SoundController;
import com.sysator.common.services.tts.SpeechService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRouteAnnouncerFactory implements Factory<SoundController> {
  private final ServiceModule module;

  private final Provider<RoutingView> infoProvider;

  private final Provider<AlertRepository> serviceProvider;

  private final Provider<SpeechService> settingsProvider;

  private ProvideRouteAnnouncerFactory(
      ServiceModule module,
      Provider<RoutingView> infoProvider,
      Provider<AlertRepository> serviceProvider,
      Provider<SpeechService> settingsProvider) {
    // Checked only when JVM assertions are enabled; otherwise null providers are stored and fail
    // on first use in get().
    assert module != null;
    this.module = module;
    assert infoProvider != null;
    this.infoProvider = infoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SoundController get() {
    // Every call re-queries the three providers; a null result throws NullPointerException with
    // this message.
    return
        Preconditions.checkNotNull(
            ServiceModule.provideLocationTracker(
                infoProvider.get(), serviceProvider.get(), settingsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Sole way to build the factory, since the constructor is private; arguments pass through
   * unchanged.
   */
  public static Factory<SoundController> create(
      ServiceModule module,
      Provider<RoutingView> infoProvider,
      Provider<AlertRepository> serviceProvider,
      Provider<SpeechService> settingsProvider) {
    return
        new ProvideRouteAnnouncerFactory(module, infoProvider, serviceProvider, settingsProvider);
  }
}

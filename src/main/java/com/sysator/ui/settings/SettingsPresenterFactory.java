/*
 * Acts as the Dagger members injector for SettingsPresenter. create stores six providers, and
 * injectMembers takes one instance from each and writes it into a presenter field. That includes
 * mainScheduler and dataService, which SettingsPresenter does not declare itself. Injection has to
 * happen before onCreate, because onCreate subscribes through userSettings, locatorService,
 * voiceManager and wdwSdkService.
 */
package com.sysator.ui.settings;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.locator.LocatorService;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.common.services.wdw.WdwStateProvider;
import com.sysator.config.AppSettings;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettingsPresenterFactory implements MembersInjector<SettingsPresenter> {
  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  private final Provider<TrackingService> trackerProvider;

  private final Provider<AppSettings> userSettingsProvider;

  private final Provider<LocatorService> locatorServiceProvider;

  private final Provider<VoiceRepository> voiceManagerProvider;

  private final Provider<WdwStateProvider> wdwSdkServiceProvider;

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Rejects a null target with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, so the presenter holds whatever instance
    // each provider yields at that moment.
    instance.mainScheduler = schedulerProvider.get();
    instance.dataService = trackerProvider.get();
    instance.userSettings = userSettingsProvider.get();
    instance.locatorService = locatorServiceProvider.get();
    instance.voiceManager = voiceManagerProvider.get();
    instance.wdwSdkService = wdwSdkServiceProvider.get();
  }

  private SettingsPresenterFactory(
      Provider<io.reactivex.Scheduler> schedulerProvider,
      Provider<TrackingService> trackerProvider,
      Provider<AppSettings> userSettingsProvider,
      Provider<LocatorService> locatorServiceProvider,
      Provider<VoiceRepository> voiceManagerProvider,
      Provider<WdwStateProvider> wdwSdkServiceProvider) {
    // These checks run only when Java assertions are enabled; with assertions off, a null provider
    // is stored as is.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert userSettingsProvider != null;
    this.userSettingsProvider = userSettingsProvider;
    assert locatorServiceProvider != null;
    this.locatorServiceProvider = locatorServiceProvider;
    assert voiceManagerProvider != null;
    this.voiceManagerProvider = voiceManagerProvider;
    assert wdwSdkServiceProvider != null;
    this.wdwSdkServiceProvider = wdwSdkServiceProvider;
  }

  /**
   * The only way to build the injector, since the constructor is private; arguments are passed in
   * the constructor's order.
   */
  public static MembersInjector<SettingsPresenter> create(
      Provider<io.reactivex.Scheduler> schedulerProvider,
      Provider<TrackingService> trackerProvider,
      Provider<AppSettings> userSettingsProvider,
      Provider<LocatorService> locatorServiceProvider,
      Provider<VoiceRepository> voiceManagerProvider,
      Provider<WdwStateProvider> wdwSdkServiceProvider) {
    return new SettingsPresenterFactory(
        schedulerProvider,
        trackerProvider,
        userSettingsProvider,
        locatorServiceProvider,
        voiceManagerProvider,
        wdwSdkServiceProvider);
  }
}

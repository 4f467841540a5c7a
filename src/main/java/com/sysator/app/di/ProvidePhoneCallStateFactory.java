/*
 * Dagger factory for SpeechService. The private constructor keeps the module and six providers,
 * and create is the only way to build one. On every call, get() asks each provider for a value and
 * forwards the six values in a fixed order to the static ServiceModule.provideTelephonyService.
 * Nothing is cached between calls, so whether two results share dependencies depends on the
 * providers passed in.
 */
package com.sysator.app.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.sysator.common.services.address.ImperialService;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePhoneCallStateFactory implements Factory<SpeechService> {
  private final ServiceModule module;

  private final Provider<TelephonyManager> telephonyProvider;

  /**
   * Holds the AppSettings source, whose value is passed second to provideTelephonyService; fields
   * match that call by position, not by their names.
   */
  private final Provider<AppSettings> dataProvider;

  private final Provider<ImperialService> prefsProvider;

  private final Provider<LocaleProvider> storageProvider;

  private final Provider<ScreenConfig> appProvider;

  private final Provider<Context> contextProvider;

  private ProvidePhoneCallStateFactory(
      ServiceModule module,
      Provider<TelephonyManager> telephonyProvider,
      Provider<AppSettings> dataProvider,
      Provider<ImperialService> prefsProvider,
      Provider<LocaleProvider> storageProvider,
      Provider<ScreenConfig> appProvider,
      Provider<Context> contextProvider) {
    // Plain assert statements run only when JVM assertions are enabled; otherwise a null argument
    // is stored and surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert telephonyProvider != null;
    this.telephonyProvider = telephonyProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechService get() {
    // Providers are queried left to right, so if one throws, the later ones are not called. A null
    // from the module method becomes a NullPointerException carrying this message.
    return
        Preconditions.checkNotNull(
            ServiceModule.provideTelephonyService(
                telephonyProvider.get(),
                dataProvider.get(),
                prefsProvider.get(),
                storageProvider.get(),
                appProvider.get(),
                contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpeechService> create(
      ServiceModule module,
      Provider<TelephonyManager> telephonyProvider,
      Provider<AppSettings> dataProvider,
      Provider<ImperialService> prefsProvider,
      Provider<LocaleProvider> storageProvider,
      Provider<ScreenConfig> appProvider,
      Provider<Context> contextProvider) {
    return
        new ProvidePhoneCallStateFactory(
            module,
            telephonyProvider,
            dataProvider,
            prefsProvider,
            storageProvider,
            appProvider,
            contextProvider);
  }
}

/*
 * Creates the VoiceRepository for the dependency graph from a Context, SpeechService, TtsEngine,
 * AppSettings, ScreenConfig and AssetSource. create hands the module and six providers to the
 * private constructor. Each get resolves the providers once, in that order, and passes the values
 * to the static ServiceModule.provideAudioService. It casts the non-null result to
 * VoiceRepository, throwing a NullPointerException if the module returns null.
 */
package com.sysator.app.di;

import android.content.Context;

import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.TtsEngine;
import com.sysator.common.services.tts.VoiceRepository;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideVoiceServiceFactory
        implements Factory {
  /**
   * Always true, so each constructor assert holds and null providers are accepted.
   */
  private static final boolean assertionsOff = true;
  private final ServiceModule module;
  private final Provider<Context> context;
  /**
   * Field names do not reflect the types: locationProvider supplies the SpeechService,
   * locationListener the TtsEngine, configuration the AppSettings, storage the ScreenConfig and
   * networkMonitor the AssetSource.
   */
  private final Provider<SpeechService> locationProvider;
  private final Provider<TtsEngine> locationListener;
  private final Provider<AppSettings> configuration;
  private final Provider<ScreenConfig> storage;
  private final Provider<AssetSource> networkMonitor;

  private ProvideVoiceServiceFactory(
      ServiceModule paramServiceModule,
      Provider<Context> paramProvider,
      Provider<SpeechService> paramProvider1,
      Provider<TtsEngine> paramProvider2,
      Provider<AppSettings> paramProvider3,
      Provider<ScreenConfig> paramProvider4,
      Provider<AssetSource> paramProvider5) {
    assert (assertionsOff || paramServiceModule != null);
    this.module = paramServiceModule;
    assert (assertionsOff || paramProvider != null);
    this.context = paramProvider;
    assert (assertionsOff || paramProvider1 != null);
    this.locationProvider = paramProvider1;
    assert (assertionsOff || paramProvider2 != null);
    this.locationListener = paramProvider2;
    assert (assertionsOff || paramProvider3 != null);
    this.configuration = paramProvider3;
    assert (assertionsOff || paramProvider4 != null);
    this.storage = paramProvider4;
    assert (assertionsOff || paramProvider5 != null);
    this.networkMonitor = paramProvider5;
  }

  public static Factory<VoiceRepository> create(ServiceModule paramServiceModule, Provider<Context> paramProvider, Provider<SpeechService> paramProvider1, Provider<TtsEngine> paramProvider2, Provider<AppSettings> paramProvider3, Provider<ScreenConfig> paramProvider4, Provider<AssetSource> paramProvider5) {
      return new ProvideVoiceServiceFactory(paramServiceModule, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5);
  }

  @Override
  public final Object get() {
    // The cast is required because the raw Factory declares get as returning Object; no instance
    // is kept, so repeated calls rebuild through provideAudioService.
    return (VoiceRepository)
    		Preconditions.checkNotNull(
                    ServiceModule.provideAudioService(
                    		context.get(),
                    		locationProvider.get(),
                    		locationListener.get(),
                    		configuration.get(),
                    		storage.get(),
                    		networkMonitor.get()
                    ),
    		            "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Adapts the static ServiceModule.provideAudioRouter into a Factory for TtsEngine. create forwards
 * the module and four providers to a private constructor that keeps them in final fields. On each
 * call, get() reads the providers in the order audio focus, assets, EpaService, speech, which is
 * also the parameter order of provideAudioRouter.
 */
package com.sysator.app.di;

import com.sysator.common.services.assets.AssetSource;
import com.sysator.common.services.epa.EpaService;
import com.sysator.common.services.tts.AudioFocusHelper;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.tts.TtsEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a TtsEngine through ServiceModule.provideAudioRouter. prefsProvider yields an EpaService,
 * hostProvider an AssetSource and serviceProvider a SpeechService.
 */
public final class ProvideSoundPlayerServiceFactory implements Factory<TtsEngine> {
  private final ServiceModule module;

  /**
   * syncProvider yields the AudioFocusHelper, which is the first argument to provideAudioRouter.
   */
  private final Provider<AudioFocusHelper> syncProvider;

  private final Provider<AssetSource> hostProvider;

  private final Provider<EpaService> prefsProvider;

  private final Provider<SpeechService> serviceProvider;

  /**
   * Private, so create is the only entry point. The asserts run only when the JVM has assertions
   * enabled; without them a null is stored and the failure shows up at get().
   */
  private ProvideSoundPlayerServiceFactory(
      ServiceModule module,
      Provider<AudioFocusHelper> syncProvider,
      Provider<AssetSource> hostProvider,
      Provider<EpaService> prefsProvider,
      Provider<SpeechService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert hostProvider != null;
    this.hostProvider = hostProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TtsEngine get() {
    // All four inputs are fetched again on every call, left to right, and a throw from one stops
    // the rest. A null from provideAudioRouter throws a NullPointerException.
    return
        Preconditions.checkNotNull(
            ServiceModule.provideAudioRouter(
                syncProvider.get(),
                hostProvider.get(),
                prefsProvider.get(),
                serviceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order matches the constructor and get(). Since all four provider types differ, a
   * swapped argument does not compile.
   */
  public static Factory<TtsEngine> create(
      ServiceModule module,
      Provider<AudioFocusHelper> syncProvider,
      Provider<AssetSource> hostProvider,
      Provider<EpaService> prefsProvider,
      Provider<SpeechService> serviceProvider) {
    return
        new ProvideSoundPlayerServiceFactory(module, syncProvider, hostProvider, prefsProvider, serviceProvider);
  }
}

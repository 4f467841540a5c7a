/*
 * Obtains the system AudioManager for the graph by passing the Context from its provider to the
 * static ServiceModule.provideAudioManager on each get().
 */
package com.sysator.app.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAudioManagerFactory implements Factory<AudioManager> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ProvideAudioManagerFactory(ServiceModule module, Provider<Context> contextProvider) {
        // These plain assert statements only run when assertions are enabled for this class.
        // Otherwise a null module or provider is stored, and a null provider fails later in get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AudioManager get() {
        return Preconditions.checkNotNull(
                ServiceModule.provideAudioManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AudioManager> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ProvideAudioManagerFactory(module, contextProvider);
    }
}

/*
 * Provides an AudioFocusHelper to Dagger. create() keeps an AudioManager provider, and each get()
 * takes one AudioManager from it, passes it to the static ServiceModule.provideAudioFocus and
 * null-checks the result. AudioFocusHelper is the input type that ProvideAtPlayLoopListenerFactory
 * takes.
 */
package com.sysator.app.di;

import android.media.AudioManager;

import com.sysator.common.services.tts.AudioFocusHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns the AudioManager from its provider into an AudioFocusHelper through
 * ServiceModule.provideAudioFocus.
 */
public final class ProvideAudioFocusManagerFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final Provider<AudioManager> audioManager;
    private final ServiceModule module;

    static {
        // This constant is true, so both constructor checks are skipped and null values are stored
        // unchanged.
        $assertionsDisabled = true;
    }

    private ProvideAudioFocusManagerFactory(ServiceModule serviceModule, Provider<AudioManager> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.audioManager = provider;
    }

    /**
     * This is the only public way to build one, and it gives callers the typed
     * Factory<AudioFocusHelper> over the raw class.
     */
    public static Factory<AudioFocusHelper> create(ServiceModule serviceModule, Provider<AudioManager> provider) {
        return new ProvideAudioFocusManagerFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        // A null provider throws a NullPointerException on this line, because the constructor's
        // assertions are disabled.
        return (AudioFocusHelper) Preconditions.checkNotNull(ServiceModule.provideAudioFocus(this.audioManager.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

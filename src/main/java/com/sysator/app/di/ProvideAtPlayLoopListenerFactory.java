/*
 * Supplies an AtPlayLoopJni.AtPlayLoopFactory by pulling an AudioFocusHelper from its provider on
 * every get() and passing it to the static ServiceModule.provideAudioPlayLoop. Nothing is cached
 * in this class, so each call invokes provideAudioPlayLoop again.
 */
package com.sysator.app.di;

import com.sysator.common.services.tts.AudioFocusHelper;
import com.sysator.libmi9.commoncode.soundplayer.AtPlayLoopJni;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAtPlayLoopListenerFactory
implements Factory {
    private static final boolean $assertionsDisabled;
    private final Provider<AudioFocusHelper> audioService;
    private final ServiceModule module;

    static {
        $assertionsDisabled = true;
    }

    private ProvideAtPlayLoopListenerFactory(ServiceModule serviceModule, Provider<AudioFocusHelper> provider) {
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.module = serviceModule;
        // With $assertionsDisabled true this test never throws. A null provider is stored and only
        // surfaces as a NullPointerException when get() calls it.
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.audioService = provider;
    }

    public static Factory<AtPlayLoopJni.AtPlayLoopFactory> create(ServiceModule serviceModule, Provider<AudioFocusHelper> provider) {
        return new ProvideAtPlayLoopListenerFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        return (AtPlayLoopJni.AtPlayLoopFactory) Preconditions.checkNotNull(ServiceModule.provideAudioPlayLoop(this.audioService.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}

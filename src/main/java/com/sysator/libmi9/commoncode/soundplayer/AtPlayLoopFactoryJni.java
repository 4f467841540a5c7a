/*
 * Gives native code a plain constructor to call while still obtaining its AtPlayLoopFactory
 * through the application's dependency-injection component.
 */
package com.sysator.libmi9.commoncode.soundplayer;

import com.sysator.app.Application;

import javax.inject.Inject;

public class AtPlayLoopFactoryJni {
    @Inject
    AtPlayLoopJni.AtPlayLoopFactory factory;

    public AtPlayLoopFactoryJni() {
        // Fills the injected factory field at construction, so createAtPlayLoop cannot be reached
        // with an unset factory unless injection fails.
        Application.getComponent().inject(this);
    }

    public AtPlayLoopJni.AtPlayLoopCallbacks createAtPlayLoop(AtPlayLoopJni instance, int sampleRate) {
        return this.factory.createAtPlayLoop(instance, sampleRate);
    }
}

/*
 * Wraps an AudioManager to request and give up audio focus. Both calls pass the same listener
 * object, which the constructor creates once, so the manager can match the abandon to the earlier
 * request. Each method returns true only when the manager answers 1, the granted result code.
 * Focus-change notifications arrive but are ignored.
 */
package com.sysator.common.services.tts;

import android.media.AudioManager;

public class AudioFocusHelper {

    private final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    private final AudioManager audioManager;
    private static final String TAG = "b";

    public AudioFocusHelper(AudioManager manager) {
        // The listener is stored once so that requestFocus and abandonFocus pass the same
        // instance.
        this.focusChangeListener = focusChange -> onFocusChanged(focusChange);
        this.audioManager = manager;
    }

    public final boolean requestFocus() {
        // Requests focus on the music stream (3) as transient focus that lets others duck (3).
        final int requestAudioFocus = this.audioManager.requestAudioFocus(this.focusChangeListener, 3, 3);
        final boolean granted = 1 == requestAudioFocus;
        new StringBuilder("requestFocus ").append(granted ? "granted" : "denied");
        return granted;
    }

    public final boolean abandonFocus() {
        final int abandonAudioFocus = this.audioManager.abandonAudioFocus(this.focusChangeListener);
        final boolean granted = 1 == abandonAudioFocus;
        new StringBuilder("abandon audio focus ").append(granted ? "granted" : "denied");
        return granted;
    }

    private static void onFocusChanged(int focusChange) {
        // Focus changes are not acted upon
    }
}

package com.sysator.libmi9.commoncode.soundplayer;

/**
 * Tells the native sound engine when the system speech synthesizer starts and stops playing, as
 * {@link AtPlayLoopJni} does for the native audio loop. Native methods are bound by class, name
 * and signature.
 */
public class SpeechSynthesizerJni {
    public static native void audioLoopWillStart();

    public static native void audioLoopDidStop();
}

/*
 * Joins a native audio render loop with a Java playback implementation. Native methods cover
 * opening, closing, start/stop notifications and filling a byte buffer. A factory gets this object
 * plus a sample rate and returns the callbacks that control playback.
 */
package com.sysator.libmi9.commoncode.soundplayer;

public class AtPlayLoopJni {
    public native void audioLoopDidStop();

    public native void audioLoopWillStart();

    public native boolean close();

    public native boolean open();

    /**
     * Receives a buffer and a length for native code to fill.
     */
    public native int renderCallback(byte[] buffer, int length);

    public interface AtPlayLoopCallbacks {
        void finish();

        float getVolume();

        boolean isPlaying();

        void setVolume(float volume);

        void startLoop();

        void stopLoop();
    }

    public interface AtPlayLoopFactory {
        AtPlayLoopCallbacks createAtPlayLoop(AtPlayLoopJni atPlayLoopJni, int sampleRate);
    }
}

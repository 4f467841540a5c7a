/*
 * Static native entry points for a native engine that renders graphics and exchanges byte-array
 * messages with Java. nativeInit takes a path, surface size, debug flag, density and two
 * callbacks. One callback receives messages from native code and the other signals that graphics
 * need updating. The graphics init, render and release calls, together with sendMessage, work on
 * that engine.
 */
package com.sysator.libmi9.cor3;

public class Cor3Jni {

    public interface Cor3MuxJniCallback {
        void cor3JniCallback(byte[] message);
    }

    public interface UpdateGraphicsCallback {
        void updateGraphics();
    }

    /**
     * Registers the mux callback, which receives messages as byte arrays, and the callback that
     * asks for a graphics update.
     */
    public static native boolean nativeInit(String path, int width, int height, boolean debug, int density, Cor3MuxJniCallback muxCallback, UpdateGraphicsCallback graphicsCallback);

    public static native boolean nativeInitGraphics();

    public static native void nativeReleaseGraphics();

    public static native void nativeRender();

    public static native boolean registerNativeTokens(String tokens, boolean replace);

    public static native void sendMessage(byte[] message);
}

package stubs.host;

import com.sysator.libmi9.cor3.Cor3Jni;

import java.util.Collections;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native engine library behind Cor3Jni (host runs under Robolectric only). The
 * engine's text channel is answered by {@link EngineDispatcher}; graphics calls succeed and draw
 * nothing.
 */
@Implements(Cor3Jni.class)
public class ShadowCor3Jni {
    private static EngineDispatcher engine;
    /** Threads alive at the latest init: among them the writers of channels opened before it. */
    private static Set<Thread> earlierThreads = Collections.emptySet();

    @Implementation
    protected static synchronized boolean nativeInit(String path, int width, int height, boolean debug, int density,
                                                     Cor3Jni.Cor3MuxJniCallback muxCallback,
                                                     Cor3Jni.UpdateGraphicsCallback graphicsCallback) {
        if (engine != null) {
            engine.shutdown();
        }
        engine = new EngineDispatcher(muxCallback, path);
        earlierThreads = Thread.getAllStackTraces().keySet();
        return true;
    }

    @Implementation
    protected static boolean nativeInitGraphics() {
        return true;
    }

    @Implementation
    protected static void nativeReleaseGraphics() {
    }

    @Implementation
    protected static void nativeRender() {
    }

    @Implementation
    protected static boolean registerNativeTokens(String tokens, boolean replace) {
        return true;
    }

    @Implementation
    protected static synchronized void sendMessage(byte[] message) {
        // Lines sent before nativeInit have nobody to answer them, as with the real library; one
        // process holds one engine, so a channel opened before the latest init (an earlier test's
        // program still at work) is not heard by it.
        if (engine != null && !earlierThreads.contains(Thread.currentThread())) {
            engine.receive(message);
        }
    }

    @Resetter
    public static synchronized void reset() {
        if (engine != null) {
            engine.shutdown();
            engine = null;
        }
    }
}

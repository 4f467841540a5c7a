package stubs.host;

import com.sysator.libmi9.commoncode.soundplayer.SpeechSynthesizerJni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native side of SpeechSynthesizerJni (host runs under Robolectric only): there
 * is no native sound engine to notify, so the start and stop notices are accepted and dropped.
 */
@Implements(SpeechSynthesizerJni.class)
public class ShadowSpeechSynthesizerJni {

    @Implementation
    protected static void audioLoopWillStart() {
    }

    @Implementation
    protected static void audioLoopDidStop() {
    }
}

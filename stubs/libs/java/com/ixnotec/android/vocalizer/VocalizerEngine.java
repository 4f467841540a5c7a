// Stand-in for the embedded text-to-speech SDK (com.ixnotec.android.vocalizer, not served by Maven
// Central): only the members this app calls. There is no voice engine here: no voice is found and
// nothing is spoken.
package com.ixnotec.android.vocalizer;

import android.content.Context;

/**
 * The engine. initialize() reports the ready state (2) at once; the voice list is empty, as no
 * voice engine reads the voice assets here, so no voice is ever loaded and speak() says nothing.
 */
public class VocalizerEngine {

    public static final int STATE_READY = 2;

    private VocalizerEngineListener listener;

    public VocalizerEngine(Context context) {
    }

    public void setListener(VocalizerEngineListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        if (listener != null) {
            listener.onStateChanged(STATE_READY);
        }
    }

    public String[] getVoiceList() {
        return new String[0];
    }

    public void loadVoice(String voice) {
    }

    public void setSpeechVolume(int volume) {
    }

    public void setSpeechTextFormat(int format) {
    }

    public void speak(String text, boolean queue, String id) {
    }

    public void stop() {
    }

    public void release() {
    }
}

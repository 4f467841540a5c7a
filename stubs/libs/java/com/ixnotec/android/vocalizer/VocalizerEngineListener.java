// Stand-in for the embedded text-to-speech SDK (com.ixnotec.android.vocalizer, not served by Maven
// Central): only the members this app calls. There is no voice engine here: no voice is found and
// nothing is spoken.
package com.ixnotec.android.vocalizer;

/** Engine events. */
public interface VocalizerEngineListener {

    void onStateChanged(int state);

    void onVoiceListChanged();

    void onSpeakElementStarted(String element);

    void onSpeakElementCompleted(String element);
}

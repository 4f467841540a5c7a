// Stand-in for the embedded text-to-speech SDK (com.ixnotec.android.vocalizer, not served by Maven
// Central): only the members this app calls. There is no voice engine here: no voice is found and
// nothing is spoken.
package com.ixnotec.android.vocalizer.externalassets;

/** Where the engine reads its voice assets from, set by the app before making an engine. */
public final class ExternalAssetManagerFactory {

    public static ExternalAssetManager externalAssetManager;

    private ExternalAssetManagerFactory() {
    }
}

// Stand-in for the APK expansion downloader library (com.google.android.vending.expansion.downloader,
// source-only, not served by Maven Central): only the members this app calls. It downloads nothing.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

/** Makes the app's stub for a downloader service class. */
public class DownloaderClientMarshaller {

    public static IStub CreateStub(IDownloaderClient itf, Class<?> downloaderService) {
        return new Stub(itf, downloaderService);
    }

    /**
     * No download service runs here, so connecting binds nothing and the client is never called
     * back; there is no service Messenger to hand out.
     */
    private static final class Stub implements IStub {
        Stub(IDownloaderClient client, Class<?> downloaderService) {
        }

        @Override
        public Messenger getMessenger() {
            return null;
        }

        @Override
        public void connect(Context c) {
        }

        @Override
        public void disconnect(Context c) {
        }
    }
}

// Stand-in for the Batch push SDK (com.batch.android, not served by Maven Central): only the members
// this app calls. No push service is reached: no token is ever received and nothing is sent.
package com.batch.android;

/** Which notification channel Batch posts pushes on. */
public class PushChannelsManager {

    private String channelIdOverride;

    public void setChannelIdOverride(String channelId) {
        this.channelIdOverride = channelId;
    }
}

// Stand-in for the Batch push SDK (com.batch.android, not served by Maven Central): only the members
// this app calls. No push service is reached: no token is ever received and nothing is sent.
package com.batch.android;

/** Batch configuration: the app's API key. */
public class Config {

    final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }
}

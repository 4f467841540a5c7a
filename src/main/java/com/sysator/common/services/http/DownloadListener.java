/*
 * Receives a restart notice and each raw chunk as saveResponse streams a download.
 */
package com.sysator.common.services.http;

public interface DownloadListener {
    void onStart();
    void onData(byte[] buffer, int readCount);
}

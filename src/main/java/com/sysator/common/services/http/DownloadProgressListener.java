/*
 * Callback interface that receives a downloaded data length as a long.
 */
package com.sysator.common.services.http;

public interface DownloadProgressListener {
  void onDataDownloaded(long dataLength);
}

/*
 * Builds one OkHttpClient whose response cache lives in the environment's "okhttp3" cache
 * directory, capped at 30 * 1024 * 1024 = 31,457,280 bytes.
 */
package com.sysator.common.services.http;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import com.sysator.common.services.environment.Environment2;

public final class OkHttpClientProvider {
  public final OkHttpClient client;

  public OkHttpClientProvider(Environment2 diskManager) {
    super();

    OkHttpClient build = new OkHttpClient.Builder()
            .cache(new Cache(new File(diskManager.getCachePath("okhttp3")), 30 * 1024 * 1024))
            .build();
    this.client = build;
  }
}

/*
 * Holds the settings of one HTTP request as mutable fields that start with defaults: GET, caching
 * off, one retry and error status 400. Callers obtain an instance through create, then either
 * assign the public fields directly or chain jsonBody and addInterceptor, which both return the
 * same instance.
 */
package com.sysator.common.services.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

import org.json.JSONObject;

import com.sysator.common.base.Cancellable;

public final class RequestBuilder {

  public boolean cacheEnabled = false;
  public HttpClient.HttpMethod method = HttpClient.HttpMethod.GET;
  public int retries = 1;
  public int errorStatus = 400;
  String url = null;
  public Map<String, String> headers = null;
  public String body = null;
  public File cacheFile = null;
  public String tag = null;
  public File downloadFile = null;
  public ResponseCodeHandler requestBody = null;
  public Map<String, String> queryParams = null;
  HttpClient.RequestTag responseType = null;
  Map<String, String> formParams = null;
  public Cancellable callback = null;
  public DownloadListener errorHandler = null;
  public DownloadProgressListener progressListener = null;
  final List<Interceptor> interceptors = new ArrayList<>();
  Authenticator authenticator = null;

  /**
   * The only way to get an instance, since the constructor is private; the URL is fixed here and
   * has no setter.
   */
  public static RequestBuilder create(String url) {
    return new RequestBuilder(url);
  }

  private RequestBuilder(String url) {
    this.url = url;
  }

  /**
   * Replaces any body already set with the JSON text; a null argument throws NullPointerException
   * from toString.
   */
  public final RequestBuilder jsonBody(JSONObject body) {
    this.body = body.toString();
    return this;
  }

  /**
   * Interceptors accumulate in the order added; later calls never replace earlier ones.
   */
  public final RequestBuilder addInterceptor(Interceptor interceptor) {
    interceptors.add(interceptor);
    return this;
  }
}

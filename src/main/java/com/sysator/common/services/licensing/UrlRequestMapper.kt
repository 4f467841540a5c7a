/*
 * Builds a cached POST request for a URL, carrying the JSON body fixed at construction; the same
 * body is reused for every URL.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.http.HttpClient
import com.sysator.common.services.http.RequestBuilder
import io.reactivex.functions.Function
import org.json.JSONObject

internal class UrlRequestMapper(private val body: JSONObject) : Function<String, RequestBuilder> {

  override fun apply(it: String): RequestBuilder = RequestBuilder.create(it)
      .jsonBody(body)
      .also {
        it.method = HttpClient.HttpMethod.POST
        it.cacheEnabled = true
      }
}

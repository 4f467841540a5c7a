/*
 * Sends each built request through the client returned by createInesHttpClient on every call, and
 * returns its JSON response as a Single.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.http.RequestBuilder
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class HttpRequestExecutor(private val licenseManager: LicenseManager)
  : Function<RequestBuilder, SingleSource<*>> {

  override fun apply(it: RequestBuilder): SingleSource<*> {
    return licenseManager.createInesHttpClient().requestJsonRx(it)
  }
}

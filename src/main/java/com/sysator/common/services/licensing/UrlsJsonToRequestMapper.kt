/*
 * Gets a URL string from urlService.fetchFiles() and turns it into a POST request whose body is
 * the incoming JSON, emitted as a Single.
 */
package com.sysator.common.services.licensing

import com.sysator.rx.util.RxConverters
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.json.JSONObject

internal class UrlsJsonToRequestMapper(val licenseManager: LicenseManager) : Function<JSONObject, SingleSource<*>> {

  override fun apply(urlsJson: JSONObject): SingleSource<*> {
    return RxConverters.toV2SingleOrError(licenseManager.urlService.fetchFiles())
        .map(UrlRequestMapper(urlsJson))
  }
}

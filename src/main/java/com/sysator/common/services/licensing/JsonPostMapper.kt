/*
 * Passes a JSON object to the licensing library's addBinfo and returns the resulting Single
 * unchanged.
 */
package com.sysator.common.services.licensing

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.json.JSONObject

internal class JsonPostMapper(private val licenseManager: LicenseManager) : Function<JSONObject, SingleSource<*>> {

  override fun apply(json: JSONObject): SingleSource<*> {
    return licenseManager.libLicensingRx.addBinfo(json)
  }
}

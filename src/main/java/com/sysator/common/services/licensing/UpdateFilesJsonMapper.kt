/*
 * Builds the request body {"files": [...]} from the file names given at construction, in their
 * order, logging each one; the incoming list is ignored.
 */
package com.sysator.common.services.licensing

import io.reactivex.functions.Function
import org.json.JSONArray
import org.json.JSONObject

internal class UpdateFilesJsonMapper(
    private val licenseManager: LicenseManager,
    private val files: List<String>
) : Function<List<*>, JSONObject> {

  override fun apply(it: List<*>): JSONObject {
    val json = JSONObject()
    val filesJson = JSONArray()
    // An empty files list yields an empty array.
    for (file in files) {
      licenseManager.logger.debug("file to update: %s", file)
      filesJson.put(file)
    }
    json.put("files", filesJson)
    return json
  }
}

/*
 * Produces the JSON body of known files: the constructor's map plus any received entries is
 * written into the license manager's cachedBinfos and returned as one "files" array.
 */
package com.sysator.common.services.licensing

import com.sysator.util.JsonUtils
import io.reactivex.functions.Function
import org.json.JSONArray
import org.json.JSONObject

internal class FilesJsonMerger(
    private val licenseManager: LicenseManager,
    private val files: Map<String, JSONObject>
) : Function<JSONObject, JSONObject> {

  // Merges the received files into the known ones, keyed by their canonical URL.
  override fun apply(jsonObject: JSONObject): JSONObject {
    val updatedFiles = this.files.toMutableMap()
    for (file in JsonUtils.objectsOf(jsonObject.optJSONArray("files"))) {
      // A later entry with the same canonical_url overwrites the earlier one; getString throws if
      // the key is absent, failing the stream.
      updatedFiles.put(file.getString("canonical_url"), file)
    }
    val list = updatedFiles.toMap()
    licenseManager.cachedBinfos.putAll(list)
    val mergedJson = JSONObject()
    val mergedArray = JSONArray()
    list.values.forEach { item -> mergedArray.put(item) }
    mergedJson.put("files", mergedArray)
    return mergedJson
  }
}

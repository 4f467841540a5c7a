/*
 * Hands the collected list of available files to the license manager's addFilesToStore and
 * completes when that Completable does.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.File
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class FilesListMapper(private val loader: FullOfferFilesLoader) : Function<List<*>, CompletableSource> {

  override fun apply(files: List<*>): CompletableSource {
    return loader.licenseManager.addFilesToStore(files as List<File>)
  }
}

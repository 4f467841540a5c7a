package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.DownloadPackage
import io.reactivex.functions.BiFunction

// Joins the files to delete and the urls to download of two packages into one package
internal object DownloadPackageMerger : BiFunction<DownloadPackage, DownloadPackage, DownloadPackage> {
    override fun apply(accumulatedPackage: DownloadPackage, newDownloadPackage: DownloadPackage): DownloadPackage {
        // The accumulated entries stay ahead of the new ones, so a reduce over many packages keeps
        // their arrival order.
        val files = accumulatedPackage.files.plus(newDownloadPackage.files)
        val urls = accumulatedPackage.urls.plus(newDownloadPackage.urls)
        return DownloadPackage(files, urls)
    }
}

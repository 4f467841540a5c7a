/*
 * Maps a DownloadPlan to totalDownloadSize minus totalFileSize; for example, 500 and 200 give 300,
 * and the result goes negative when totalFileSize is larger.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.DownloadPlan
import io.reactivex.functions.Function

internal object DownloadSizeMapper : Function<DownloadPlan, Long> {
    override fun apply(downloadPlan: DownloadPlan): Long = downloadPlan.totalDownloadSize - downloadPlan.totalFileSize
}

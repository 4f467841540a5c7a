/*
 * Runs a WorkManager job that verifies updates for a list of files. createRequest stores the files
 * under the "files" key, and doWork reads that same key back, so the two must stay in sync. doWork
 * first injects dependencies, then asks UpdatesService for an RxJava 1 Single. It converts that
 * Single to RxJava 2, maps the Boolean to a WorkManager result and blocks until the result
 * arrives.
 */
package com.sysator.common.services.updates

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.sysator.app.Application
import com.sysator.common.base.optional.Optional
import com.sysator.h.log.AppLogger
import com.sysator.h.log.Logger2
import com.sysator.rx.util.RxConverters
import io.reactivex.functions.Function
import rx.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VerifyUpdatesJob(context: Context, private val workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val logger: Logger2 = AppLogger.forClass(this).apply { enabled = false }.build()
    /**
     * This is set by the component injection at the top of doWork, and reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var updatesService: UpdatesService

    companion object {
        @JvmStatic
        fun createRequest(files: List<String>): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<VerifyUpdatesJob>()
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                    .addTag("GuaranteeLicenseJob")
                    .setInputData(Data.Builder().putStringArray("files", files.toTypedArray()).build())
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()
        }
    }

    private object VerifyResultMapper : Function<Optional<Boolean>, ListenableWorker.Result> {
        override fun apply(result: Optional<Boolean>): ListenableWorker.Result {
            // An empty Optional or false both give retry, and only a present true gives success.
            val retryDownload = result.component1() == true
            return if (retryDownload) ListenableWorker.Result.success() else ListenableWorker.Result.retry()
        }
    }

    override fun doWork(): Result {
        Application.getComponent().inject(this)
        logger.debug("onStartJob")
        // This is null when the request carried no files array, and an empty list is passed on
        // instead.
        val files = workerParams.inputData.getStringArray("files")
        val o: Single<Boolean> = updatesService.verifyUpdatesIfNeeded(files?.toList() ?: emptyList())
        // blockingGet holds the worker's background thread until the Single finishes, and an error
        // from it is thrown out of doWork.
        return RxConverters.Conversions.toV2Single3(o).map(VerifyResultMapper).blockingGet()
    }
}

/*
 * WorkManager worker that backs up the license guarantee. When it runs, it injects itself, calls
 * UpdatesService.guaranteeLicenseIfNeeded, blocks for the answer and turns it into a success or
 * retry Result through ResultMapper. createWorkRequest builds the one-time request that
 * UpdatesServiceImpl enqueues as unique work: it needs a network connection, retries with
 * exponential backoff and carries a tag.
 */
package com.sysator.common.services.updates;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.sysator.app.Application;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class GuaranteeLicenseJob extends Worker {

    /**
     * The Companion holds no state. Its byte argument is never read and only reaches the private
     * constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);

    private final Logger2 logger;

    @Inject public UpdatesService updatesService;

    public GuaranteeLicenseJob(Context context, WorkerParameters params) {
        super(context, params);
        AppLogger.Builder builder = AppLogger.forClass(this);
        builder.enabled = false;
        Logger2 build = builder.build();
        // checkNotNullExpressionValue throws if build() returned null; the message string only
        // labels the failure.
        Intrinsics.checkNotNullExpressionValue(build, "AppLogger.forClass(this)\u2026uildConfig.DEBUG).build()");
        this.logger = build;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // Injection must come before updatesService is read, because the field stays null until
        // injected.
        Application.component().inject(this);
        logger.debug("onStartJob");
        // Worker.doWork runs off the main thread, so blockingGet may wait here. The RxJava 1
        // Single is converted to RxJava 2 and mapped to a Result, and an error from that Single is
        // rethrown by blockingGet rather than mapped.
        return (ListenableWorker.Result) RxConverters.Conversions.toV2Single3(updatesService.guaranteeLicenseIfNeeded())
            .map((io.reactivex.functions.Function) ResultMapper.INSTANCE)
            .blockingGet();
    }

    public static final OneTimeWorkRequest createWorkRequest() {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026                 .build()");
        // Requiring a CONNECTED network keeps the job from running offline, where the inline
        // attempt would only return false. The tag allows lookup by that name.
        WorkRequest request = new OneTimeWorkRequest.Builder(GuaranteeLicenseJob.class)
            // The shrunk build drops the backoff delay value; one minute is the unit it names.
            .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
            .addTag("GuaranteeLicenseJob")
            .setConstraints(constraints)
            .build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequestBuilde\u2026                 .build()");
        // The builder produces a OneTimeWorkRequest, so the cast matches the value built just
        // above.
        return (OneTimeWorkRequest) request;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

    }

}

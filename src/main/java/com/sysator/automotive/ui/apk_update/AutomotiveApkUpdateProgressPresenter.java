/*
 * Drives an APK download screen: on creation it subscribes to the downloader's progress on the IO
 * scheduler and funnels each update, a substitute update on failure, and completion into one
 * BehaviorProcessor. Two view-side subscriptions read that processor: the newest progress goes to
 * the view's onProgress, and the final progress after completion, if it passes ShouldShowMessage,
 * is passed once to onError. Every subscription is wrapped with bindUntilDestroy. The processor
 * field is package-visible so the generated state saver can write and replace it.
 */
package com.sysator.automotive.ui.apk_update;

import android.os.Bundle;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.update.ApkDownloadProgress;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.common.services.update.Restriction;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.text.NonEmptyStringsKt;

import kotlin.jvm.internal.FunctionReferenceImpl;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AutomotiveApkUpdateProgressPresenter extends BasePresenter<AutomotiveApkUpdateProgressPresenter.ProgressView> {
   private final Logger2 logger;
   @Inject
   public ApkDownloader apkUpdateService;
   @Inject
   public NetworkMonitor connectivityService;
   /**
    * Single hub between the download stream and the view; a BehaviorProcessor replays its latest
    * value to each new subscriber.
    */
   BehaviorProcessor<ApkDownloadProgress> downloadProcessor;

   public AutomotiveApkUpdateProgressPresenter() {
      downloadProcessor = BehaviorProcessor.create();
      logger = AppLogger.forClass(this).build();
   }

   /**
    * Static accessor returning the private logger; OnDownloadError calls it to log the failure.
    */
   public static final Logger2 access$getLogger$p(AutomotiveApkUpdateProgressPresenter presenter) {
      return presenter.logger;
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      // Field injection must have set apkUpdateService before onCreate runs, or the progress()
      // call below throws a NullPointerException.
      ApkDownloader downloader = this.apkUpdateService;

      Flowable<ApkDownloadProgress> download = downloader.progress().subscribeOn(Schedulers.io());
      Flowable boundDownload = bindUntilDestroy(download);
      Function1 onNext = new ForwardToProcessor(downloadProcessor);

      // On failure, emit an empty progress whose restriction tells whether the network was the cause
      final class OnDownloadError extends Lambda implements Function1 {
         @Override
         public final Object invoke(Object o) {
            Throwable error = (Throwable) o;
            AutomotiveApkUpdateProgressPresenter.access$getLogger$p(AutomotiveApkUpdateProgressPresenter.this).debug(error);
            BehaviorProcessor<ApkDownloadProgress> downloadProcessor = AutomotiveApkUpdateProgressPresenter.this.downloadProcessor;
            NetworkMonitor connectivity = AutomotiveApkUpdateProgressPresenter.this.connectivityService;
            // Example: with no connection the processor receives progress 0.0, an empty path and
            // NO_INTERNET; with a connection it gets GENERIC instead.
            Restriction restriction = connectivity.isConnected() ? Restriction.GENERIC
                  : Restriction.NO_INTERNET;
            // The failure path only emits and never completes the processor, so lastElement below
            // does not emit after a failure.
            downloadProcessor.onNext(new ApkDownloadProgress(0.0F, "", restriction));
            return Unit.INSTANCE;
         }

         OnDownloadError() {
            super(1);
         }
      }

      final class OnDownloadComplete extends Lambda implements Function0 {
         @Override
         public final Object invoke() {
            // Completion is what lets lastElement in the message subscription emit; without it
            // that path never fires.
            AutomotiveApkUpdateProgressPresenter.this.downloadProcessor.onComplete();
            return Unit.INSTANCE;
         }

         OnDownloadComplete() {
            super(0);
         }
      }

      // Callbacks are passed in subscribeBy's order: error, completion, then each item.
      io.reactivex.rxkotlin.SubscribersKt.subscribeBy(boundDownload, new OnDownloadError(), new OnDownloadComplete(), onNext);

      // When the view consumer falls behind, intermediate updates are dropped and only the newest
      // is kept.
      Flowable<ApkDownloadProgress> latestProgress = downloadProcessor.onBackpressureLatest();
      subscribeWithLatestView(bindUntilDestroy(latestProgress), ShowProgress.INSTANCE);

      Flowable<ApkDownloadProgress> latest = downloadProcessor.onBackpressureLatest();
      // lastElement waits for completion and takes the final progress; if the filter rejects it,
      // the resulting Maybe is empty and toFlowable yields a stream with no items.
      Flowable messages = latest.lastElement().filter(ShouldShowMessage.INSTANCE).toFlowable();
      subscribeOneShot(bindUntilDestroy(messages), ShowMessage.INSTANCE);
   }

   public interface ProgressView {
      void onProgress(ApkDownloadProgress progress);

      void onError(String message);
   }

   /**
    * Function reference bound to the given processor; each downloaded progress is passed straight
    * to that processor's onNext.
    */
   static final class ForwardToProcessor extends FunctionReferenceImpl implements Function1 {
      @Override
      public final Object invoke(Object o) {
         ApkDownloadProgress progress = (ApkDownloadProgress) o;
         ((BehaviorProcessor) receiver).onNext(progress);
         return Unit.INSTANCE;
      }

      ForwardToProcessor(BehaviorProcessor processor) {
         // Passes the processor as the bound receiver, along with arity 1 and the signature of
         // onNext.
         super(1, processor, BehaviorProcessor.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
      }
   }

   static final class ShowProgress extends Lambda implements Function2 {
      public static final ShowProgress INSTANCE = new ShowProgress();

      @Override
      public final Object invoke(Object o, Object o1) {
         ProgressView view = (ProgressView) o;
         ApkDownloadProgress progress = (ApkDownloadProgress) o1;
         view.onProgress(progress);
         return Unit.INSTANCE;
      }

      ShowProgress() {
         super(2);
      }
   }

   // Only a final progress without restriction that carries a message is shown
   static final class ShouldShowMessage<T> implements Predicate {
      /**
       * Stateless, so one shared instance serves every filter call.
       */
      public static final ShouldShowMessage INSTANCE = new ShouldShowMessage<>();

      @Override
      public final boolean test(Object o) {
         ApkDownloadProgress progress = (ApkDownloadProgress) o;
         // Both conditions must hold: a null error field and an apkPath that isNotEmpty accepts.
         return progress.error == null && NonEmptyStringsKt.isNotEmpty((CharSequence) progress.apkPath);
      }
   }

   static final class ShowMessage extends Lambda implements Function2 {
      public static final ShowMessage INSTANCE = new ShowMessage();

      @Override
      public final Object invoke(Object o, Object o1) {
         ProgressView view = (ProgressView) o;
         ApkDownloadProgress progress = (ApkDownloadProgress) o1;
         // The final progress's apkPath string is what the view receives as its message.
         view.onError(progress.apkPath);
         return Unit.INSTANCE;
      }

      ShowMessage() {
         super(2);
      }
   }
}

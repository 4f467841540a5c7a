/*
 * Runs navigation in the background by starting and stopping an Android service as the main
 * activity is hidden or shown. When the main activity stops without finishing during a quick
 * route, runningState goes true, the service starts and, if power saving is on, a DelayedStopTask
 * is scheduled to end navigation after delaySeconds. Starting the main activity again stops the
 * service. runningState is combined with the app's activity-started stream so the location source
 * stays resumed while either is true. Handler work runs on the main thread through mainHandler,
 * whose pending tasks are cleared before each new schedule and on every stop.
 */
package com.sysator.common.services.notification;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sysator.app.App;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.preferences.BooleanPreference;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.processors.BehaviorProcessor;

public final class BackgroundNavigationServiceImpl implements BackgroundNavigationService {

  private final Logger2 logger = AppLogger.forClass(this).build();

  final Context appContext;
  final LocationSource locationService;
  final RoutingView routeCalculationService;
  final Class<? extends Activity> mainActivityClass;
  final Class<? extends Service> serviceClass;
  /**
   * Seconds before power saving ends background navigation; converted to milliseconds when posted.
   */
  final int delaySeconds;
  final BooleanPreference powerSaveSetting;
  final Handler mainHandler;
  /**
   * Starts at false so the combined resume stream has a value before any background start.
   */
  final BehaviorProcessor<Boolean> runningState;

  public BackgroundNavigationServiceImpl(
      Context appContext,
      LocationSource locationService,
      RoutingView routeCalculationService,
      Class<? extends Activity> mainActivityClass,
      Class<? extends Service> serviceClass,
      int delaySeconds,
      BooleanPreference settingPowerSave) {
    this.appContext = appContext;
    this.locationService = locationService;
    this.routeCalculationService = routeCalculationService;
    this.mainActivityClass = mainActivityClass;
    this.serviceClass = serviceClass;
    this.delaySeconds = delaySeconds;
    this.powerSaveSetting = settingPowerSave;
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.runningState = BehaviorProcessor.createDefault(false);
    
    App.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
      @Override public void onActivityStarted(Activity activity) {
        if (isMainActivity(activity)) stopService();
      }
      @Override public void onActivityStopped(Activity stoppedActivity) {
        // The isFinishing check excludes an activity that is being closed for good, so only a
        // hidden, still-alive main activity starts background navigation.
        if (isMainActivity(stoppedActivity) && !stoppedActivity.isFinishing() && routeCalculationService.isQuickRoute()) {
          runningState.onNext(true);
          appContext.startService(new Intent(appContext, serviceClass));
          // Clears any earlier delayed stop so at most one DelayedStopTask is pending; a second
          // activity stop restarts the countdown instead of adding another.
          mainHandler.removeCallbacksAndMessages(null);
          if (powerSaveSetting.get()) {
            // For example, delaySeconds 300 posts the stop 300000 ms later.
            mainHandler.postDelayed(new DelayedStopTask(BackgroundNavigationServiceImpl.this), delaySeconds*1000);
          }
        }
      }
      private boolean isMainActivity(Activity activity) {
        return activity != null && mainActivityClass.isAssignableFrom(activity.getClass());
      }
    });

    // Each value the power-save setting emits drops a pending delayed stop; none is rescheduled
    // until the main activity stops again.
    settingPowerSave.observe()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(t -> mainHandler.removeCallbacksAndMessages(null));

    // the location service is resumed while the app is started or navigating in the background
    RxUtilsKt.combineLatestToPair(App.getInstance().observeActivityStarted(), runningState)
        .map(ResumeStateMapper.instance)
        .distinctUntilChanged()
        .subscribe(resumed -> locationService.setResumed((Boolean) resumed));

  }

  @Override public void stop() {
    stopNavigation(true);
  }

  /**
   * The delayed power-save stop passes false, ending the service but keeping the route; stop()
   * passes true and also cancels a quick route.
   */
  void stopNavigation(boolean canCancelRoute) {
    // Any exception thrown while checking or starting the cancellation is logged, so the service
    // below is still stopped.
    try {
      if (canCancelRoute && routeCalculationService.isQuickRoute()) {
        // Cancellation is subscribed on the io scheduler and not awaited, so stopService runs
        // straight away.
        RxUtilsKt.onErrorLogCompletableWithDefaults(routeCalculationService.cancelRoute(), null, null, 15).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
      }
    } catch (Throwable error) {
      logger.info(error);
    }
    stopService();
  }

  void stopService() {
    // Marking the state not running lets the location source pause once the app is also not
    // started.
    runningState.onNext(false);
    mainHandler.removeCallbacksAndMessages(null);
    appContext.stopService(new Intent(appContext, serviceClass));
  }

}

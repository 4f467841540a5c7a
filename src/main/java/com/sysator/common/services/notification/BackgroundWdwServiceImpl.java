/*
 * Starts the wrong way warning service when the main activity is hidden, and stops it when the
 * main activity starts again. A start needs shouldRun to hold: no quick route, and both the
 * warning setting and its background setting on. runningState then turns true and is published
 * through observeRunning. runningState has no initial value, so observers see nothing until the
 * first start or stop. Stopping sets it false and stops the Android service.
 */
package com.sysator.common.services.notification;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.sysator.app.App;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.preferences.BooleanPreference;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public final class BackgroundWdwServiceImpl implements BackgroundWdwService {

  final Class<? extends Service> serviceClass;
  final Class<? extends Activity> mainActivityClass;
  final Context appContext;
  final Logger2 logger;

  private final RoutingView routeCalculationService;

  private final BooleanPreference wdwEnabledSetting;
  private final BooleanPreference wdwBackgroundEnabledSetting;

  final BehaviorProcessor<Boolean> runningState;

  public BackgroundWdwServiceImpl(
      Context appContext,
      Class<? extends Service> serviceClass,
      Class<? extends Activity> mainActivityClass,
      RoutingView routeCalculationService,
      BooleanPreference wdwEnabledSetting,
      BooleanPreference wdwBackgroundEnabledSetting) {

    this.appContext              = appContext;
    this.serviceClass            = serviceClass;
    this.mainActivityClass       = mainActivityClass;
    this.routeCalculationService = routeCalculationService;
    this.wdwEnabledSetting           = wdwEnabledSetting;
    this.wdwBackgroundEnabledSetting = wdwBackgroundEnabledSetting;

    this.logger       = AppLogger.forClass(this).build();
    this.runningState = BehaviorProcessor.create();

    App.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
      @Override public void onActivityStarted(Activity activity) {
        if (isMainActivity(activity)) stopIfActive();
      }
      @Override public void onActivityStopped(Activity stoppedActivity) {
        // isChangingConfigurations skips stops caused by rotation and similar recreation, where
        // the activity comes straight back.
        if (isMainActivity(stoppedActivity) && !stoppedActivity.isChangingConfigurations() && shouldRun()) {
          runningState.onNext(true);
          // A failed startService is logged and not rethrown, so the lifecycle callback itself
          // never throws.
          try {
            appContext.startService(new Intent(appContext, serviceClass));
          } catch (Throwable error) {
            logger.info("StartBackgroundWdw", error);
          }
        }
      }
      private boolean isMainActivity(Activity activity) {
        return activity != null && mainActivityClass.isAssignableFrom(activity.getClass());
      }
    });
  }

  @Override public Flowable<Boolean> observeRunning() {
    return runningState;
  }

  @Override public void stop() {
    stopIfActive();
  }

  /**
   * Called when the main activity starts and from stop(). During a quick route with runningState
   * never set, shouldRun is false and getValue() is null, so nothing happens. Once runningState is
   * true, it is set false and the service is stopped whatever the settings.
   */
  void stopIfActive() {
    // Acts while the service is marked running, or while the current route and settings allow running.
    if (!shouldRun() && !Boolean.TRUE.equals(runningState.getValue())) return;
    runningState.onNext(false);
    appContext.stopService(new Intent(appContext, serviceClass));
  }

  boolean shouldRun() {
    // All three conditions must hold; for example, a quick route blocks the warning even with both
    // settings on.
    return !routeCalculationService.isQuickRoute() && wdwEnabledSetting.get() && wdwBackgroundEnabledSetting.get();
  }

}

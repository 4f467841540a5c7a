/*
 * Dims the main activity's window while power save is on and the routing service reports adding a
 * stop or a quick route. It brightens the window again for a timed spell after user input, an
 * activity resume, nearing an instruction or a safety-camera alert. Lifecycle callbacks publish
 * the current MainActivity, or null, into activitySubject, which updateBrightness and setAlwaysOn
 * read before touching the window. The Rx streams from the routing and alert services and the
 * settings stream all hop to the main thread. The Handler that ends the bright spell also runs
 * there. Separately, the routing loading state toggles the keep-screen-on flag.
 */
package com.sysator.common.services.screen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.sysator.app.Application;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.config.AppSettings;
import com.sysator.config.ScreenConfig.PowerSaveConfig;
import com.sysator.ui.main_activity.MainActivity;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public final class ScreenBrightnessController implements UserActionListener {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * True during a bright spell started by scheduleBrightForAWhile; while it is set,
     * updateBrightness keeps the screen at default brightness. The delayed off task clears it.
     */
    private boolean brightForAWhile;
    private final Logger2 logger;
    private final Handler handler;
    /**
     * The same off action is held as a Function0 and as its Runnable wrapper; the Runnable must
     * stay the same object so that removeCallbacks can find and cancel an earlier posting.
     */
    private final Function0<Unit> brightForAWhileOffRunnable;
    private final Runnable brightForAWhileOffTask;
    private final AppSettings userSettings;
    /**
     * Holds the live MainActivity, or null before one is created or after it is destroyed;
     * getValue reads the latest item synchronously.
     */
    private final BehaviorSubject<Activity> activitySubject;
    private final PowerSaveConfig settings;
    private final RoutingView routeCalculationService;
    private final AlertRepository monitorService;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Passes a distance only when it is non-null and at most the configured auto-dimming distance.
     * For example, with a threshold of 500, a distance of 320 passes, while 800 or null is
     * dropped.
     */
    static final class DistanceThresholdFilter<T, R> implements Func1 {
        final ScreenBrightnessController controller;

        DistanceThresholdFilter(ScreenBrightnessController screenBrightnessController) {
            this.controller = screenBrightnessController;
        }

        @Override
        public final Object call(Object obj) {
            Float f = (Float)obj;
            return Boolean.valueOf(f != null && f.floatValue() <= getSettings(this.controller).getAutoDimmingDistance());
        }
    }

    /**
     * Ignores the alert state itself and passes it only when on-screen or sound safety-camera
     * alerts are enabled in user settings, read at the moment each item arrives.
     */
    static final class AlertsEnabledFilter<T, R> implements Func1 {
        final ScreenBrightnessController controller;

        AlertsEnabledFilter(ScreenBrightnessController screenBrightnessController) {
            this.controller = screenBrightnessController;
        }

        @Override
        public final Object call(Object obj) {
            return (Boolean) getUserSettings(this.controller).alerts().onScreenSafetyCameras().get() || (Boolean) getUserSettings(this.controller).alerts().soundSafetyCameras().get();
        }
    }

    /**
     * Ignores the item and passes it only while the routing service's isAddingStop returns true at
     * that moment.
     */
    static final class NavigatingFilter<T, R> implements Func1 {
        final ScreenBrightnessController controller;

        NavigatingFilter(ScreenBrightnessController screenBrightnessController) {
            this.controller = screenBrightnessController;
        }

        @Override
        public final Object call(Object obj) {
            return getRouteCalculationService(this.controller).isAddingStop();
        }
    }

    public ScreenBrightnessController(Application application, RoutingView routeCalculationService, AlertRepository monitorService, AppSettings userSettings, PowerSaveConfig settings) {
        this.routeCalculationService = routeCalculationService;
        this.monitorService = monitorService;
        this.userSettings = userSettings;
        this.settings = settings;
        // Builds a logger tagged for this instance, with its enabled flag cleared before build.
        AppLogger.LoggerBuilder tag = AppLogger.tag(this);
        tag.enabled = false;
        Logger2 build = tag.build();
        this.logger = build;
        // Bound to the main looper so the delayed off task runs on the UI thread, where the window
        // attributes are changed.
        this.handler = new Handler(Looper.getMainLooper());
        // Seeded with null, so readers see no activity until a MainActivity is created.
        activitySubject = BehaviorSubject.create((Activity) null);
        // Ends a bright spell: clears the flag, then recomputes brightness so the window can dim
        // if no other reason keeps it bright.
        final class BrightForAWhileOffLambda extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                getLogger(ScreenBrightnessController.this).debug("brightForAWhileOffRunnable");
                clearBrightForAWhile(ScreenBrightnessController.this);
                refreshBrightness(ScreenBrightnessController.this);
                return Unit.INSTANCE;
            }

            BrightForAWhileOffLambda() {
                super(0);
            }
        }
        this.brightForAWhileOffRunnable = new BrightForAWhileOffLambda();
        this.brightForAWhileOffTask = new RunnableAdapter(this.brightForAWhileOffRunnable);
        // Tracks MainActivity instances only; other activities never reach the subject. Each
        // resume of MainActivity starts a new bright spell.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                if (isMainActivity(activity)) {
                    getActivitySubject(ScreenBrightnessController.this).onNext(activity);
                }
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                if (isMainActivity(activity)) {
                    onMainActivityResumed(ScreenBrightnessController.this);
                }
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                if (isMainActivity(activity)) {
                    getActivitySubject(ScreenBrightnessController.this).onNext(null);
                }
            }

            private boolean isMainActivity(Activity activity) {
                return activity instanceof MainActivity;
            }
        });
        // Any power-save setting emission re-evaluates brightness at once, whatever its value;
        // updateBrightness reads the setting itself.
        userSettings.general().powerSave().observeRx().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                refreshBrightness(ScreenBrightnessController.this);
            }
        });
        RxConverters.Conversions conversions = RxConverters.instance;
        // Emits whenever either the loading state or the activity changes, passing only the
        // loading value, so a newly created activity gets the keep-screen-on flag that matches the
        // current loading state.
        Observable.combineLatest(RxConverters.Conversions.toV1Observable(routeCalculationService.observeLoading()), this.activitySubject, FirstValueCombiner.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                Boolean bool = (Boolean)obj;
                ScreenBrightnessController screenBrightnessController = ScreenBrightnessController.this;
                setAlwaysOn(screenBrightnessController, bool.booleanValue());
            }
        });
        conversions = RxConverters.instance;
        // Keeps distances to the next instruction that are within the auto-dimming distance; each
        // one counts as a trigger, so approaching an instruction keeps restarting the bright
        // spell.
        Observable nearInstruction = RxConverters.Conversions.toV1Observable(monitorService.observeRouteStates()).map(MonitorValueMapper.INSTANCE).filter(new DistanceThresholdFilter<Object, Boolean>(this));
        conversions = RxConverters.instance;
        // Merges near-instruction events with enabled alert events, then gates them by the routing
        // check; each item that survives restarts the bright spell on the main thread.
        Observable.merge(nearInstruction, RxConverters.Conversions.toV1Observable(monitorService.observeAlertStates()).filter(new AlertsEnabledFilter<Object, Boolean>(this))).filter(new NavigatingFilter<Object, Boolean>(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                onNavigationChanged(ScreenBrightnessController.this);
            }
        });
    }

    /**
     * The static accessors below let the nested filters and anonymous callbacks reach the private
     * state and behaviour of a given controller.
     */
    public static final Logger2 getLogger(ScreenBrightnessController controller) {
        return controller.logger;
    }

    public static final void clearBrightForAWhile(ScreenBrightnessController controller) {
        controller.brightForAWhile = false;
    }

    public static final void refreshBrightness(ScreenBrightnessController controller) {
        controller.updateBrightness();
    }

    public static final BehaviorSubject getActivitySubject(ScreenBrightnessController controller) {
        return controller.activitySubject;
    }

    public static final PowerSaveConfig getSettings(ScreenBrightnessController controller) {
        return controller.settings;
    }

    public static final AppSettings getUserSettings(ScreenBrightnessController controller) {
        return controller.userSettings;
    }

    public static final RoutingView getRouteCalculationService(ScreenBrightnessController controller) {
        return controller.routeCalculationService;
    }

    public static final void onNavigationChanged(ScreenBrightnessController controller) {
        controller.scheduleBrightForAWhile();
    }

    @Override
    public final void onUserAction() {
        logger.debug("onUserAction");
        scheduleBrightForAWhile();
    }

    /**
     * Recomputes brightness from current state rather than from any event value; does nothing
     * while no MainActivity is held.
     */
    private final void updateBrightness() {
        BehaviorSubject behaviorSubject = this.activitySubject;
        Activity activity = (Activity)behaviorSubject.getValue();
        if (activity == null) {
            return;
        }
        boolean enabled = ((Boolean) this.userSettings.general().powerSave().get()).booleanValue();
        // Same test as DistanceThresholdFilter, but read from the route state's current snapshot;
        // a null distance counts as not near.
        Float f = (Float)this.monitorService.getRouteState().getDistanceToInstruction();
        boolean lowSpeed = f != null && f.floatValue() <= this.settings.getAutoDimmingDistance();
        boolean navigating = routeCalculationService.isAddingStop()
                || routeCalculationService.isQuickRoute();
        // The window stays bright if any reason holds. It dims only when navigating, power save is
        // on, no bright spell is running and the instruction is farther than the threshold.
        // Example: threshold 500, distance 800, flag false, navigating and enabled gives brightOn
        // false and brightness 0.1.
        boolean brightOn = (lowSpeed) || (brightForAWhile) || !(navigating) || !(enabled);
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 removes the window's own brightness override so the system setting applies; 0.1
        // forces a dim window.
        float targetBrightness = brightOn ? -1f : 0.1f;
        // Writes the attributes back only on an actual change, which avoids repeated window
        // updates and log lines for each event.
        if (attributes.screenBrightness != targetBrightness) {
            this.logger.debug("setBrightness to " + (brightOn ? "max" : "min") + " (brightForAWhile:" + this.brightForAWhile + ", !navigating:" + !navigating + ", !enabled:" + !enabled + ')');
            attributes.screenBrightness = targetBrightness;
            Window window2 = activity.getWindow();
            window2.setAttributes(attributes);
        }
    }

    /**
     * Starts or extends a bright spell. Any pending off task is cancelled first so that only the
     * latest spell's timeout ends it; the window then brightens at once, and a new off task is
     * scheduled.
     */
    private final void scheduleBrightForAWhile() {
        this.handler.removeCallbacks(this.brightForAWhileOffTask);
        this.brightForAWhile = true;
        updateBrightness();
        // The timeout is in seconds and is converted to milliseconds in long arithmetic; for
        // example, 30 gives 30000 ms.
        this.handler.postDelayed(this.brightForAWhileOffTask, ((long)this.settings.getAutoDimmingTimeout()) * 1000);
    }

    public static final void onMainActivityResumed(ScreenBrightnessController controller) {
        controller.scheduleBrightForAWhile();
    }

    /**
     * Adds or clears the window flag on the held MainActivity; it is skipped silently when no
     * activity or window is present.
     */
    public static final void setAlwaysOn(ScreenBrightnessController controller, boolean alwaysOn) {
        BehaviorSubject behaviorSubject = controller.activitySubject;
        Activity activity = (Activity)behaviorSubject.getValue();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // 128 keeps the screen on
                if (alwaysOn) {
                    window.addFlags(128);
                } else {
                    window.clearFlags(128);
                }
                controller.logger.debug("Always on set to: ".concat(String.valueOf(alwaysOn)));
            }
        }
    }
}

package com.sysator.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.di.AppComponent2;
import com.sysator.app.di.AutomotiveComponent;
import com.sysator.app.di.AutomotiveModule;
import com.sysator.app.di.ComponentHolder;
import com.sysator.app.di.ComponentInjector;
import com.sysator.app.di.ServiceModule;
import com.sysator.common.services.address.LocaleProvider;
import com.sysator.common.services.startup.AppBootManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * The process root, named in the manifest. Builds the one component of the graph (the automotive
 * component, which is also the phone component), injects itself, hands itself to the boot manager
 * and tracks the activities for the services that need the current one.
 */
public class Application extends App implements androidx.work.Configuration.Provider {

    private static Application instance;

    /** Reflection injector over the component: dispatches on the runtime class of the target. */
    public ComponentInjector<AutomotiveComponent> component;

    /** The component itself, for callers that call its inject methods directly. */
    public AutomotiveComponent appComponent;

    private ComponentHolder holder;

    @Inject
    AppBootManager bootManager;

    @Inject
    LocaleProvider localeProvider;

    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private int startedActivities;
    private int resumedActivities;
    private final BehaviorProcessor<Boolean> started = BehaviorProcessor.createDefault(false);
    private final BehaviorProcessor<Boolean> foreground = BehaviorProcessor.createDefault(false);

    public Application() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The services read theme colours through this context; it carries the activities' theme.
        setTheme(R.style.NThemeDay);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                topActivity = new WeakReference<>(activity);
                startedActivities++;
                started.onNext(startedActivities > 0);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
                resumedActivities++;
                foreground.onNext(resumedActivities > 0);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumedActivities = Math.max(0, resumedActivities - 1);
                foreground.onNext(resumedActivities > 0);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities = Math.max(0, startedActivities - 1);
                started.onNext(startedActivities > 0);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });

        // The automotive module swaps the automotive providers in; the component is the same.
        final ServiceModule module = getResources().getBoolean(R.bool.moca_automotive_enabled)
                ? new AutomotiveModule(this)
                : new ServiceModule(this);
        final AppComponent2.Builder builder = AppComponent2.newBuilder();
        builder.module = module;
        final AutomotiveComponent built = new AppComponent2(builder, (byte) 0);

        appComponent = built;
        component = new ComponentInjector<>(AutomotiveComponent.class, built);
        holder = new ComponentHolder(AutomotiveComponent.class, built);

        built.inject(this);
        bootManager.init(this);
    }

    // --- static access ---

    public static Application getInstance() {
        return instance;
    }

    public static Context d() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance;
    }

    public static AutomotiveComponent getAppComponent() {
        return instance.appComponent;
    }

    public static AutomotiveComponent getComponent() {
        return instance.appComponent;
    }

    public static AutomotiveComponent appComponent() {
        return instance.appComponent;
    }

    public static ComponentInjector<AutomotiveComponent> component() {
        return instance.component;
    }

    // Hooks called by the UI at drawer, transition, refresh and animation points; nothing listens.
    public static void onDrawerInteraction() {
    }

    public static void useAnimations() {
    }

    public static void refresh() {
    }

    public static void onTransitionFinished() {
    }

    // --- instance access ---

    /** WorkManager's own start-up provider runs first on a device; this covers a start without it. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    public void inject(Object target) {
        component.inject(target);
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    public Activity getCurrentActivity() {
        return topActivity.get();
    }

    public Flowable<Boolean> observeStarted() {
        return started.distinctUntilChanged();
    }

    public Flowable<Boolean> observeActivityStarted() {
        return started.distinctUntilChanged();
    }

    public Flowable<Boolean> observeForeground() {
        return foreground.distinctUntilChanged();
    }
}

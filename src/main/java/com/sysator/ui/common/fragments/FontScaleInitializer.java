/*
 * Rescales the display density of every LifecycleAwareActivity's resources by a user-set factor
 * from AppSettings. attachApp registers app-wide lifecycle callbacks that apply the factor when an
 * activity is created and again each time it starts. The same callbacks add a listener that
 * reapplies the factor after configuration changes, and remove that listener on destroy. One
 * listener instance is shared by all such activities, and the factor is read anew on every
 * application, so a changed setting takes effect at the next create, start or configuration
 * change.
 */
package com.sysator.ui.common.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.sysator.app.App;
import com.sysator.common.services.appbinding.AppAware;
import com.sysator.config.AppSettings;
import com.sysator.ui.common.lifecycle.ActivityLifecycleListener;
import com.sysator.ui.common.lifecycle.EmptyActivityLifecycleCallbacks;
import com.sysator.ui.common.lifecycle.LifecycleAwareActivity;
import com.sysator.util.ActivityLifecycleAdapter;

public final class FontScaleInitializer implements AppAware {

    /**
     * Read through general().uiScaleFactor() each time a scale is applied; its value is not kept.
     */
    private final AppSettings fontScaleProvider;

    public FontScaleInitializer(AppSettings fontScaleProvider) {

        this.fontScaleProvider = fontScaleProvider;
    }

    @Override
    public final void attachApp(App app) {

        // A configuration change can hand the activity a fresh Configuration with the system
        // density. This listener repeats the applyFontScale computation so the scaled density is
        // restored afterwards.
        final ActivityLifecycleListener listener = new EmptyActivityLifecycleCallbacks() {

            @Override
            public final void onActivityConfigurationChanged(Activity activity, Configuration newConfig) {

                final float fontScale = fontScaleProvider.general().uiScaleFactor().get();

                final DisplayMetrics defaultMetrics = new DisplayMetrics();
                defaultMetrics.setToDefaults();

                final int defaultDensityDpi = defaultMetrics.densityDpi;
                // The cast truncates toward zero. A default of 320 with factor 1.25 gives 400,
                // while 480 with 0.333 gives 159.84, stored as 159.
                final int targetDensityDpi = (int) (defaultDensityDpi * fontScale);

                final Resources resources = activity.getResources();

                final Configuration config = new Configuration(resources.getConfiguration());
                // Comparing against the activity's current density skips updateConfiguration when
                // the target is already in place.
                if (targetDensityDpi != config.densityDpi) {

                    config.densityDpi = targetDensityDpi;
                    resources.updateConfiguration(config, resources.getDisplayMetrics());
                }
            }
        };

        app.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                // Activities that are not LifecycleAwareActivity are neither scaled nor given the
                // listener.
                if (activity instanceof LifecycleAwareActivity) {

                    applyFontScale(activity);

                    ((LifecycleAwareActivity)activity).addLifecycleListener(listener);
                }
            }

            @Override
            public final void onActivityStarted(Activity activity) {

                if (activity instanceof LifecycleAwareActivity) {

                    // Reapplying on start picks up a factor changed while the activity was
                    // stopped.
                    applyFontScale(activity);
                }
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {

                // Removing the shared listener here keeps it from staying registered on an
                // activity that has been destroyed.
                if (activity instanceof LifecycleAwareActivity) {

                    ((LifecycleAwareActivity)activity).removeLifecycleListener(listener);
                }
            }
        });
    }

    private void applyFontScale(Context context) {

        final float fontScale = fontScaleProvider.general().uiScaleFactor().get();

        final DisplayMetrics defaultMetrics = new DisplayMetrics();
        defaultMetrics.setToDefaults();

        final int defaultDensityDpi = defaultMetrics.densityDpi;
        // Same formula as the listener. With default 160 and factor 1.5, the target is 240.
        final int targetDensityDpi = (int) (defaultDensityDpi * fontScale);

        final Resources resources = context.getResources();

        final Configuration config = new Configuration(resources.getConfiguration());
        if (targetDensityDpi != config.densityDpi) {

            // Changes a copy of the Configuration returned by getConfiguration, then hands it back
            // with the current display metrics.
            config.densityDpi = targetDensityDpi;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }

    }
}

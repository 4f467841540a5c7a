/*
 * Builds a MonitorService from the app context and values read from the ScreenConfig title state:
 * fleet id, push server URL, Android variant id and secret. Each call creates a new client, config
 * and monitor, and reads the settings again at call time.
 */
package com.sysator.common.services.wdw;

import android.content.Context;

import com.sysator.config.ScreenConfig;

import java.net.URI;

import kotlin.jvm.internal.Intrinsics;

public final class WdwSdkFactoryImpl implements WdwSdkFactory {
    private final Context appContext;
    private final ScreenConfig appSettings;

    public WdwSdkFactoryImpl(Context appContext, ScreenConfig appSettings) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.appContext = appContext;
        this.appSettings = appSettings;
    }

    @Override
    public final com.melrinex.alerts.MonitorService createSdk(WdwStateProvider wdwSdkService) {
        try {
            Intrinsics.checkNotNullParameter(wdwSdkService, "wdwSdkService");
            // wdwSdkService must also be a WwdClientCallback; otherwise this cast throws
            // ClassCastException.
            com.melrinex.alerts.WwdClient builderAppContext = new com.melrinex.alerts.WwdClient(this.appContext, (com.melrinex.alerts.WwdClientCallback) wdwSdkService, this.appSettings.getTitleState().getFleetId());
            // A malformed server URL makes new URI throw URISyntaxException, which sneakyThrow
            // passes on unchanged.
            com.melrinex.alerts.PushConfig pushConfig = new com.melrinex.alerts.PushConfig(new URI(this.appSettings.getTitleState().getServerUrl()), this.appSettings.getTitleState().getAndroidVariantId(), this.appSettings.getTitleState().getAndroidVariantSecret());
            builderAppContext.config.pushConfig = pushConfig;
            com.melrinex.alerts.LogLevel logLevel = com.melrinex.alerts.LogLevel.Error;
            // Both settings go into the client's config, which the monitor receives, so they must
            // be set before the monitor is built.
            builderAppContext.config.logLevel = logLevel;
            com.melrinex.alerts.MonitorService build = new com.melrinex.alerts.config.GeofenceMonitor(builderAppContext.context, builderAppContext.config);
            Intrinsics.checkNotNullExpressionValue(build, "WDWBuilder(appContext, w\u2026\n                .build()");
            return build;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

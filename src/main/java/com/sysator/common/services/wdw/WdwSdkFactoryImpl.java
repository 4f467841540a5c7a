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
    public final com.c.a.e_2 createSdk(WdwStateProvider wdwSdkService) {
        try {
            // The provider is cast to the SDK's own type; a provider that is not also that type
            // fails with ClassCastException.
            Intrinsics.checkNotNullParameter(wdwSdkService, "wdwSdkService");
            // Client id and push settings are read from the current title state on every call.
            com.c.a.d_2 builderAppContext = new com.c.a.d_2(this.appContext, (com.c.a.f_2) wdwSdkService, this.appSettings.getTitleState().getClientId());
            // A malformed push URL throws URISyntaxException, which is rethrown unchecked.
            com.c.a.c_2 pushConfig = new com.c.a.c_2(new URI(this.appSettings.getTitleState().getPushUrl()), this.appSettings.getTitleState().getPushUsername(), this.appSettings.getTitleState().getPushPassword());
            builderAppContext.a.c = pushConfig;
            com.c.a.b_2 logLevel = com.c.a.b_2.Error;
            builderAppContext.a.d = logLevel;
            com.c.a.e_2 build = new com.c.a.a.d_2(builderAppContext.b, builderAppContext.a);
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

package com.sysator.app.di;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.location.LocationLog;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.provider.LocationProvider;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.config.ResourceAppConfig;
import com.sysator.preferences.AppPreferences;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device position the app starts from, as the program's graph builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceModuleLocationTest.PreferencesOnlyApp.class)
public class ServiceModuleLocationTest {

    /** The app class without its graph: the preferences only need Application.getInstance(). */
    public static class PreferencesOnlyApp extends com.sysator.app.Application {
        @Override
        public void onCreate() {
        }
    }

    @Test
    public void withNoFixYetTheConfiguredDefaultPositionIsTheLastLocation() {
        Context context = RuntimeEnvironment.getApplication();

        LocationSource location = ServiceModule.provideLocationHub(context, inert(LocationProvider.class), inert(LocationLog.class),
                inert(NetworkMonitor.class), new AppPreferences(), inert(ActivityLauncher.class), new ResourceAppConfig(context.getResources()));

        // the default coordinates of the app's settings (dimens.xml)
        GeoPoint start = location.getLastLocation();
        assertEquals(38.7223f, start.latitude, 1e-4f);
        assertEquals(-9.1393f, start.longitude, 1e-4f);
    }

    /** A device with no provider fix, no recorded track and no network. */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) false
                        : method.getReturnType() == int.class ? (Object) 0 : null);
    }
}

/*
 * Builds AdvertisementServiceImpl from dynamic proxies, except for licensing. Licensing is a real
 * LicensingDataService over LibLicensingMi9, reached through a LicensingApi proxy that forwards
 * only the ads-removed getters. The test reads shouldShowAds once before initLicensing and once
 * after, so the only input that changes between the two reads is the library's ads-removed flag.
 */
package com.sysator.common.services.advertisement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.address.Clock;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.common.services.licensing.LicensingDataService;
import com.sysator.config.ScreenConfig;
import com.sysator.libmi9.liblicensing.LibLicensingMi9;
import com.sysator.preferences.PreferenceGroups.MapModeSettings;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ads-removal state: AdvertisementServiceImpl shows ads only when the licensing library has
 * said that ads are not removed (the licensing stand-in refuses every licence).
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementServiceImplTest {

    /**
     * The answer is looked up by method name, so overloads that share a name get the same value.
     * Unlisted methods get false when they return a boolean and null otherwise.
     */
    @SuppressWarnings("unchecked")
    private static <T> T inert(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void adsShowOnlyOnceTheLibraryHasSaidAdsAreNotRemoved() {
        LicensingDataService library = new LicensingDataService(new LibLicensingMi9());
        library.checkLicensing();
        // The licence service hands on the library's flag as it stands.
        LicensingApi licensing = (LicensingApi) Proxy.newProxyInstance(LicensingApi.class.getClassLoader(),
                new Class<?>[]{LicensingApi.class}, (proxy, method, args) -> forward(library, method, args));
        // Only the ads config reports isEnabled true; the other configs get an empty map and
        // answer false.
        Map<String, Object> adsOn = new HashMap<>();
        adsOn.put("isEnabled", true);
        Map<String, Object> off = new HashMap<>();
        // The keys are ScreenConfig method names, and each one returns a proxied sub-config: the
        // ads config from getCallback, the AdMob config from getPanelState and the ad-manager
        // config from getHandler.
        Map<String, Object> screen = new HashMap<>();
        screen.put("getCallback", inert(ScreenConfig.AdsConfig.class, adsOn));
        screen.put("getPanelState", inert(ScreenConfig.AdmobConfig.class, off));
        screen.put("getHandler", inert(ScreenConfig.AdManagerConfig.class, off));
        Map<String, Object> online = new HashMap<>();
        online.put("isConnected", true);
        // Every collaborator except licensing is inert, so any ads decision comes from the screen
        // config, the connection state and the licensing flag.
        AdvertisementServiceImpl ads = new AdvertisementServiceImpl(inert(ScreenConfig.class, screen),
                inert(NetworkMonitor.class, online), inert(MapModeSettings.class, off), licensing,
                inert(BannerControllerFactory.class, off), inert(ConfigService.class, off),
                inert(TrackingService.class, off), inert(Clock.class, off));

        // Before any licence was read the flag is unknown, which counts as ads removed.
        assertFalse(ads.shouldShowAds());

        // Reading a licence (refused) tells whether ads are removed: they are not.
        library.initLicensing("{}", Collections.<String>emptyList(), Collections.<String>emptyList()).blockingGet();
        // blockingGet above waits until initLicensing completes, so the flag is set before this
        // check.
        assertTrue(ads.shouldShowAds());
    }

    /**
     * Only getAdsRemoved and observeAdsRemoved reach the library. observeAdsRemoved hands over the
     * library's own stream, so the service can see the flag change after initLicensing.
     */
    private static Object forward(LicensingDataService library, Method method, Object[] args) throws Exception {
        if (method.getName().equals("getAdsRemoved")) return library.getAdsRemoved();
        if (method.getName().equals("observeAdsRemoved")) return library.observeAdsRemoved();
        return method.getReturnType() == boolean.class ? false : null;
    }
}

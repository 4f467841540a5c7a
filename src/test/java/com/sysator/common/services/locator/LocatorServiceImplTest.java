/*
 * Checks that the vehicle-icon service lists the default icon plus each installed icon product,
 * marks and shows the stored choice, and falls back to the default when the stored icon is not
 * installed. The licensing library and the map are java.lang.reflect.Proxy objects. The first
 * serves three icon offers and one file per offer; the second records each icon handed to it in a
 * queue. The stored choice lives in a StringPreference whose change stream is a PublishSubject fed
 * by a SharedPreferences listener, so each write to the preference is pushed on as a changed key.
 */
package com.sysator.common.services.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.libmi9.liblicensing.objects.ChildOffer;
import com.sysator.libmi9.liblicensing.objects.File;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.preferences.StringPreference;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The vehicle icon: the default one and each installed icon product, with the stored choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocatorServiceImplTest {

    /**
     * Filled from whichever thread calls removeOverlay on the map proxy; a blocking queue lets the
     * test wait for that hand-over with a timeout instead of racing it.
     */
    private final BlockingQueue<String> shownOnMap = new LinkedBlockingQueue<>();
    /**
     * Receives the key of every changed preference in the "locator" file and serves as the change
     * stream of the StringPreference below.
     */
    private final PublishSubject<String> changes = PublishSubject.create();
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a listener
     * referenced by nothing else could be collected and stop forwarding changes.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener changed = (prefs, key) -> changes.onNext(key);

    @Test
    public void listsInstalledIconsAndFallsBackToTheDefaultWhenTheChosenOneIsGone() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("locator", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(changed);
        StringPreference chosen = new StringPreference(changes, prefs, "locator", "default.loc");
        // Written before the service exists, so the service starts from a stored choice of the
        // Bike icon.
        chosen.set("bike.loc");
        // Each offer's code is its lowercased name and its file is that code plus ".loc", so the
        // three offers give car.loc, truck.loc and bike.loc.
        LocatorServiceImpl locators = new LocatorServiceImpl(context, map(), licensing(
                icon(1, "Car", ChildOffer.InstallationState.OK),
                icon(2, "Truck", ChildOffer.InstallationState.MISSING),
                icon(3, "Bike", ChildOffer.InstallationState.OUTDATED)), "default.loc", chosen);

        locators.load();
        List<Locator> list = locators.observeLocators().timeout(5, TimeUnit.SECONDS).toBlocking().first();

        // Truck, whose state is MISSING, gets no entry, while the OK and OUTDATED offers do; the
        // default entry comes first and the others keep the offer order.
        assertEquals(Arrays.asList("default.loc", "car.loc", "bike.loc"), skus(list));
        assertTrue(list.get(2).selected);
        assertEquals("bike.loc", locators.observeSelected().toBlocking().first().sku);
        assertEquals("bike.loc", shownOnMap.poll(5, TimeUnit.SECONDS)); // handed on from the io thread

        // the chosen icon was removed from the device: the default one takes its place
        chosen.set("truck.loc");
        // truck.loc names no listed icon, so the test waits for a list whose first entry, the
        // default, is selected.
        locators.observeLocators().filter(l -> l.get(0).selected).timeout(5, TimeUnit.SECONDS).toBlocking().first();
        // The service writes the fallback back into the preference, not only into its list.
        assertEquals("default.loc", chosen.get());
    }

    /**
     * Maps each entry to its sku in list order, so the assertion also checks ordering.
     */
    private static List<String> skus(List<Locator> list) {
        String[] skus = new String[list.size()];
        for (int i = 0; i < skus.length; i++) {
            skus[i] = list.get(i).sku;
        }
        return Arrays.asList(skus);
    }

    /**
     * Builds an icon offer whose code is the lowercased name, e.g. "Car" gives "car", which the
     * licensing proxy turns into the file car.loc.
     */
    private static ProductOffer icon(long id, String name, ChildOffer.InstallationState state) {
        return new ChildOffer(id, name, "", ProductOffer.OfferType.LOCATOR, name.toLowerCase(), ProductOffer.GroupType.NONE,
                Collections.<String>emptyList(), state);
    }

    /** The licensing library's offers of icon products, each with its one data file. */
    private static LicensingApiRx licensing(ProductOffer... offers) {
        // Only three methods get answers; any other call on the proxy returns null.
        return (LicensingApiRx) Proxy.newProxyInstance(LicensingApiRx.class.getClassLoader(), new Class<?>[]{LicensingApiRx.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        // An observable that never emits, so no install change arrives during the
                        // test.
                        case "observeInstallStatusChanges": return rx.Observable.never();
                        case "getOffersByType": return rx.Observable.from(offers);
                        // Finds the offer by the id passed as the first argument and answers with
                        // its single file, "/products/<code>.loc"; an unknown id gives an empty
                        // observable.
                        case "getAvailableFiles":
                            for (ProductOffer offer : offers) {
                                if (offer.getId() == (Long) args[0]) {
                                    return rx.Observable.just(new File("/products/" + offer.getCode() + ".loc",
                                            offer.getCode() + ".loc", File.FileType.UNKNOWN));
                                }
                            }
                            return rx.Observable.empty();
                        default: return null;
                    }
                });
    }

    /** The map, which is handed the chosen icon. */
    private CameraMapController map() {
        // Every call returns null; only removeOverlay is recorded, its first argument taken as the
        // icon's sku, which is what the test reads from the queue.
        return (CameraMapController) Proxy.newProxyInstance(CameraMapController.class.getClassLoader(), new Class<?>[]{CameraMapController.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("removeOverlay")) {
                        shownOnMap.add((String) args[0]);
                    }
                    return null;
                });
    }
}

/*
 * Checks LicensingDataService over LibLicensingMi9 directly: checkLicensing succeeds,
 * initLicensing yields false, ads stay not removed and no file is licensed. It also checks that
 * queries give no answer until checkLicensing has run.
 */
package com.sysator.common.services.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysator.libmi9.liblicensing.LibLicensingMi9;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicensingDataServiceTest {

    @Test
    public void licensingLibraryRefusesEveryLicence() {
        LicensingDataService service = new LicensingDataService(new LibLicensingMi9());

        assertTrue(service.checkLicensing());
        // Takes the licence JSON and two empty lists; blockingGet waits for the single boolean
        // result.
        assertFalse(service.initLicensing("{\"licence\":\"x\"}", Collections.<String>emptyList(), Collections.<String>emptyList()).blockingGet());
        // The ads state read during the refused init is published: ads are not removed.
        assertEquals(Boolean.FALSE, service.getAdsRemoved());
        // toList collects the emitted file names; none are emitted.
        assertTrue(service.getLicensedFiles().toList().blockingGet().isEmpty());
    }

    @Test
    public void queriesWaitUntilTheLibraryIsUp() {
        LicensingDataService service = new LicensingDataService(new LibLicensingMi9());

        // Nothing is answered before checkLicensing succeeded.
        assertFalse(service.getBinfoUrls().toFlowable().test().awaitTerminalEvent(100, TimeUnit.MILLISECONDS));

        // Its result is ignored here; the other test shows that it returns true.
        service.checkLicensing();
        // Once the library is up, the same query completes, with an empty list.
        assertTrue(service.getBinfoUrls().blockingGet().isEmpty());
    }
}

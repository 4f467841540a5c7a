package com.sysator.common.services.billing;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store's billing as the app is given it here: nothing is paid for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreBillingClientTest {

    @Test
    public void holdsNoPurchaseAndAPurchaseFlowNeverSucceeds() {
        BillingClient.Connection store = new StoreBillingClient().connect(RuntimeEnvironment.getApplication()).toBlocking().single();

        assertTrue(store.purchases().isEmpty());
        assertNull(store.findPurchase("com.sysator.maps.europe"));
        assertTrue(store.skuDetails(Collections.singletonList("com.sysator.maps.europe")).isEmpty());
        BillingClient.PurchaseResult result = store.launchPurchase(false, "com.sysator.maps.europe").toBlocking().value();
        // neither "purchased" (0) nor "already owned" (7), which the store flow would send to the server
        assertNotEquals(0, result.result().code);
        assertNotEquals(7, result.result().code);
        assertNull(result.purchase());
    }
}

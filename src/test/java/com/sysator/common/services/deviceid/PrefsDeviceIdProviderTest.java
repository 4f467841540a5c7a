/*
 * Creates two PrefsDeviceIdProvider instances on the same context and checks that they give one
 * id. The id is prefixed "A-" and is also stored under key "i" in preferences file "i".
 */
package com.sysator.common.services.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsDeviceIdProviderTest {

    @Test
    public void idIsCreatedOnceAndKeptInPreferences() {
        Context context = RuntimeEnvironment.getApplication();

        String first = new PrefsDeviceIdProvider(context).getDeviceId();
        String again = new PrefsDeviceIdProvider(context).getDeviceId();

        assertTrue(first.startsWith("A-"));
        assertEquals(first, again);
        // The stored copy is read back directly; mode 0 is MODE_PRIVATE.
        assertEquals(first, context.getSharedPreferences("i", 0).getString("i", null));
    }
}

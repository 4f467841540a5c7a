/*
 * Checks that SignpostServiceImpl, once the engine is up, gets a route shield image exported by
 * the engine and decodes it into a Bitmap of the requested size. The engine is initialised through
 * Cor3Jni with a Cor3MuxBridge, and the map service runs over that bridge. The service's temporary
 * folder is named "shields" under the app's cache directory and must be empty again after the
 * export.
 */
package com.sysator.common.services.routing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysator.b.c.map.MapServiceImpl;
import com.sysator.common.services.camera.CameraStateStore;
import com.sysator.common.services.camera.MapControllerImpl;
import com.sysator.common.services.environment.DefaultEnvironment;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.libmi9.cor3.Cor3Jni;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signpost shields: the engine exports a route shield PNG into a temporary folder and the app decodes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignpostServiceImplTest {

    @Test
    public void routeShieldIsExportedAndDecodedAfterBoot() {
        Context context = RuntimeEnvironment.getApplication();
        Cor3MuxBridge mux = new Cor3MuxBridge();
        // Initialises the engine with the app's files folder before the map service and the
        // signpost service are built on the same bridge.
        Cor3Jni.nativeInit(context.getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        MapControllerImpl map = new MapControllerImpl(new MapServiceImpl(mux), null, new CameraStateStore());
        map.setViewport(800, 480);
        // "shields" names the export folder under the cache directory, the one the last assertion
        // lists.
        SignpostServiceImpl signposts = new SignpostServiceImpl(null, map, new DefaultEnvironment(context, "test", null), "shields");

        // as the boot does once the engine is up
        signposts.dispose();
        // The first and last arguments come back as the bitmap's width and height, 40 by 24, as
        // the assertions below check; the call waits at most ten seconds.
        Bitmap shield = signposts.loadImage(40, "A9", "de_motorway", 24).timeout(10, TimeUnit.SECONDS).blockingGet();

        assertEquals(40, shield.getWidth());
        assertEquals(24, shield.getHeight());
        // the export's temporary folder lasts that export only
        assertEquals(0, new File(context.getCacheDir(), "shields").list().length);
    }
}

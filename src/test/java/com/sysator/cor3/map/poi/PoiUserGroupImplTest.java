/*
 * Starts the native engine behind a mux bridge, builds a map controller with an 800 by 480
 * viewport, and places one object in a new category of the group that getCameraInfo returns. A
 * stats observer made on the group must report a list of exactly one entry within ten seconds.
 * Destroying the object then returns true the first time and false the second.
 */
package com.sysator.cor3.map.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sysator.b.c.map.MapServiceImpl;
import com.sysator.common.services.camera.CameraStateStore;
import com.sysator.common.services.camera.MapControllerImpl;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.json.JsonPoint;
import com.sysator.libmi9.cor3.Cor3Jni;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** POIs of the app's own on the map: a group, its categories and their objects, with display stats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PoiUserGroupImplTest {

    @Test
    public void placedObjectIsReportedShownAndCanBeRemovedOnce() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        // This start sequence opens each engine-backed test here: nativeInit gets the app's files
        // directory and the bridge as its callback target, then isRunning is called on the bridge.
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        MapControllerImpl map = new MapControllerImpl(new MapServiceImpl(mux), null, new CameraStateStore());
        map.setViewport(800, 480);

        PoiUserGroup group = map.getCameraInfo();
        PoiCategory reports = group.createCategory("reports");
        String id = reports.createObject(new JsonPoint(11.5f, 48.1f));
        assertNotNull(id);

        // blockingFirst takes only the first stats list emitted, and the ten-second timeout makes
        // a silent observer fail the test instead of hanging it.
        List<PoiStatsObserver.PoiStats> stats = group.createStatsObserver("stats").observeStats()
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, stats.size());

        // Removal works once per id: the second destroy of the same id returns false, which tells
        // a caller the object is already gone.
        assertTrue(reports.destroyObject(id));
        assertFalse(reports.destroyObject(id));
    }
}

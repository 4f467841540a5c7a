/*
 * Drives a map created through ServiceProviderImpl's file service. The test sets the camera and
 * reads it back, places a user POI at the camera's point, and picks object ids at screen positions
 * before and after removing the POI. pick() turns the stream of ids under a screen point into a
 * list.
 */
package com.sysator.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysator.cor3.map.poi.PoiCategory;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.json.JsonPoint;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.transport.service.ServiceProviderImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A map view: its camera, a user POI layer on it, and picking what lies under a screen point. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapControllerTest {

    @Test
    public void placedPoiIsPickedUnderTheCameraCentreUntilRemoved() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        // The map is 800 by 480, so (400, 240) below is its centre, where the camera coordinate is
        // shown.
        CameraControl map = new ServiceProviderImpl(mux).getFileService().createMap("main", 800, 480);

        // The fourth CameraAttributes argument is the zoom, as the read-back of 15 below checks.
        map.setCameraAttributes(new CameraAttributes(new JsonPoint(11.5f, 48.1f), 0f, 0f, 15f), null, 0f);
        CameraAttributes camera = map.observeCameraAttributes().timeout(5, TimeUnit.SECONDS).blockingGet();
        assertEquals(11.5f, camera.coordinate.x, 1e-4f);
        assertEquals(48.1f, camera.coordinate.y, 1e-4f);
        assertEquals(15f, camera.zoom, 1e-4f);

        PoiCategory favourites = map.loadTexture("pois").createUserGroup("user").createCategory("favourites");
        String id = favourites.createObject(new JsonPoint(11.5f, 48.1f));

        assertTrue(pick(map, 400, 240).contains(id));
        // The corner (0, 0) lies away from the POI at zoom 15, so its id is not picked there.
        assertFalse(pick(map, 0, 0).contains(id));
        assertTrue(favourites.destroyObject(id));
        assertFalse(pick(map, 400, 240).contains(id));
    }

    /**
     * Collects every id emitted for the screen point, waiting up to 5 seconds for the stream to
     * complete.
     */
    private static List<String> pick(CameraControl map, int x, int y) {
        return map.getCoordinateAt(x, y).toList().timeout(5, TimeUnit.SECONDS).blockingGet();
    }
}

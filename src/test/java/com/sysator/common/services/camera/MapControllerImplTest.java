/*
 * Checks MapControllerImpl in two ways. Most tests start the engine through Cor3Jni on a
 * Cor3MuxBridge, build the map service on that mux and read the camera back with observeMapEvents.
 * The vehicle-icon test instead uses proxies that record calls, so it can check which engine calls
 * are made and in what order. The last test builds the controller with no map service and expects
 * camera calls to throw.
 */
package com.sysator.common.services.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sysator.b.c.map.MapService;
import com.sysator.b.c.map.MapServiceImpl;
import com.sysator.camera.CameraAttributes;
import com.sysator.camera.CameraControl;
import com.sysator.camera.LocatorApi;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.MyLocationPlace;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.json.JsonPoint;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.navigation.instruction.NavigationMonitor;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The map camera driven through the engine channel, answered by the engine stand-in behind
 * Cor3Jni.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapControllerImplTest {

    /**
     * Built fresh in createMap for each test, so camera changes do not carry over between tests.
     */
    private MapControllerImpl map;

    @Before
    public void createMap() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        // The engine is started on the mux before the map service is built on it. The 64 × 64
        // arguments and the empty callback are all this test gives it.
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        map = new MapControllerImpl(new MapServiceImpl(mux), null, new CameraStateStore());
        // The viewport is 800 × 480 pixels.
        map.setViewport(800, 480);
    }

    @Test
    public void movesCameraToPlace() {
        // GeoPoint takes longitude first, so the camera's x is 11.5 and its y is 48.1.
        map.addOverlay(new MyLocationPlace(new GeoPoint(11.5f, 48.1f)));

        CameraAttributes camera = map.observeMapEvents().blockingGet();
        assertEquals(11.5f, camera.coordinate.x, 1e-4f);
        assertEquals(48.1f, camera.coordinate.y, 1e-4f);
    }

    @Test
    public void placeWithoutCoordinateLeavesCamera() {
        // The camera is first set to Paris with tilt 30 and zoom 14, which are the values the
        // later asserts expect to be unchanged.
        map.setOption(new CameraAttributes(new JsonPoint(2.35f, 48.85f), 0f, 30f, 14f), false);

        // A place with a null coordinate gives no target, so the camera keeps its position, zoom
        // and tilt.
        map.addOverlay(new MyLocationPlace(null));

        CameraAttributes camera = map.observeMapEvents().blockingGet();
        assertEquals(2.35f, camera.coordinate.x, 1e-4f);
        assertEquals(14f, camera.zoom, 1e-4f);
        assertEquals(30f, camera.tilt, 1e-4f);
    }

    @Test
    public void theChosenVehicleIconIsSelectedOnTheOneLocatorLayer() {
        List<String> calls = new ArrayList<>();
        // Records each locator call with its arguments and answers true.
        LocatorApi locator = fake(LocatorApi.class, (name, args) -> {
            calls.add(name + Arrays.toString(args));
            return true;
        });
        // Only createLayer is answered, with the locator, and its layer name is recorded. Every
        // other camera-control call returns null and is not recorded.
        CameraControl control = fake(CameraControl.class, (name, args) -> {
            if (!name.equals("createLayer")) return null;
            calls.add(name + "(" + args[0] + ")");
            return locator;
        });
        // Every map-service method returns the same camera control.
        MapService engineMaps = fake(MapService.class, (name, args) -> control);
        // Each alert-repository call returns a Single holding an inert navigation monitor.
        AlertRepository alerts = fake(AlertRepository.class,
                (name, args) -> Single.just(fake(NavigationMonitor.class, (n, a) -> null)));
        MapControllerImpl vehicleMap = new MapControllerImpl(engineMaps, alerts, new CameraStateStore());
        vehicleMap.setViewport(800, 480);

        vehicleMap.removeOverlay("bike.loc");
        vehicleMap.setScale(1.5f);

        // There is only one createLayer, so selectProduct and setScale go to the same locator
        // layer. The null in selectProduct is the second argument the controller passes with the
        // icon name.
        assertEquals(Arrays.asList("createLayer(locator_layer)", "selectProduct[bike.loc, null]", "setScale[1.5]"), calls);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answer.apply(method.getName(), args));
    }

    @Test(expected = IllegalStateException.class)
    public void cameraCallsBeforeTheMapExistsFail() {
        // With no map service there is no map, so setCenter is expected to throw
        // IllegalStateException rather than do nothing.
        MapControllerImpl notCreated = new MapControllerImpl(null, null, new CameraStateStore());
        assertNull(notCreated.getMap());
        notCreated.setCenter(10, 10);
    }
}

package com.sysator.common.services.camera;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import com.sysator.b.c.map.MapServiceImpl;
import com.sysator.camera.CameraAttributes;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.MyLocationPlace;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.ui.gesture.MultiTouchListener;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Map gestures as the map screens join them: touches go through MultiTouchListener to the
 * MapGestureListener, which moves the engine camera through the CameraMapController.
 */
@RunWith(RobolectricTestRunner.class)
public class MapGestureListenerTest {

    @Test
    public void dragPansAndDoubleTapZoomsTheEngineCamera() {
        Context context = RuntimeEnvironment.getApplication();
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(context.getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        MapControllerImpl map = new MapControllerImpl(new MapServiceImpl(mux), null, new CameraStateStore());
        map.setViewport(800, 480);
        map.addOverlay(new MyLocationPlace(new GeoPoint(11.5f, 48.1f)));
        CameraAttributes start = map.observeMapEvents().blockingGet();
        MultiTouchListener touches = new MultiTouchListener(Collections.singletonList(new MapGestureListener(map)));

        // one finger drags the map 200 px to the left (after the first move starts the scroll) and holds still before lifting
        touch(touches, MotionEvent.ACTION_DOWN, 600, 0);
        touch(touches, MotionEvent.ACTION_MOVE, 500, 50);
        touch(touches, MotionEvent.ACTION_MOVE, 400, 100);
        touch(touches, MotionEvent.ACTION_MOVE, 300, 150);
        touch(touches, MotionEvent.ACTION_MOVE, 300, 900);
        touch(touches, MotionEvent.ACTION_UP, 300, 1000);
        CameraAttributes panned = map.observeMapEvents().blockingGet();

        // the point under the finger followed it, so the camera moved east by 200 px at the camera's scale
        double degrees = 200 * 156543.03392 / Math.pow(2, start.zoom) / 111195.08;
        assertEquals(start.coordinate.x + degrees, panned.coordinate.x, 2e-4);
        assertEquals(start.coordinate.y, panned.coordinate.y, 1e-4);
        assertEquals(start.zoom, panned.zoom, 1e-4f);

        // a double tap at the screen centre zooms in threefold there
        touch(touches, MotionEvent.ACTION_DOWN, 400, 2000);
        touch(touches, MotionEvent.ACTION_UP, 400, 2050);
        touch(touches, MotionEvent.ACTION_DOWN, 400, 2150);
        touch(touches, MotionEvent.ACTION_UP, 400, 2200);
        CameraAttributes zoomed = map.observeMapEvents().blockingGet();

        assertEquals(panned.zoom + Math.log(3) / Math.log(2), zoomed.zoom, 1e-3);
        assertEquals(panned.coordinate.x, zoomed.coordinate.x, 1e-5f);
        assertEquals(panned.coordinate.y, zoomed.coordinate.y, 1e-5f);
    }

    private static long downTime;

    private static void touch(MultiTouchListener touches, int action, float x, long time) {
        // event times are uptime, well after the app's start
        if (action == MotionEvent.ACTION_DOWN) downTime = 10_000 + time;
        MotionEvent event = MotionEvent.obtain(downTime, 10_000 + time, action, x, 240, 0);
        touches.onTouch(null, event);
        event.recycle();
    }
}

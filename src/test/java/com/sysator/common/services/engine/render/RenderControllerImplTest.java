/*
 * Drives RenderControllerImpl through its surface and frame callbacks with a GL10 that does
 * nothing, and checks its readiness stream. The map object comes from an engine booted on a fresh
 * bridge. The test first sets the map and the surface and draws without engine setup, expecting
 * not ready. It then calls onBasicSetup, reports the size again and draws, expecting ready.
 */
package com.sysator.common.services.engine.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysator.b.c.map.MapServiceImpl;
import com.sysator.common.services.camera.CameraStateStore;
import com.sysator.common.services.camera.MapControllerImpl;
import com.sysator.cor3.mux.Cor3MuxBridge;
import com.sysator.libmi9.cor3.Cor3Jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Map rendering: the engine's graphics start once the map, the surface and the engine setup are all there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RenderControllerImplTest {

    @Test
    public void firstFrameIsDrawnOnlyAfterSurfaceMapAndEngineSetup() {
        Cor3MuxBridge mux = new Cor3MuxBridge();
        Cor3Jni.nativeInit(RuntimeEnvironment.getApplication().getFilesDir().getPath(), 64, 64, false, 0, mux, () -> { });
        mux.isRunning();
        MapControllerImpl map = new MapControllerImpl(new MapServiceImpl(mux), null, new CameraStateStore());
        // Every GL10 call through this proxy returns null, so no real graphics context is needed.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> null);
        RenderControllerImpl render = new RenderControllerImpl();

        render.setMapObject(map);
        render.onSurfaceCreated(gl, new EGLConfig() { });
        render.onSurfaceChanged(gl, 800, 480);
        // no engine setup yet: nothing is drawn
        render.onDrawFrame(gl);
        assertFalse(render.observeReady().blockingFirst());

        render.onBasicSetup();
        // The 800 by 480 surface size is reported a second time, after onBasicSetup and before the
        // frame that must mark readiness.
        render.onSurfaceChanged(gl, 800, 480);
        render.onDrawFrame(gl);
        assertTrue(render.observeReady().blockingFirst());
    }
}

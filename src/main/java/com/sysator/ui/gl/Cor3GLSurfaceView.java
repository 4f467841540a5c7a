package com.sysator.ui.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.sysator.common.services.engine.render.RenderController;

/**
 * The map surface: an OpenGL ES 2 view whose frames the engine draws through the render
 * controller's renderer. The activity sets renderController before it sets the renderer.
 */
public class Cor3GLSurfaceView extends GLSurfaceView {

    public RenderController renderController;

    public Cor3GLSurfaceView(Context context) {
        this(context, null);
    }

    public Cor3GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The engine renders with GLES20.
        setEGLContextClientVersion(2);
    }

    /**
     * Hands this view to the controller, which marks the controller resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (renderController != null) {
            renderController.setSurfaceView(this);
        }
    }

    /**
     * The controller releases the engine's graphics on the GL thread first, so that thread must
     * still run: super.onPause() stops it.
     */
    @Override
    public void onPause() {
        if (renderController != null) {
            renderController.onPause();
        }
        super.onPause();
    }
}

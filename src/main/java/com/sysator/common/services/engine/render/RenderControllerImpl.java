/*
 * Drives a native renderer from a GLSurfaceView. Native graphics start only once the surface
 * exists, the map object is set and basic setup has been reported, and they are released on pause.
 * The GL thread calls onSurfaceCreated, onSurfaceChanged and onDrawFrame. onBasicSetup and onPause
 * move their work onto that thread through queueEvent, and onPause waits for the release to
 * finish. Until graphics are ready, frame callbacks render on a background thread instead, and
 * graphicsLock keeps that path and the GL thread from running native init, render or release at
 * the same time. Frame pacing follows the current FrameRateMode, which touches and an optional
 * power policy change.
 */
package com.sysator.common.services.engine.render;

import android.graphics.Point;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.libmi9.cor3.Cor3Jni;
import com.sysator.preferences.BooleanPreference;
import com.sysator.ui.gesture.TouchListener;
import com.sysator.ui.gl.Cor3GLSurfaceView;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class RenderControllerImpl implements GLSurfaceView.Renderer, RenderController {
    private final Logger2 logger;
    /**
     * It is created with new Handler() in the constructor, so it posts to the constructing
     * thread's Looper; that thread must have one.
     */
    final Handler handler;
    private boolean basicSetupDone;
    /**
     * Guards graphicsReady and serializes native init, background render and release across the GL
     * thread and the callback thread.
     */
    private final Object graphicsLock;
    private boolean graphicsReady;
    /**
     * Carries frame-callback signals; setMapObject subscribes the background render path to it.
     */
    private final io.reactivex.processors.BehaviorProcessor<Unit> callbackSubject;
    private CameraMapController mapObject;
    private Cor3GLSurfaceView glSurfaceView;
    private Point surfaceSize;
    private boolean surfaceCreated;
    private boolean mapReady;
    private boolean resumed;
    private FrameRateMode frameRateMode;
    /**
     * The minimum number of milliseconds between rendered frames; the code keeps it at 1000 /
     * frameRateMode.interval.
     */
    private long frameDelay;
    /**
     * It starts at 0, so the first frame's elapsed time exceeds any delay and that frame is drawn
     * without sleeping.
     */
    private long lastFrameTime;
    final kotlin.jvm.functions.Function0<Unit> resetAction;
    /**
     * Starts false, becomes true at the first frame after init, and returns to false on release;
     * BehaviorProcessor gives each new subscriber the current state.
     */
    private final io.reactivex.processors.BehaviorProcessor<Boolean> firstFrameSubject;

    public RenderControllerImpl() {
        final Logger2 builtLogger = AppLogger.tag(this).build();
        Intrinsics.checkNotNullExpressionValue(builtLogger, "AppLogger.tag(this).build()");
        logger = builtLogger;
        final io.reactivex.processors.BehaviorProcessor<Unit> callbacks = io.reactivex.processors.BehaviorProcessor.create();
        Intrinsics.checkNotNullExpressionValue(callbacks, "BehaviorProcessor.create<Unit>()");
        callbackSubject = callbacks;
        graphicsLock = new Object();
        frameRateMode = FrameRateMode.DEFAULT;
        {
            final FrameRateMode mode = frameRateMode;
            // DEFAULT's interval of 20 gives an initial delay of 50 ms.
            frameDelay = 1000 / mode.interval;
        }
        handler = new Handler();
        final class ResetFrameRate extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                setFrameRateMode(FrameRateMode.DEFAULT);
                return Unit.INSTANCE;
            }

            ResetFrameRate() {
                super(0);
            }
        }
        // The touch listener posts this action 3 s after a release to go from FAST back to
        // DEFAULT.
        resetAction = (kotlin.jvm.functions.Function0<Unit>)new ResetFrameRate();
        final io.reactivex.processors.BehaviorProcessor<Boolean> firstFrame = io.reactivex.processors.BehaviorProcessor.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(firstFrame, "BehaviorProcessor.createDefault(false)");
        firstFrameSubject = firstFrame;
    }

    /**
     * When the preference is present and true, setFrameRateMode forces SLOW.
     */
    private final BooleanPreference powerPolicy = null;

    private final void initGraphics() {
        // Requires both a created surface and a map object; its callers check basicSetupDone and
        // resumed.
        if (this.surfaceCreated) {
            if (this.mapReady) {
                final Object graphicsLock = this.graphicsLock;
                synchronized (graphicsLock) {
                    // This check under the lock makes init run once: a second call from
                    // onSurfaceChanged or onBasicSetup does nothing.
                    if (!this.graphicsReady) {
                        this.logger.debug("initGraphics");
                        Cor3Jni.nativeInitGraphics();
                        this.logger.debug("initGraphicsDone");
                        final CameraMapController mapObject = this.mapObject;
                        if (mapObject == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mapObject");
                        }
                        mapObject.resume();
                        // graphicsReady is set only after native init and the map resume return
                        // normally; if either throws, the flag stays false and a later call tries
                        // again.
                        this.graphicsReady = true;
                    }
                    final Unit unit = Unit.INSTANCE;
                }
            }
        }
    }

    @Override
    public final GLSurfaceView.Renderer getRenderer() {
        return (GLSurfaceView.Renderer)this;
    }

    @Override
    public final TouchListener getTouchListener() {
        // Render fast while a single finger is down, return to the default rate 3 s after release
        return (TouchListener)new TouchListener.TouchListenerAdapter() {
            @Override
            public final void onTouchEvent(final MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                final int actionMasked = motionEvent.getActionMasked();
                // Action 0 is ACTION_DOWN: a single-finger press cancels any pending reset and
                // switches to FAST.
                if (motionEvent.getPointerCount() == 1 && actionMasked == 0) {
                    final RenderControllerImpl renderController = RenderControllerImpl.this;
                    renderController.handler.removeCallbacksAndMessages((Object)null);
                    renderController.setFrameRateMode(FrameRateMode.FAST);
                }
                else if (actionMasked == 1 || actionMasked == 3) {
                    final RenderControllerImpl renderController2 = RenderControllerImpl.this;
                    renderController2.handler.removeCallbacksAndMessages((Object)null);
                    final Handler handler = renderController2.handler;
                    final kotlin.jvm.functions.Function0<Unit> action = renderController2.resetAction;
                    Object o = action;
                    // resetAction is assigned in the constructor, so the InvokeRunnable wrapper is
                    // what gets posted.
                    if (action != null) {
                        o = new InvokeRunnable(action);
                    }
                    handler.postDelayed((Runnable)o, 3000L);
                }
            }
        };
    }

    @Override
    public final void setMapObject(final CameraMapController mapObject) {
        Intrinsics.checkNotNullParameter(mapObject, "mapObject");
        this.logger.debug("init");
        this.mapObject = mapObject;
        final BooleanPreference powerPolicy = this.powerPolicy;
        // When a policy exists, each value it emits re-applies the stored mode, so that
        // setFrameRateMode checks the policy again; the emitted boolean itself is ignored.
        if (powerPolicy != null) {
            final Flowable<Boolean> observeFlowable = powerPolicy.observeFlowable();
            if (observeFlowable != null) {
                final class PowerPolicyListener extends Lambda implements kotlin.jvm.functions.Function1 {
                    @Override
                    public final Object invoke(final Object o) {
                        ((Boolean)o).booleanValue();
                        final RenderControllerImpl renderController = RenderControllerImpl.this;
                        renderController.setFrameRateMode(getFrameRateMode(renderController));
                        return Unit.INSTANCE;
                    }

                    PowerPolicyListener() {
                        super(1);
                    }
                }
                observeFlowable.subscribe(new PowerPolicyListener()::invoke);
            }
        }
        this.mapReady = true;
        // A size reported before this point reached only GLES, because the map was skipped while
        // mapReady was false, so that size is applied to the map here.
        final Point surfaceSize = this.surfaceSize;
        if (surfaceSize != null) {
            mapObject.setViewport(surfaceSize.x, surfaceSize.y);
        }
        // Frame callbacks are reduced to the latest one and handled on a new thread. While native
        // graphics are not ready, they render there; once graphics are ready, onDrawFrame on the
        // GL thread does the rendering.
        this.callbackSubject.onBackpressureLatest().observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe((Consumer)new Consumer<Unit>() {
            @Override
            public final void accept(final Unit value) {
                final Object lock = getGraphicsLock(RenderControllerImpl.this);
                synchronized (lock) {
                    if (isGraphicsReady(RenderControllerImpl.this)) {
                        getLogger(RenderControllerImpl.this).verbose("skipping background update graphics because we are initialized");
                    }
                    else {
                        getLogger(RenderControllerImpl.this).verbose("updatingGraphicsOnBackground");
                        Cor3Jni.nativeRender();
                    }
                    final Unit unit = Unit.INSTANCE;
                }
            }
        });
    }

    @Override
    public final void onSurfaceCreated(final GL10 gl10, final EGLConfig eglConfig) {
        Intrinsics.checkNotNullParameter(gl10, "gl");
        Intrinsics.checkNotNullParameter(eglConfig, "config");
        // Only marks the surface; initGraphics runs later, from onSurfaceChanged or onBasicSetup.
        this.surfaceCreated = true;
        this.logger.debug("onSurfaceCreated");
    }

    @Override
    public final void onSurfaceChanged(final GL10 gl10, final int width, final int height) {
        Intrinsics.checkNotNullParameter(gl10, "unused");
        this.logger.debug("onSurfaceChanged(width:%s, height:%s)", width, height);
        this.surfaceSize = new Point(width, height);
        // Before native init, the viewport is set directly through GLES; after init, only the
        // map's setViewport handles size changes.
        if (!this.graphicsReady) {
            GLES20.glViewport(0, 0, width, height);
        }
        if (this.mapReady) {
            this.logger.debug("onSurfaceChanged rendererReady");
            final CameraMapController mapObject = this.mapObject;
            if (mapObject == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapObject");
            }
            mapObject.setViewport(width, height);
            // Init also needs basic setup. If setup has not been reported yet, the event queued by
            // onBasicSetup starts init later.
            if (this.basicSetupDone) {
                this.initGraphics();
            }
        }
    }

    @Override
    public final void onBasicSetup() {
        this.logger.debug("onCor3BasicSetup");
        this.basicSetupDone = true;
        final Cor3GLSurfaceView glSurfaceView = this.glSurfaceView;
        if (glSurfaceView != null) {
            // Init runs on the GL thread, and only if still resumed when the event runs. With no
            // surface view set, nothing is queued, and init waits for the next onSurfaceChanged.
            glSurfaceView.queueEvent((Runnable)new Runnable() {
                @Override
                public final void run() {
                    if (isResumed(RenderControllerImpl.this)) {
                        initGraphicsIfReady(RenderControllerImpl.this);
                    }
                }
            });
        }
    }

    @Override
    public final void onDrawFrame(final GL10 gl10) {
        Intrinsics.checkNotNullParameter(gl10, "unused");
        // Nothing is drawn until native init has run and the map object is in place.
        if (!this.graphicsReady || !this.mapReady) {
            return;
        }
        // Sleep out the rest of the frame to hold the current frame rate
        final long elapsed = SystemClock.elapsedRealtime() - this.lastFrameTime;
        // With DEFAULT (50 ms) and 20 ms since the last frame, remaining is 30 and the thread
        // sleeps 30 ms; a value of zero or below skips the sleep.
        final long remaining = this.frameDelay - elapsed;
        if (remaining > 0L) {
            try {
                Thread.sleep(remaining);
            }
            catch (InterruptedException ex) {
                // An interrupt ends the sleep early, and the frame is still drawn.
                ex.printStackTrace();
            }
        }
        // The timestamp is taken after sleeping and before rendering, so the delay spaces the
        // starts of successive renders.
        this.lastFrameTime = SystemClock.elapsedRealtime();
        Cor3Jni.nativeRender();
        final Object firstFrameDone = this.firstFrameSubject.getValue();
        Intrinsics.checkNotNull(firstFrameDone);
        // Emits true once per ready period; later frames see true and skip this.
        if (!(boolean)firstFrameDone) {
            this.logger.debug("first frame done");
            this.firstFrameSubject.onNext(true);
        }
    }

    @Override
    public final void setSurfaceView(final Cor3GLSurfaceView cor3GLSurfaceView) {
        Intrinsics.checkNotNullParameter(cor3GLSurfaceView, "cor3GLSurfaceView");
        this.logger.debug("onResume");
        this.glSurfaceView = cor3GLSurfaceView;
        // Marks the controller resumed, which gates the init queued by onBasicSetup; onPause also
        // needs this view.
        this.resumed = true;
    }

    @Override
    public final void onPause() {
        this.logger.debug("onPause");
        // Clearing resumed first makes an already queued onBasicSetup event skip init after this
        // pause.
        this.resumed = false;
        final class ReleaseGraphics extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                releaseGraphics(RenderControllerImpl.this);
                return Unit.INSTANCE;
            }

            ReleaseGraphics() {
                super(0);
            }
        }
        final ReleaseGraphics runnable = new ReleaseGraphics();
        final ConditionVariable conditionVariable = new ConditionVariable();
        final Cor3GLSurfaceView glSurfaceView = this.glSurfaceView;
        // A prior setSurfaceView is required; a null view throws here.
        Intrinsics.checkNotNull(glSurfaceView);
        glSurfaceView.queueEvent((Runnable)new BlockingRunnable(runnable, conditionVariable));
        // Blocks the caller until the GL thread has run releaseGraphics. The caller must not be
        // the GL thread, which would then never run the queued event.
        conditionVariable.block();
        // Without a view, onBasicSetup queues nothing until setSurfaceView is called again.
        this.glSurfaceView = null;
    }

    @Override
    public final void onFrameCallback() {
        this.logger.verbose("callback called");
        // Before setMapObject subscribes, BehaviorProcessor keeps the latest signal and replays it
        // to that subscriber.
        this.callbackSubject.onNext(Unit.INSTANCE);
    }

    @Override
    public final void setFrameRateMode(FrameRateMode frameRateMode) {
        Intrinsics.checkNotNullParameter(frameRateMode, "frameRateMode");
        final BooleanPreference powerPolicy = this.powerPolicy;
        // An enabled power policy replaces any requested mode with SLOW, and SLOW is what gets
        // stored.
        if (powerPolicy != null && powerPolicy.get()) {
            frameRateMode = FrameRateMode.SLOW;
        }
        this.frameRateMode = frameRateMode;
        // Takes effect at the next onDrawFrame: FAST gives 1000/60 = 16 ms and SLOW gives 500 ms.
        this.frameDelay = 1000 / frameRateMode.interval;
    }

    @Override
    public final Flowable<Boolean> observeReady() {
        final Flowable flowable = firstFrameSubject;
        return (Flowable<Boolean>)flowable;
    }

    /**
     * These static accessors let the local listener, callback and lambda classes reach private
     * state.
     */
    public static final Logger2 getLogger(final RenderControllerImpl renderControllerImpl) {
        return renderControllerImpl.logger;
    }

    public static final FrameRateMode getFrameRateMode(final RenderControllerImpl renderControllerImpl) {
        return renderControllerImpl.frameRateMode;
    }

    public static final Object getGraphicsLock(final RenderControllerImpl renderControllerImpl) {
        return renderControllerImpl.graphicsLock;
    }

    public static final boolean isGraphicsReady(final RenderControllerImpl renderControllerImpl) {
        return renderControllerImpl.graphicsReady;
    }

    public static final boolean isResumed(final RenderControllerImpl renderControllerImpl) {
        return renderControllerImpl.resumed;
    }

    public static final void initGraphicsIfReady(final RenderControllerImpl renderControllerImpl) {
        renderControllerImpl.initGraphics();
    }

    /**
     * Releases only while graphics are ready, so repeated calls do nothing. Clearing the flag
     * makes onDrawFrame return early until init runs again, lets background callbacks render
     * again, and pushes false to observeReady subscribers.
     */
    public static final void releaseGraphics(final RenderControllerImpl renderControllerImpl) {
        final Object graphicsLock = renderControllerImpl.graphicsLock;
        synchronized (graphicsLock) {
            renderControllerImpl.logger.debug("releaseGraphics");
            if (renderControllerImpl.graphicsReady) {
                renderControllerImpl.graphicsReady = false;
                renderControllerImpl.firstFrameSubject.onNext(false);
                Cor3Jni.nativeReleaseGraphics();
            }
            final Unit unit = Unit.INSTANCE;
        }
    }
}

package com.sysator.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.gl.Cor3GLSurfaceView;
import com.sysator.ui.main_activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Starts the program from the manifest and opens screens through its FragmentNavigator. */
public final class Screens {

    /** The activity's lifecycle, for moving the program to the background and back. */
    public final ActivityController<MainActivity> lifecycle;
    public final MainActivity activity;
    public final FragmentNavigator navigator;

    public Screens() {
        this(null);
    }

    /** Starts MainActivity as Android does for the launch intent (null: the launcher's). */
    public Screens(Intent launch) {
        lifecycle = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = lifecycle.get();
        settle();
        navigator = field(activity, "fragmentNavigator");
    }

    /**
     * Does what the GL thread does once the map view is laid out (Robolectric runs no GL thread):
     * reports the surface size to the renderer, which creates the engine map.
     */
    public Screens withMapSurface() {
        mapSurface(activity);
        return this;
    }

    /** As {@link #withMapSurface()}, for an activity started elsewhere. */
    public static void mapSurface(MainActivity activity) {
        Cor3GLSurfaceView surface = field(activity, "glView");
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null);
        surface.renderController.getRenderer().onSurfaceChanged(gl, 320, 480);
        settle();
    }

    /** As withMapSurface, from the surface's creation to its first drawn frame, after which the map counts as ready. */
    public Screens withFirstFrame() {
        Cor3GLSurfaceView surface = field(activity, "glView");
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null);
        surface.renderController.getRenderer().onSurfaceCreated(gl, new EGLConfig() { });
        withMapSurface();
        surface.renderController.getRenderer().onDrawFrame(gl);
        settle();
        return this;
    }

    /** Opens a screen with the navigator call its caller makes and returns the fragment on top. */
    @SuppressWarnings("unchecked")
    public <T extends NFragment> T open(Class<T> screen, Bundle args, FragmentNavigator.BackStackPolicy policy) {
        navigator.openFragment(screen, args, policy);
        settle();
        return (T) navigator.getCurrentFragment();
    }

    /** Clicks the view showing text, or the nearest clickable view holding it (list rows). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for background timers, then settles. */
    public static void settleAfter(long millis) throws InterruptedException {
        Thread.sleep(millis);
        settle();
    }

    /** Runs the main looper and gives background work time to post its result. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife's click debouncing is a static flag that a main-looper post sets again; a post an
     * earlier test left is dropped when Robolectric resets the looper, which would swallow clicks.
     */
    public static void clicksEnabled() throws ReflectiveOperationException {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, which would still hold an earlier
     * test's files folder.
     */
    public static void fileProviderRootsForgotten() throws ReflectiveOperationException {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Reads a field declared on the object's class or a superclass (injected services). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}

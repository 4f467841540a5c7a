/*
 * Declares the camera and map operations the map screen works through: layers and overlays,
 * immediate and animated pan, zoom, tilt and rotation, object picking at screen points, and pause,
 * resume, reset and release. Results come back either as plain values or as RxJava Single and
 * Flowable streams, and getCameraState hands out the per-property streams of CameraStateStreams.
 * MapGestureListener drives an implementation of it. It calls startGesture for masked touch
 * actions 0 and 5 and pause when a gesture ends, and sends each gesture step in between to one
 * move call.
 */
package com.sysator.common.services.camera;

import android.graphics.Point;
import android.graphics.Rect;

import com.sysator.common.services.search2.SearchResult;
import com.sysator.camera.CameraAttributes;
import com.sysator.camera.CameraControl;
import com.sysator.camera.CameraControl.AnimationType;
import com.sysator.camera.CameraControl.DisplayTheme;
import com.sysator.b.c.map.MapService;
import com.sysator.camera.RouteLayer;
import com.sysator.camera.StyleControl;
import com.sysator.cor3.map.poi.PoiUserGroup;
import com.sysator.cor3.map.poi.StaticPoisGroupApi;
import com.sysator.b.c.routing.Itinerary;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface CameraMapController {

    /**
     * Interface fields are implicitly public static final, so every user shares the one Companion
     * built in the nested class.
     */
    Companion companion = Companion.instance;

    final class Companion {
        /**
         * Created once when Companion is initialised; the private constructor stops any other
         * instance.
         */
        static final Companion instance = new Companion();
        private Companion() { }
    }

    enum DayNightMode {
        AUTOMATIC,
        NIGHT,
        DAY
    }

    RouteLayer addLayer(String name, Itinerary layer);
    void addOverlay(SearchResult userGroup);
    void addOverlayInRect(SearchResult userGroup, Rect insets);
    /**
     * Unlike the other animate calls, duration comes before the animation type here;
     * MapGestureListener passes its fling duration in this slot.
     */
    void animatePanBy(int dx, int dy, float duration, AnimationType animation);
    void animateTilt(float tilt, AnimationType animation, float duration);
    void animateTo(float zoom, float x, float y, AnimationType animation, float duration);
    void animateZoom(float zoom, AnimationType animation, float duration);
    void animateZoomAt(float zoom, int x, int y, AnimationType animation, float duration);
    void endGesture();
    PoiUserGroup getCameraInfo();
    CameraMode getCameraMode();
    CameraStateStreams getCameraState();
    CameraControl getMap();
    MapService getMapComponent();
    CameraControl getMapName();
    StyleControl getStyleControl();
    Single<PoiUserGroup> getPoisLayerUserPoisGroup();
    Single<CameraControl> observeStyle();
    Point getScreenCenter();
    DisplayTheme getStyleType();
    void highlightAll(List<String> ids, Rect insets, boolean animated);
    void observeEvents(Flowable<MapStyle> mapStyleFlowable);
    Flowable<DisplayTheme> observeStyleType();
    Single<CameraControl> observeMap();
    Single<PoiUserGroup> observeCameraInfo();
    Single<StaticPoisGroupApi> observeLocation();
    Single<CameraAttributes> observeMapEvents();
    /**
     * Both pick calls take integer screen coordinates and report results as a Flowable of strings.
     */
    Flowable<String> pickLabel(int x, int y);
    Flowable<String> pickObject(int x, int y);
    void removeOverlay(String id);
    void panBy(int dx, int dy);
    void pause();
    void release();
    void reset();
    void resume();
    void setCameraMode(CameraMode mode);
    void setCenter(int x, int y);
    void setOption(CameraAttributes option, boolean value);
    void setProperty(String name, String value);
    void setScale(float scale);
    void setRotation(float rotation);
    void setTilt(float tilt);
    void setTitle(String title);
    void setViewport(int newWidth, int newHeight);
    void showTextIn(String label, Rect position);
    void startGesture();
    void zoomAt(float zoom, int x, int y);

}

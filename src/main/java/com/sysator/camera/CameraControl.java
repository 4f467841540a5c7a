/*
 * Declares the operations a map view offers to callers: camera moves and animations, layer
 * creation and lookup, styling and theme switches, and screen-point queries answered through
 * RxJava types. Nested enums carry the text each option is sent as. The small value classes
 * ExportedShield and Displacement bundle a result and focus settings, each with field-wise
 * equality.
 */
package com.sysator.camera;

import android.graphics.PointF;
import android.graphics.Rect;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonPoint;
import com.sysator.json.JsonString;
import com.sysator.cor3.map.poi.PoiGroupManager;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.b.c.routing.Itinerary;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;
import java.util.Objects;

public interface CameraControl extends JsonNamedValue {

    CameraControl2 getCameraState();

    boolean isReady();

    PoiGroupManager loadTexture(String path);

    /**
     * Width comes first and height fifth, between background and footerColour, so the argument
     * order must be kept exactly. The returned ExportedShield exposes only its path to other
     * classes.
     */
    ExportedShield createShield(
        int width, String title, String subtitle, String background, int height, String footerColour
    );

    // Layers management

    RouteLayer createShieldWithAttributes(String title, Itinerary itinerary, NavigationMonitor monitor, RouteLayer.Attribute... attributes);

    LocatorApi createLayer(String id, NavigationMonitor monitor);

    void removeLayer(String id);

    MapControl getLayer(String id);

    void hideLayer(String id);

    NavigationFollower getLandmarks();

    // Animations

    Single<CameraAttributes> observeCameraAttributes();

    /**
     * Both x values come before both y values, which differs from the left, top, right, bottom
     * order of a Rect.
     */
    void animateCameraBounds(float x1, float x2, float y1, float y2, AnimationType animation);

    void animateZoom(float zoom, int x, int y, AnimationType animation, float duration);

    void animateRotation(float rotation, AnimationType animation, float duration);

    void animateTiltOnly(float tilt, AnimationType animation, float duration);

    void animateToCenter(int x, int y, AnimationType animation);

    void swipe(int x, int y, float speed, AnimationType animation);

    void animateTilt(float tilt, int x, int y, AnimationType animation, float duration);

    /**
     * The Displacement groups scale, the view-centre percentage and its own animation, apart from
     * the box and centre passed directly.
     */
    void setFocus(Rect box, PointF center, Displacement displacement);

    /**
     * The attributes may carry null fields, as CameraAttributes.EMPTY does for all four.
     */
    void setCameraAttributes(CameraAttributes attributes, AnimationType animation, float duration);

    void setLabelsVisible(boolean visible);

    /**
     * Every argument is an object type, so any of them can be null; mode is the only enum among
     * them.
     */
    void setShadowOptions(Boolean enabled, ShadowMode mode, Boolean castShadows, Boolean receiveShadows, Float minZoom, Float maxZoom);

    void setViewportSize(int width, int height);

    void setCenter(int x, int y);

    void setFrameRate(int frameRate);

    void setNavigationMonitor(NavigationMonitor navigationMonitor);

    void setInteractive(boolean interactive);

    void setEnabled(boolean enabled);

    void setThemeMode(ThemeMode mode);

    void setAnimationType(AnimationType animationType);

    void reset();

    StyleControl getCameraView();

    void flyToInstruction(String itemId, Rect box, AnimationType animation, float duration);

    /**
     * Returns a boolean, unlike flyToItems below, which takes an extra zoom and returns nothing.
     */
    boolean checkItemsInView(List<String> itemIds, Rect box, AnimationType animation, float duration);

    /**
     * Unlike the other fly and fit methods, zoom here is a boxed Float and may be null.
     */
    void flyToItems(List<String> itemIds, Rect box, AnimationType animation, float duration, Float zoom);

    void selectItems(List<String> itemIds);

    void setCoordinates(List<JsonPoint> coordinates);

    void setRoutingMode(RoutingMode mode);

    void enableFollowing();

    void disableFollowing();

    // Queries

    Flowable<String> getCoordinateAt(int x, int y);

    /**
     * Like getCoordinateAt, this answers through a Flowable of strings rather than returning a
     * value directly.
     */
    Flowable<String> getFeatureAt(int x, int y);

    /**
     * Has the same parameters as checkItemsInView and likewise returns a boolean.
     */
    boolean fitItemsInView(List<String> itemIds, Rect box, AnimationType animation, float duration);

    void setCameraPosition(JsonPoint position, Rect box, AnimationType animation, float duration, Float zoom);

    /**
     * Each constant wraps its lowercase label in a JsonString once, at class initialisation, so
     * the same instance is reused on every use.
     */
    public static enum DisplayTheme {
        NIGHT("night"),
        DAY("day");

        final JsonString label;

        DisplayTheme(String label) {
            this.label = new JsonString(label);
        }
    }

    /**
     * Has the same labels as DisplayTheme plus AUTOMATIC; setThemeMode takes this type rather than
     * DisplayTheme.
     */
    enum ThemeMode {
        AUTOMATIC("automatic"),
        NIGHT("night"),
        DAY("day");

        final JsonString label;

        ThemeMode(String label) {
            this.label = new JsonString(label);
        }
    }

    /**
     * Unlike the theme enums, RoutingMode and ShadowMode hold plain String values.
     */
    public static enum RoutingMode {
        DEFAULT("default"),
        NAVIGATION("navigation");

        final String value;

        RoutingMode(String value) {
            this.value = value;
        }
    }

    public static enum ShadowMode {
        OFF("off"),
        DYNAMIC("dynamic"),
        STATIC("static");

        final String value;

        ShadowMode(String value) {
            this.value = value;
        }
    }

    /**
     * The label, not the constant name, is what RouteLayerImpl.flyToInstruction sends. Renaming a
     * constant leaves the sent value unchanged, while editing a label changes it.
     */
    public static enum AnimationType {
        NONE("None"),
        ORBIT("Orbit"),
        LINEAR("Linear"),
        QUADRATIC_EASE_OUT("QuadraticEaseOut"),
        QUADRATIC_EASE_IN("QuadraticEaseIn");

        final JsonString label;

        AnimationType(String label) {
            this.label = new JsonString(label);
        }
    }

    /**
     * Equality and hashing cover path, width and height. For example, a null path with width 2 and
     * height 3 hashes to (0 * 31 + 2) * 31 + 3 = 65.
     */
    final class ExportedShield {
        public final String path;
        private final int width, height;

        public ExportedShield(String path, int width, int height) {
            this.path = path; this.width = width; this.height = height;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ExportedShield) {
                    ExportedShield other = (ExportedShield) o;
                    if (Objects.equals(path, other.path) && width == other.width && height == other.height) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return ((path != null ? path.hashCode() : 0) * 31 + width) * 31 + height;
        }

        @Override
        public final String toString() {
            return "ExportedShield(path=" + path + ", width=" + width + ", height=" + height + ")";
        }
    }

    /**
     * With no declared constructor, a new Displacement starts with all three fields null. The
     * package-private fields can only be set from within com.sysator.camera.
     */
    public static final class Displacement {
        PointF scale;
        PointF viewCenterPercentage;
        AnimationType animation;

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Displacement) {
                    Displacement other = (Displacement) o;
                    if (Objects.equals(scale, other.scale) && Objects.equals(viewCenterPercentage, other.viewCenterPercentage)
                            && Objects.equals(animation, other.animation)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = (scale != null ? scale.hashCode() : 0) * 31;
            result = (result + (viewCenterPercentage != null ? viewCenterPercentage.hashCode() : 0)) * 31;
            return result + (animation != null ? animation.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Displacement(scale=" + scale + ", viewCenterPercentage=" + viewCenterPercentage + ", animation=" + animation + ")";
        }
    }
}

/*
 * Turns camera and map calls into named commands sent through the ServiceBase call helpers,
 * passing each method's arguments in a set order. Three sub-controls are built once with this
 * service and its multiplexer, and the getters always return those same instances. Factory methods
 * send a create command first, then wrap the same name in a new helper object. Animated moves use
 * the given animation label only when the time is above zero. Pick and attribute queries return Rx
 * types that unpack the reply through the private mapper objects.
 */
package com.sysator.camera

import android.graphics.PointF
import android.graphics.Rect
import com.sysator.json.ConfigParser
import com.sysator.json.JsonArray
import com.sysator.json.JsonObject
import com.sysator.json.JsonPoint
import com.sysator.json.JsonString
import com.sysator.cor3.mux.Multiplexer
import com.sysator.transport.service.ServiceBase
import com.sysator.cor3.map.poi.PoiGroupManager
import com.sysator.cor3.map.poi.PoiGroupManagerImpl
import com.sysator.navigation.instruction.NavigationMonitor
import com.sysator.b.c.routing.Itinerary
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toFlowable
import org.reactivestreams.Publisher

class MapController(name: String, cor3Mux: Multiplexer) : ServiceBase(name, cor3Mux), CameraControl {

    /**
     * Built once per controller with this service and its multiplexer, so each getter call returns
     * this same instance rather than a new one.
     */
    private val cameraControl = SmokeLayer(this, cor3Mux)
    private val layerControl = LandmarksLayer(this, cor3Mux)
    private val styleControl = TrafficLayer(this, cor3Mux)

    override fun getCameraState(): CameraControl2 {
        return cameraControl
    }

    override fun getLandmarks(): NavigationFollower {
        return layerControl
    }

    override fun getCameraView(): StyleControl {
        return styleControl
    }

    override fun loadTexture(name: String): PoiGroupManager {
        return PoiGroupManagerImpl(this, name, cor3Mux)
    }

    override fun createLayer(name: String, navigationMonitor: NavigationMonitor): LocatorApi {
        // The create command is sent before the LocatorImpl is built, so the wrapper only exists
        // after callChecked has returned.
        callChecked("CreateNavigationLayer", JsonString(name), navigationMonitor)
        return LocatorImpl(this, name, cor3Mux)
    }

    override fun createShieldWithAttributes(
            name: String,
            itinerary: Itinerary,
            navigationMonitor: NavigationMonitor,
            vararg attributes: RouteLayer.Attribute
    ): RouteLayer {
        // An empty name is rejected before any command goes out, so nothing is created for it.
        if (name.isEmpty()) {
            throw RuntimeException("Empty layer name")
        }

        // The vararg attributes are spread back out and turned into one map argument, which
        // becomes the last item of the call.
        callChecked("CreateItineraryLayer", JsonString(name), itinerary, navigationMonitor, RouteLayerImpl.AttributeConverter.toMap(*attributes))
        return RouteLayerImpl(this, name, cor3Mux)
    }

    override fun disableFollowing() {
        callAsync("EndPan")
    }

    override fun setCenter(x: Int, y: Int) {
        callAsync("PanChanged", listOf(x, y))
    }

    override fun setViewportSize(width: Int, height: Int) {
        callAsync("StartPan", listOf(width, height))
    }

    override fun enableFollowing() {
        callAsync("ResetHighlight")
    }

    override fun setCoordinates(coordinates: List<JsonPoint>) {
        callAsync("HighlightCoordinates", coordinates)
    }

    override fun selectItems(ids: List<String>) {
        callAsync("Highlight", ids.map { id -> JsonString(id) })
    }

    override fun setNavigationMonitor(navigationMonitor: NavigationMonitor) {
        callAsync("StartFollowingNavigationMonitor", navigationMonitor)
    }

    override fun setFrameRate(fpsValue: Int) {
        callAsync("SetDpi", fpsValue)
    }

    override fun animateCameraBounds(levelMin: Float,
                                     zoomMin: Float,
                                     levelMax: Float,
                                     zoomMax: Float,
                                     animation: CameraControl.AnimationType) {
        // Minimum and maximum each travel as a two-item list, for example levelMin 2, zoomMin 10
        // becomes [2.0, 10.0].
        callAsync("SetPerspectiveSettings", listOf(levelMin, zoomMin), listOf(levelMax, zoomMax), animation.label.toString())
    }

    override fun animateZoom(startZoom: Float, fromX: Int, fromY: Int, animation: CameraControl.AnimationType, time: Float) {
        // A time of zero or less swaps the chosen animation for NONE. For example, time 0 with a
        // smooth type still sends NONE's label along with 0.
        callAsync("RotateOn", startZoom, listOf(fromX, fromY), if (time > 0) animation.label else CameraControl.AnimationType.NONE.label, time)
    }

    override fun setShadowOptions(position: Boolean?, zoom: CameraControl.ShadowMode?, rotation: Boolean?, tilt: Boolean?, shadowZoom: Float?, shadowTilt: Float?) {
        val params = mutableMapOf<String, Any?>()
        // Every key except nav_monitor_zoom is put in the map even when its value is null, so a
        // null argument still appears as an entry.
        params["nav_monitor_auto_position"] = position
        params["nav_monitor_auto_zoom"] = zoom?.value
        params["nav_monitor_auto_rotation"] = rotation
        params["nav_monitor_auto_tilt"] = tilt
        // nav_monitor_zoom is added only when both conditions hold. For example, zoom STATIC with
        // shadowZoom 15 adds it, but any other mode or a null zoom drops it.
        if (shadowZoom != null && zoom == CameraControl.ShadowMode.STATIC)
            params["nav_monitor_zoom"] = shadowZoom
        params["nav_monitor_tilt"] = shadowTilt
        callAsync("Set", JsonObject.factory.of(params))
    }

    override fun animateRotation(angle: Float, animation: CameraControl.AnimationType, time: Float) {
        callAsync("Rotate", angle, if (time > 0) animation.label else CameraControl.AnimationType.NONE.label, time)
    }

    override fun swipe(x: Int, y: Int, speed: Float, animation: CameraControl.AnimationType) {
        // Unlike the other animated calls, the trailing time is fixed at 0.5 and the label is
        // never swapped for NONE.
        callAsync("Swipe", listOf(x, y), speed, animation.label, 0.5f)
    }

    override fun animateTilt(startTilt: Float, fixedX: Int, fixedY: Int, animation: CameraControl.AnimationType, time: Float) {
        // The fixed point is sent as two separate numbers, not as a two-item list like the one
        // animateZoom sends.
        callAsync("ZoomOn", startTilt, fixedX, fixedY, if (time > 0) animation.label else CameraControl.AnimationType.NONE.label, time)
    }

    override fun setEnabled(enabled: Boolean) {
        callAsync("Set", mapOf("perspective3d" to enabled))
    }

    override fun setInteractive(interactive: Boolean) {
        callAsync("Set", mapOf("buildings3d" to interactive))
    }

    override fun setLabelsVisible(labelsVisible: Boolean) {
        callAsync("Set", mapOf("compass" to labelsVisible))
    }

    override fun animateTiltOnly(startTilt: Float, animation: CameraControl.AnimationType, time: Float) {
        callAsync("Tilt", startTilt, if (time > 0) animation.label else CameraControl.AnimationType.NONE.label, time)
    }

    override fun animateToCenter(toX: Int, toY: Int, animation: CameraControl.AnimationType) {
        callAsync("SetNorthUpSettings", listOf(toX, toY), animation.label.toString())
    }

    override fun getCoordinateAt(xCoord: Int, yCoord: Int): Flowable<String> {
        // flatMapPublisher emits each string of the reply list in order and then completes. An
        // empty list completes with no items.
        return sendForOkStatusRx("Pick", listOf(xCoord, yCoord)).flatMapPublisher(PickResultFlowableMapper)
    }

    override fun getFeatureAt(xCoord: Int, yCoord: Int): Flowable<String> {
        return sendForOkStatusRx("PickItineraries", listOf(xCoord, yCoord)).flatMapPublisher(PickItinerariesFlowableMapper)
    }

    override fun observeCameraAttributes(): Single<CameraAttributes> {
        // The two maps run in order: the reply is first read as a dict, then turned into
        // CameraAttributes.
        return sendForOkStatusRx("GetCameraAttributes")
                .map(CameraAttributesResultMapper)
                .map(CameraAttributesMapper)
    }

    override fun setCameraAttributes(attributes: CameraAttributes, animationType: CameraControl.AnimationType?, time: Float) {
        val params: JsonObject = JsonObject.factory.of(mapOf(
                "position" to attributes.coordinate,
                "rotation" to attributes.rotation,
                "tilt" to attributes.tilt,
                "zoom" to attributes.zoom))
        // Nothing to send when the attributes object is empty
        if (params.keys.isEmpty())
            // Returning here means no command at all goes out for such attributes.
            return
        callAsync("SetCameraAttributes", params, (animationType ?: CameraControl.AnimationType.NONE).label, time)
    }

    override fun setThemeMode(scheme: CameraControl.ThemeMode) {
        callAsync("Set", mapOf("style" to scheme.label))
    }

    override fun setFocus(bounds: Rect, viewCenterPercentage: PointF, displacement: CameraControl.Displacement?) {
        if (displacement != null)
            // Both view-center fractions are scaled to percent, so 0.5 becomes 50. The boolean
            // after them tells whether the displacement scale, center and label follow.
            callAsync("SetBounds", rectToArgs(bounds), JsonArray.factory.of(viewCenterPercentage.x * 100f, viewCenterPercentage.y * 100f), true, JsonArray.factory.of(displacement.scale.x, displacement.scale.y), JsonArray.factory.of(displacement.viewCenterPercentage.x * 100f, displacement.viewCenterPercentage.y * 100f), displacement.animation.label.toString())
        else
            callAsync("SetBounds", rectToArgs(bounds), JsonArray.factory.of(viewCenterPercentage.x * 100f, viewCenterPercentage.y * 100f), false)
    }

    override fun setAnimationType(animation: CameraControl.AnimationType) {
        // The animation argument is not read. The call always carries NONE's label and a time of
        // 0.
        callAsync("ZoomToWorldOverview", CameraControl.AnimationType.NONE.label, 0.0f)
    }

    override fun setCameraPosition(coordinate: JsonPoint, bounds: Rect, animation: CameraControl.AnimationType, transitionTime: Float, zoom: Float?) {
        val effectiveAnimation = if (transitionTime > 0) animation else CameraControl.AnimationType.NONE
        // Null arguments are left out of the call
        callAsync("ZoomToPoint", *listOfNotNull(coordinate, rectToArgs(bounds), effectiveAnimation.label, transitionTime, zoom).toTypedArray())
    }

    override fun flyToItems(ids: List<String>, bounds: Rect, animation: CameraControl.AnimationType, transitionTime: Float, zoom: Float?) {
        val effectiveAnimation = if (transitionTime > 0) animation else CameraControl.AnimationType.NONE
        // Null arguments are left out of the call
        callAsync("ZoomTo", *listOfNotNull(JsonArray.factory.ofIds(ids), rectToArgs(bounds), effectiveAnimation.label, transitionTime, zoom).toTypedArray())
    }

    override fun flyToInstruction(id: String, bounds: Rect, animation: CameraControl.AnimationType, transitionTime: Float) {
        val effectiveAnimation = if (transitionTime > 0) animation else CameraControl.AnimationType.NONE
        callAsync("FitOn", JsonString(id), rectToArgs(bounds), effectiveAnimation.label, transitionTime)
    }

    override fun fitItemsInView(itineraryIds: List<String>, bounds: Rect, animation: CameraControl.AnimationType, transitionTime: Float): Boolean {
        // Each itinerary id becomes a pair ["I", id], so the list ["a","b"] is sent as
        // [["I","a"],["I","b"]].
        val ids = itineraryIds.map { id -> JsonArray.factory.of(JsonString("I"), JsonString(id)) }
        val result = callForStatus("StartItineraryOverview", JsonArray(ids), rectToArgs(bounds), animation.label, transitionTime)
        // An overview that is already initialized counts as success, so starting one twice still
        // returns true.
        return result.isErrNone || result.name == "kErrAlreadyInitialized"
    }

    override fun checkItemsInView(itineraryIds: List<String>, bounds: Rect, animation: CameraControl.AnimationType, transitionTime: Float): Boolean {
        val ids = itineraryIds.map { id -> JsonArray.factory.of(JsonString("I"), JsonString(id)) }
        val result = callForStatus("UpdateItineraryOverview", JsonArray(ids), rectToArgs(bounds), animation.label, transitionTime)
        // Only a status with no error counts here. There is no extra code that is accepted as
        // success, unlike the start call.
        return result.isErrNone
    }

    override fun reset() {
        callAsync("StopAnimations")
    }

    override fun isReady(): Boolean {
        val result = callForStatus("StopItineraryOverview")
        // Sends StopItineraryOverview and returns true if it succeeds or if no overview was
        // initialized. Any other status returns false.
        return result.isErrNone || result.name == "kErrNotInitialized"
    }

    private object CameraAttributesResultMapper : Function<ConfigParser, JsonObject> {
        override fun apply(flowable: ConfigParser): JsonObject {
            // If the reply is not a dict, !! throws. Inside the Rx map chain that exception
            // reaches the subscriber as an error.
            return flowable.asDict()!!
        }
    }

    private object CameraAttributesMapper : Function<JsonObject, CameraAttributes> {
        override fun apply(flowable: JsonObject): CameraAttributes {
            val dict = flowable
            val position = dict.getPoint("position")
            val zoom = dict.getFloat("zoom")
            val rotation = dict.getFloat("rotation")
            val tilt = dict.getFloat("tilt")
            // The fields are read in one order but passed as position, rotation, tilt, zoom, and
            // that order must match the constructor.
            return CameraAttributes(position, rotation, tilt, zoom)
        }
    }

    private object PickResultFlowableMapper : Function<ConfigParser, Publisher<String>> {
        @Throws(Exception::class)
        override fun apply(flowable: ConfigParser): Publisher<String> {
            val response = flowable
            // A reply that is not a list makes !! throw, which Rx turns into an error signal on
            // the returned Flowable.
            return response.asList()!!.strings.toFlowable()
        }
    }

    private object PickItinerariesFlowableMapper : Function<ConfigParser, Publisher<String>> {
        @Throws(Exception::class)
        override fun apply(flowable: ConfigParser): Publisher<String> {
            val response = flowable
            // Built the same way as the Pick mapper, but this one serves the itinerary pick
            // command.
            return response.asList()!!.strings.toFlowable()
        }
    }

    override fun createShield(width: Int,
                              routeNumber: String,
                              routeShieldNumber: String,
                              outputPath: String,
                              height: Int,
                              units: String): CameraControl.ExportedShield? {
        // The six arguments go out in the order of the parameters, with height after outputPath
        // rather than next to width.
        val response = callForStatus("ExportShieldToPng", width, routeNumber, routeShieldNumber, outputPath, height, units)
        if(response.isErrNone) {
            val params = response.asList()
            // Only a reply list of exactly three items is unpacked: filename, width, height. Any
            // other size, or an error status, falls through to null.
            if(params?.size() == 3){
                // A missing or mistyped item throws through !!, instead of returning null.
                val filename = params.getString(0)!!
                val widthInfo = params.getInt(1)!!
                val heightInfo = params.getInt(2)!!
                return CameraControl.ExportedShield(filename, widthInfo, heightInfo)
            }
        }

        return null
    }

    override fun hideLayer(sku: String) {
        // The sku is passed as a raw string, not wrapped in JsonString as in the create calls.
        callForSuccess("SelectStyleProduct", sku)
    }

    override fun getLayer(id: String): MapControl {
        // The observer command is sent first, and MapControlImpl reuses the same id for its own
        // calls.
        callChecked("CreateMapEventObserver", JsonString(id))
        return MapControlImpl(this, id, cor3Mux)
    }

    override fun setRoutingMode(styleFlavor: CameraControl.RoutingMode) {
        // The value field of the mode is sent, not its label as in setThemeMode.
        callAsync("SelectStyleFlavour", styleFlavor.value)
    }

    private fun rectToArgs(rect: Rect): JsonArray {
        // Edges are sent in left, top, right, bottom order. For example, Rect(10, 20, 110, 220)
        // becomes [10, 20, 110, 220].
        return JsonArray.factory.of(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun removeLayer(config: String) {
        // Sent through callChecked with the string wrapped in JsonString, and nothing is returned.
        callChecked("CustomizeAutoZoom", JsonString(config))
    }
}

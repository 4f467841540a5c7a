/*
 * Computes a compass heading in degrees from the accelerometer and magnetic-field sensors and
 * publishes it through the LocationProvider streams. observeSpeed carries the heading,
 * observeSatellites the magnetic accuracy, and observeGpsEnabled whether both sensors are
 * registered. isGpsEnabled must be called first: it registers the listener once, and refresh
 * unregisters it until the next isGpsEnabled call. onSensorChanged keeps the latest gravity and
 * magnetic readings. On magnetic events, at most every 100 ms, it turns them into a rotation
 * matrix, remaps that for display rotation and tilt, and reads the azimuth.
 */
package com.sysator.common.services.location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.Surface
import android.view.WindowManager
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import kotlin.math.abs

class CompassService(
    appContext: Context,
    private val sensorManager: SensorManager
) : SensorEventListener, LocationProvider {

    private val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private var magneticSensor: Sensor? = null
    private var accelerometerSensor: Sensor? = null

    /**
     * Preallocated 4x4 buffers, reused on every heading update.
     */
    private val rotationMatrix = FloatArray(16)
    private val outMatrix = FloatArray(16)
    private val inMatrix = FloatArray(16)
    /**
     * Replaced by copies of each event's values, since the framework may reuse the event array.
     */
    private var gravity = FloatArray(3)
    private var geomagnetic = FloatArray(3)
    private val orientation = FloatArray(3)

    /**
     * Starting at -1 lets the first magnetic event pass the 100 ms throttle.
     */
    private var lastUpdateMillis: Long = -1

    private val enabledSubject = BehaviorProcessor.create<Boolean>()
    private val headingSubject = BehaviorProcessor.create<Float>()
    private val accuracySubject = BehaviorProcessor.create<Int>()

    init {
        // Seeded with false, so new subscribers see the disabled state until the sensors are
        // registered.
        enabledSubject.onNext(false)
    }

    override fun observeGpsEnabled(): Flowable<Boolean> = enabledSubject
        .hide()
        .distinctUntilChanged()

    /**
     * Only the newest heading is kept for slow subscribers.
     */
    override fun observeSpeed(): Flowable<Float> = headingSubject.onBackpressureLatest()

    override fun observeSatellites(): Flowable<Int> {
        return accuracySubject.onBackpressureLatest().distinctUntilChanged()
    }

    override fun isGpsEnabled(): Boolean {
        // Shares the lock with refresh, so registration and teardown cannot interleave. A non-null
        // magneticSensor means the listener is already registered, so repeat calls return true
        // without registering again.
        synchronized(this) {
            if (magneticSensor != null)
                return true
            magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val sensorsAvailable = magneticSensor != null && accelerometerSensor != null
            if (sensorsAvailable) {
                enabledSubject.onNext(true)
                // The last argument is the sampling period in microseconds; 100000 is 100 ms.
                sensorManager.registerListener(
                    this,
                    magneticSensor,
                    100000
                )
                sensorManager.registerListener(
                    this,
                    accelerometerSensor,
                    100000
                )
            }
            // If either sensor is missing, nothing is registered and both are cleared, so a later
            // call repeats the lookup.
            if (!sensorsAvailable) {
                magneticSensor = null
                accelerometerSensor = null
            }
            return sensorsAvailable
        }
    }

    override fun isNetworkEnabled(): Boolean {
        // Only checks that both sensors exist and registers nothing.
        return sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null &&
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
    }

    override fun refresh() {
        synchronized(this) {
            // Does nothing when not registered. Otherwise it drops both listeners and emits false,
            // which observeGpsEnabled passes on only after a true.
            if (magneticSensor != null) {
                sensorManager.unregisterListener(this, magneticSensor)
                sensorManager.unregisterListener(this, accelerometerSensor)
                magneticSensor = null
                accelerometerSensor = null
                enabledSubject.onNext(false)
            }
        }
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Ignores events that arrive after refresh.
        if (magneticSensor == null) return
        when (sensorEvent.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> gravity = sensorEvent.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> {
                accuracySubject.onNext(sensorEvent.accuracy)
                geomagnetic = sensorEvent.values.clone()
            }
        }
        // Headings are recomputed only on magnetic events, at most once per 100 ms of elapsed
        // realtime.
        if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD &&
            SystemClock.elapsedRealtime() - lastUpdateMillis >= 100
        ) {
            lastUpdateMillis = SystemClock.elapsedRealtime()
            // getRotationMatrix returns false when the readings give no usable matrix, and then no
            // heading is emitted.
            if (SensorManager.getRotationMatrix(rotationMatrix, inMatrix, gravity, geomagnetic)) {
                // True when the accelerometer z reading is negative, meaning the screen faces
                // downward; it flips the sign of the chosen axes.
                val isFlat = gravity[2] < 0f
                val axisX: Int
                val axisY: Int

                // Pick the remapped axes from the display rotation, the facing side and the tilt
                when (windowManager.defaultDisplay.rotation) {
                    // Upright portrait puts gravity at about (0, 9.8, 0), so |y| > 6 and the
                    // device Z axis becomes the new Y axis.
                    Surface.ROTATION_0 -> {
                        axisX = if (isFlat) SensorManager.AXIS_MINUS_X else SensorManager.AXIS_X
                        axisY =
                            if (abs(gravity[1]) > 6f) {
                                if (isFlat) SensorManager.AXIS_MINUS_Z else SensorManager.AXIS_Z
                            } else {
                                if (isFlat) SensorManager.AXIS_MINUS_Y else SensorManager.AXIS_Y
                            }
                    }
                    // Landscape rotations test the x component of gravity instead, since a device
                    // side then points down.
                    Surface.ROTATION_90 -> {
                        axisX = if (isFlat) SensorManager.AXIS_MINUS_Y else SensorManager.AXIS_Y
                        axisY =
                            if (abs(gravity[0]) > 6f) {
                                if (isFlat) SensorManager.AXIS_Z else SensorManager.AXIS_MINUS_Z
                            } else {
                                if (isFlat) SensorManager.AXIS_X else SensorManager.AXIS_MINUS_X
                            }
                    }
                    Surface.ROTATION_180 -> {
                        axisX = if (isFlat) SensorManager.AXIS_X else SensorManager.AXIS_MINUS_X
                        axisY =
                            if (abs(gravity[1]) > 6f) {
                                if (isFlat) SensorManager.AXIS_Z else SensorManager.AXIS_MINUS_Z
                            } else {
                                if (isFlat) SensorManager.AXIS_Y else SensorManager.AXIS_MINUS_Y
                            }
                    }
                    Surface.ROTATION_270 -> {
                        axisX = if (isFlat) SensorManager.AXIS_Y else SensorManager.AXIS_MINUS_Y
                        axisY =
                            if (abs(gravity[0]) > 6f) {
                                if (isFlat) SensorManager.AXIS_MINUS_Z else SensorManager.AXIS_Z
                            } else {
                                if (isFlat) SensorManager.AXIS_MINUS_X else SensorManager.AXIS_X
                            }
                    }
                    else -> {
                        // Any other rotation value falls back to the unrotated X/Y mapping.
                        axisX = if (isFlat) SensorManager.AXIS_MINUS_X else SensorManager.AXIS_X
                        axisY = if (isFlat) SensorManager.AXIS_MINUS_Y else SensorManager.AXIS_Y
                    }
                }
                SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, outMatrix)
                SensorManager.getOrientation(outMatrix, orientation)

                // The azimuth from -π to π becomes 0 to 360 degrees: -90° gives (-90 + 360) % 360
                // = 270.
                headingSubject.onNext((Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f)
            }
        }
    }

    /**
     * Accuracy is taken from each magnetic event instead.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object {
        private val TAG: String = CompassService::class.java.simpleName
    }
}

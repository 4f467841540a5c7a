/*
 * Reads the gyroscope and accelerometer through a SensorEventListener, keeps only the latest
 * reading of each in fields, and every 250 ms a shared scheduled executor turns the latest pair
 * into two InertialValue objects and passes them to SensorHub.addMotion. Sensor events arrive on
 * the looper of the given handler, while polling runs on the executor thread, so the two meet only
 * through the acceleration and rotation fields. start registers both sensors and schedules the
 * poll, and stop undoes both; each acts only while ready is true, and the running flag keeps the
 * pair from repeating.
 */
package com.melrinex.alerts.config.tracking.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.melrinex.alerts.config.logging.WdwLogger;
import com.melrinex.alerts.config.trip.motion.model.InertialValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * This class reads gyroscope and accelerometer values for motion tracking.
 */
public class CompassSensor implements SensorEventListener {
    private static final WdwLogger log = WdwLogger.getInstance();
    private static final String tag = CompassSensor.class.getSimpleName();

    /**
     * Static, so one single-thread pool serves every instance and their poll tasks run one after
     * another.
     */
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    private final Sensor gyroscope;
    private final Sensor accelerometer;
    private final SensorManager sensorManager;
    private final SensorHub tracker;

    /**
     * Handle from scheduleAtFixedRate, set by start and cancelled by stop.
     */
    private ScheduledFuture pollTask;
    private final Runnable task;

    /**
     * While false, start and stop do nothing.
     */
    public boolean ready;
    public HandlerThread thread = new HandlerThread("WDW-" + SystemClock.uptimeMillis());
    /**
     * Passed to registerListener, so sensor callbacks run on its looper.
     */
    public Handler handler;

    /**
     * Latest accelerometer values array, read by processLatest on the executor thread.
     */
    private float[] acceleration;
    /**
     * Latest gyroscope rates, converted to degrees per second.
     */
    public float[] rotation;

    /**
     * Keeps start from registering and scheduling twice, and stop from cancelling twice.
     */
    private boolean running;


    CompassSensor(final Context context, final SensorHub tracker) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        if (gyroscope == null)
            log.warn(tag, "No gyroscope available on device");

        if (accelerometer == null)
            log.warn(tag, "No accelerometer available on device");

        this.tracker = tracker;
        task = new Runnable() {
            @Override
            public final void run() {
                processLatest();
            }
        };
    }


    /**
     * Stop listening for the interested sensor events.
     */
    public final void stop() {
        // Checks and clears running under the instance lock.
        synchronized (this) {
            if (ready && running) {
                running = false;
                sensorManager.unregisterListener(this);
                // Passing true also interrupts a poll that is running at that moment.
                pollTask.cancel(true);
            }
        }
    }


    /**
     * Start listening for the interested sensor events. The
     * <code>SensorEventListener</code> receives events via the handler,
     * and the latest values are polled periodically.
     */
    public final void start() {
        if (ready && !running) {
            running = true;

            // 250 ms becomes 250000 microseconds, the requested sampling period.
            sensorManager.registerListener(this, gyroscope, (int) TimeUnit.MILLISECONDS.toMicros(250L), handler);
            sensorManager.registerListener(this, accelerometer, (int) TimeUnit.MILLISECONDS.toMicros(250L), handler);
            // First poll after 250 ms, then every 250 ms whether or not a new event arrived, so
            // one reading can be passed on more than once.
            pollTask = executor.scheduleAtFixedRate(task, 250L, 250L, TimeUnit.MILLISECONDS);
        }
    }


    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        try {
            // update rotation values, converted from radians to degrees
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                // 57.29577951308232 is 180/π, the degrees in one radian; 0.5 rad/s becomes about
                // 28.65 deg/s.
                rotation[0] = (float) (event.values[0] * 57.29577951308232);
                rotation[1] = (float) (event.values[1] * 57.29577951308232);
                rotation[2] = (float) (event.values[2] * 57.29577951308232);
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                acceleration = event.values;
        } catch (Exception e) {
            log.error(tag, "Sensor changing failed");
        }
    }

    /**
     * Processes the latest accelerometer
     * and rotation values and hands them
     * to the tracker.
     */
    protected final void processLatest() {
        // Reads the field once, so the null check and the three reads use the same array even if a
        // new event replaces it meanwhile.
        final float[] latestAcceleration = this.acceleration;
        if (latestAcceleration == null) {
            log.warn(tag, "No acceleration values available");
            return;
        }
        // Either missing value ends the tick early, so addMotion only ever gets complete pairs.
        if (rotation == null) {
            log.warn(tag, "No rotation values available");
            return;
        }

        try {
            final InertialValue acceleration = new InertialValue(latestAcceleration[0], latestAcceleration[1], latestAcceleration[2]);
            final float[] latestRotation = this.rotation;
            final InertialValue rotation = new InertialValue(latestRotation[0], latestRotation[1], latestRotation[2]);

            tracker.addMotion(acceleration, rotation);
        } catch (Exception e) {
            log.error(tag, "Processing motion data not possible");
        }
    }
}

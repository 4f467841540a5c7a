/*
 * Drives CompassService through Robolectric's shadow sensor manager. With no sensors registered,
 * isGpsEnabled is false. After an accelerometer and a magnetometer are added it is true, and
 * readings sent to their listeners are turned into headings on observeSpeed. Two magnetometer
 * readings taken 150 ms apart give two headings, about 0 and about 90 degrees.
 */
package com.sysator.common.services.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;

import io.reactivex.subscribers.TestSubscriber;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

/** The compass heading, from the accelerometer and the magnetometer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompassServiceTest {

    @Test
    public void headingFollowsTheDirectionTheDeviceTopPoints() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = context.getSystemService(SensorManager.class);
        ShadowSensorManager shadow = Shadows.shadowOf(sensors);
        CompassService compass = new CompassService(context, sensors);
        // no sensors: no compass
        assertFalse(compass.isGpsEnabled());

        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetometer);
        // The test subscribes before any event is sent, so every heading produced is recorded.
        TestSubscriber<Float> headings = compass.observeSpeed().test();
        assertTrue(compass.isGpsEnabled());

        // lying face up, top towards magnetic north
        shadow.sendSensorEventToListeners(event(accelerometer, 0f, 0f, 9.81f));
        // Field along +y, the device's top, with a downward z component, so north is straight
        // ahead and the heading is 0.
        shadow.sendSensorEventToListeners(event(magnetometer, 0f, 22f, -40f));
        // top towards east, after the 100 ms between headings: north is to the device's left
        ShadowSystemClock.advanceBy(Duration.ofMillis(150));
        // Field along -x: north lies on the device's left, so the top points east and the heading
        // is 90.
        shadow.sendSensorEventToListeners(event(magnetometer, -22f, 0f, -40f));

        // Three events give two headings, one for each magnetometer reading, since the
        // accelerometer reading came first.
        assertEquals(2, headings.valueCount());
        // Taken modulo 360, so a reading of exactly 360 counts as 0 within the 1 degree tolerance.
        assertEquals(0f, headings.values().get(0) % 360f, 1f);
        assertEquals(90f, headings.values().get(1), 1f);
    }

    private static SensorEvent event(Sensor sensor, float x, float y, float z) {
        // The timestamp comes from Robolectric's clock, so advanceBy moves event times as well as
        // elapsed time.
        return SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z})
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(SystemClock.elapsedRealtimeNanos()).build();
    }
}

/*
 * Looks up the accelerometer and gyroscope sensors through the system sensor service and writes
 * one debug entry per sensor found, or a single entry when none are found. Logging happens only at
 * level 4 or lower.
 */
package com.melrinex.alerts.config;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.melrinex.alerts.config.logging.WdwLogger;

import java.util.ArrayList;
import java.util.List;

class SensorScanner {
    static final String tag = "c";
    static final WdwLogger log = WdwLogger.getInstance();
    final Context context;
    final ClientConfig config;

    SensorScanner(Context context, ClientConfig configuration) {
        this.context = context;
        this.config = configuration;
    }

    final void scanSensors() {
        SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = new ArrayList<>();
        // A missing sensor service leaves the list empty, so the scan falls through to the
        // none-found branch rather than failing.
        if (sensorManager != null) {
            // Accelerometer (1) and gyroscope (4)
            sensors.addAll(sensorManager.getSensorList(1));
            sensors.addAll(sensorManager.getSensorList(4));
        }
        if (!sensors.isEmpty()) {
            for (Sensor sensor : sensors) {
                if (sensor != null) {
                    if (log.level <= 4) {
                        String tag = SensorScanner.tag;
                        new StringBuilder("Sensor: ").append(sensor.toString());
                        log.debug(tag);
                    }
                }
            }
            // Returning here keeps the none-found log entry from also running when sensors exist.
            return;
        }
        if (log.level <= 4) {
            log.debug(tag);
        }
    }
}

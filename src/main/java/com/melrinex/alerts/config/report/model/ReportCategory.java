package com.melrinex.alerts.config.report.model;

/**
 * Kind of data a report carries; written into the report under its constant name.
 */
public enum ReportCategory {
    SENSOR_DATA
}

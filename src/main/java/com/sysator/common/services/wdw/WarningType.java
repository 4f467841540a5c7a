/*
 * Warning states; only the moving-user and other-user states raise a notification.
 */
package com.sysator.common.services.wdw;

public enum WarningType {
    WARNING_FOR_MOVING_USER,
    WARNING_FOR_STOPPED_USER,
    WARNING_FOR_OTHER_USER,
    NO_WARNING
}

/*
 * Kinds of failure that the client callback's onError method receives.
 */
package com.melrinex.alerts;

public enum ErrorCode {
    MissingPermission, UnsupportedHardware, LocationServiceDisabled, PlayServicesNotAvailable
}

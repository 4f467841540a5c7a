package com.sysator.common.services.update;

/**
 * Why an APK download could not go on.
 */
public enum Restriction {
    GENERIC,
    NO_INTERNET,
    INSUFFICIENT_SPACE
}

package com.sysator;

/**
 * Stands in for the BuildConfig class an Android build generates; this build has no such step.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}

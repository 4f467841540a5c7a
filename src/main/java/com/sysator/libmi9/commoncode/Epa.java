/*
 * Declares two static native string lookups, each keyed by a path.
 */
package com.sysator.libmi9.commoncode;

public class Epa {
    public static native String getEpaFiles(String path);

    public static native String getEpaProperty(String path, String property);
}

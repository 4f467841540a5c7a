/*
 * Holds one global mutable switch, off by default, that any code can read or set.
 */
package com.sysator.common.base;

@Deprecated
public final class LegacyFlags {

    public static boolean enabled = false;

}

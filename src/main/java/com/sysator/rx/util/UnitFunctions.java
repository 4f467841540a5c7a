/*
 * Declares an empty public final class with no fields or methods.
 */
package com.sysator.rx.util;

public final class UnitFunctions {
}

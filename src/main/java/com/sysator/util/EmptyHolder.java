/*
 * Declares an empty final class with no members or behavior.
 */
package com.sysator.util;

public final class EmptyHolder {}

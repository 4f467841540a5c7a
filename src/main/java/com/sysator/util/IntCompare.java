/*
 * Compares two ints and returns -1, 0 or 1 according to their order.
 */
package com.sysator.util;

public final class IntCompare {

    public static int compare(int lhs, int rhs) {
        if (lhs < rhs) {
            return -1;
        }
        if (lhs == rhs) {
            return 0;
        }
        return 1;
    }
}

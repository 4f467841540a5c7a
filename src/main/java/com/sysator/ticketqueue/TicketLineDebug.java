/*
 * Holds the debug switch that enables ticket numbering and log text, fixed to false here, and the
 * tag "TicketLine" used in the worker thread's name.
 */
package com.sysator.ticketqueue;

public final class TicketLineDebug {
    private static final boolean enabled = false;
    private static final String tag;

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final String getTag() {
        return tag;
    }

    static {
        String simpleName = TicketLine.class.getSimpleName();
        tag = simpleName;
    }
}

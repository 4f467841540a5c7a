/*
 * Formats a Calendar's moment with a DateFormat, using the calendar's own time zone rather than
 * the formatter's default zone.
 */
package com.sysator.date;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarFormatKt {
    private static final TimeZone UTC;

    static {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getTimeZone(\"UTC\")");
        UTC = timeZone;
    }

    public static final String formatCalendar(DateFormat receiver, Calendar calendar) {
        Intrinsics.checkNotNullParameter(receiver, "$this$formatCalendar");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        // This changes the caller's DateFormat, which keeps the calendar's zone after the call
        // returns, so later uses of the same formatter see it too.
        receiver.setTimeZone(calendar.getTimeZone());
        String format = receiver.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "apply { timeZone = calen\u2026e }.format(calendar.time)");
        return format;
    }
}
